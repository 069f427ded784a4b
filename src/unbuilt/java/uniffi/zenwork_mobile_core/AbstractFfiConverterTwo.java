package uniffi.zenwork_mobile_core;

/**
 * Abstract base that only implements LiftingConverter, declaring nothing further.
 */
public abstract class AbstractFfiConverterTwo implements LiftingConverter {}
