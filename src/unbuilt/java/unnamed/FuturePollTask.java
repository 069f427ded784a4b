/*
 * Routes a poll of a native Rust future to the matching UniffiLib poll entry point, as a
 * three-argument function object. invoke unboxes the future handle and the continuation handle
 * from Long and casts the callback. It then passes all three to the native poll picked by the kind
 * fixed at construction. The native call's return is never used, and invoke always returns Unit.
 */
package unnamed;

import uniffi.zenwork_mobile_core.UniffiLib;
import uniffi.zenwork_mobile_core.UniffiRustFutureContinuationCallback;

public final class FuturePollTask implements ComposeFunction3 {
    // Selects which Rust future poll function is called.
    public final byte kind;
    /**
     * The kind is the only state. invoke keeps nothing between calls, so one instance can serve
     * any number of polls.
     */
    public FuturePollTask(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object handle, final Object callback, final Object continuationHandle) {
        final Unit u = Unit.INSTANCE;
        final long h = (long) handle;
        final UniffiRustFutureContinuationCallback l = (UniffiRustFutureContinuationCallback) callback;
        final long ch = (long) continuationHandle;
        // Only kinds 12 and 13 use the void poll. Every other value, including negative bytes and
        // values above 28, reaches the buffer poll, so kind 5 and kind 40 behave the same.
        switch (kind) {
            // l.getClass() throws NullPointerException for a null callback, so a null callback
            // never reaches the native poll.
            case 0: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 1: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 2: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 3: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 4: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 5: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 6: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 7: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 8: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 9: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 10: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 11: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 12: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_void(h, l, ch); return u;
            case 13: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_void(h, l, ch); return u;
            case 14: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 15: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 16: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 17: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 18: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 19: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 20: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 21: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 22: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 23: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 24: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 25: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 26: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 27: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            case 28: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
            // Unknown kinds fall back to the buffer poll instead of failing.
            default: l.getClass(); UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(h, l, ch); return u;
        }
    }
}
