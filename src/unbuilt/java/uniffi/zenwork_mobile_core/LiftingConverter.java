/*
 * Provides a default `lift` that turns a RustBuffer into a Java object by delegating to
 * `liftFromRustBuffer`.
 */
package uniffi.zenwork_mobile_core;

public interface LiftingConverter extends uniffi.zenwork_mobile_core.RustBufferConverter {
    default Object lift(RustBuffer.ByValue value) {
        return liftFromRustBuffer(value);
    }
}
