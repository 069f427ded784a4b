/*
 * JNA structure holding a double return value followed by a by-value call status, in that field
 * order.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultF64 extends Structure {
    public double returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultF64(double returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // Defaults to 0.0 with a freshly built status, so callStatus is never null after this
    // constructor.
    public UniffiForeignFutureResultF64() {
        this(0.0, new UniffiRustCallStatus.ByValue());
    }

    // Copies both fields; the status object is shared with other rather than copied.
    public final void uniffiSetValue$app(UniffiForeignFutureResultF64 other) {
        returnValue = other.returnValue;
        callStatus = other.callStatus;
    }

    // By-value form with the same layout and defaults.
    public static final class UniffiByValue extends UniffiForeignFutureResultF64 implements Structure.ByValue {
        public UniffiByValue(double returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            this(0.0, new UniffiRustCallStatus.ByValue());
        }
    }
}
