/*
 * JNA structure pairing a long handle with a UniffiForeignFutureDroppedCallback, laid out handle
 * first, then free.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"handle", "free"})
public class UniffiForeignFutureDroppedCallbackStruct extends Structure {
    public long handle;
    public UniffiForeignFutureDroppedCallback free;

    public UniffiForeignFutureDroppedCallbackStruct(
            long handle,
            UniffiForeignFutureDroppedCallback free
    ) {
        super();
        this.handle = handle;
        this.free = free;
    }

    // Leaves handle at 0 and free null until they are set.
    public UniffiForeignFutureDroppedCallbackStruct() {
        super();
    }

    // Copies both fields; the callback object is shared, not duplicated.
    public final void uniffiSetValue$app(UniffiForeignFutureDroppedCallbackStruct other) {
        handle = other.handle;
        free = other.free;
    }

    // Same layout, passed by value in native calls.
    public static final class UniffiByValue extends UniffiForeignFutureDroppedCallbackStruct implements Structure.ByValue {
        public UniffiByValue(
                long handle,
                UniffiForeignFutureDroppedCallback free
        ) {
            super(handle, free);
        }

        public UniffiByValue() {
            super();
        }
    }
}
