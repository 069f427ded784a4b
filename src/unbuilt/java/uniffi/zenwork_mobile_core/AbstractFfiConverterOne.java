package uniffi.zenwork_mobile_core;

/**
 * Abstract base implementing LiftingConverter, with no members of its own.
 */
public abstract class AbstractFfiConverterOne implements LiftingConverter {}
