/*
 * JNA structure holding a short return value followed by a by-value call status, in that field
 * order.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI16 extends Structure {
    public short returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultI16(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // Defaults to a short 0 with a freshly built status, so callStatus is never null after this
    // constructor.
    public UniffiForeignFutureResultI16() {
        this((short) 0, new UniffiRustCallStatus.ByValue());
    }

    // Copies both fields; the status object is shared with other rather than copied.
    public final void uniffiSetValue$app(UniffiForeignFutureResultI16 other) {
        returnValue = other.returnValue;
        callStatus = other.callStatus;
    }

    // By-value form with the same layout and defaults.
    public static final class UniffiByValue extends UniffiForeignFutureResultI16 implements Structure.ByValue {
        public UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            this((short) 0, new UniffiRustCallStatus.ByValue());
        }
    }
}
