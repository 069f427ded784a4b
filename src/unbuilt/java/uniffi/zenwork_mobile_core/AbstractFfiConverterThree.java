package uniffi.zenwork_mobile_core;

/**
 * Abstract LiftingConverter base that declares no fields or methods.
 */
public abstract class AbstractFfiConverterThree implements LiftingConverter {}
