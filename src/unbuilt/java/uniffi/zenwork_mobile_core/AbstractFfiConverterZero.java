/*
 * Abstract base implementing LiftingConverter, adding no members of its own.
 */
package uniffi.zenwork_mobile_core;

public abstract class AbstractFfiConverterZero implements LiftingConverter {}
