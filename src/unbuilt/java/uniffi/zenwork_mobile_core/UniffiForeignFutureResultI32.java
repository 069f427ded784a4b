/*
 * JNA structure holding an int return value followed by a by-value call status, in that field
 * order.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI32 extends Structure {
    public int returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultI32(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // Defaults to 0 with a freshly built status, so callStatus is never null after this
    // constructor.
    public UniffiForeignFutureResultI32() {
        this(0, new UniffiRustCallStatus.ByValue());
    }

    // Copies both fields; the status object is shared with other rather than copied.
    public final void uniffiSetValue$app(UniffiForeignFutureResultI32 other) {
        returnValue = other.returnValue;
        callStatus = other.callStatus;
    }

    // By-value form with the same layout and defaults.
    public static final class UniffiByValue extends UniffiForeignFutureResultI32 implements Structure.ByValue {
        public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            this(0, new UniffiRustCallStatus.ByValue());
        }
    }
}
