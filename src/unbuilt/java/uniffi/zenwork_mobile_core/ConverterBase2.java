/*
 * Abstract base for converters that go through a RustBuffer.
 */
package uniffi.zenwork_mobile_core;

public abstract class ConverterBase2 implements FfiConverterRustBuffer {}
