/*
 * JNA structure holding a float return value followed by a by-value call status, in that field
 * order.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultF32 extends Structure {
    public float returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultF32(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // Defaults to 0.0 with a freshly built status, so callStatus is never null after this
    // constructor.
    public UniffiForeignFutureResultF32() {
        this(0.0F, new UniffiRustCallStatus.ByValue());
    }

    // Copies both fields; the status object is shared with other rather than copied.
    public final void uniffiSetValue$app(UniffiForeignFutureResultF32 other) {
        returnValue = other.returnValue;
        callStatus = other.callStatus;
    }

    // By-value form with the same layout and defaults.
    public static final class UniffiByValue extends UniffiForeignFutureResultF32 implements Structure.ByValue {
        public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            this(0.0F, new UniffiRustCallStatus.ByValue());
        }
    }
}
