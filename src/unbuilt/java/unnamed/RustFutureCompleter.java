/*
 * Turns a future handle and a call-status object into the result of completing that Rust future
 * through UniffiLib. The kind byte fixed at construction chooses which native entry point is used.
 * One instance serves one kind: callers pass the handle as a Long in p1 and the
 * UniffiRustCallStatus in p2 to f, which makes exactly one native call. Only kinds 5 and 27 take
 * the void path and return k33.a. Every other byte value, including those reaching the default
 * branch, returns the rust-buffer completion result directly.
 */
package unnamed;

import uniffi.zenwork_mobile_core.UniffiLib;
import uniffi.zenwork_mobile_core.UniffiRustCallStatus;

// Completes the Rust future behind a handle; kinds 5 and 27 complete void futures.
public final class RustFutureCompleter implements bq0 {
    /**
     * Selects the branch in f. Any byte is accepted, and values outside 0 to 28 (29 to 127 and all
     * negatives) fall to the default rust-buffer branch.
     */
    public final byte kind;

    /**
     * Stores kind without checking it, so an instance's completion path is decided here and never
     * changes.
     */
    public RustFutureCompleter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        byte kind = this.kind;
        k33 unit = k33.a;
        // The cast throws ClassCastException if p1 is not a Long, and longValue below throws
        // NullPointerException if it is null, so no native call is made for a missing handle.
        Long __handle = (Long) p1;
        switch (kind) {
            case 0:
                // getClass is called only for its null check: a null status throws
                // NullPointerException here, before the handle reaches native code.
                p2.getClass();
                // Kinds 0 through 4 are identical: the rust-buffer completion result is returned
                // as is, and decoding it is left to the caller.
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 1:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 2:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 3:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 4:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 5:
                p2.getClass();
                // The void completion yields nothing, so the branch hands back k33.a to keep every
                // branch of f returning an Object.
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_void(__handle.longValue(), (UniffiRustCallStatus) p2);
                return unit;

            case 6:
                p2.getClass();
                // Kinds 6 through 26 and 28 repeat the rust-buffer branch. A new void kind needs
                // its own case like 5 and 27, or it will be completed as a buffer.
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 7:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 8:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 9:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 10:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 11:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 12:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 13:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 14:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 15:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 16:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 17:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 18:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 19:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 20:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 21:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 22:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 23:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 24:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 25:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 26:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            case 27:
                p2.getClass();
                // Same void path as kind 5. For example, new RustFutureCompleter((byte) 27).f(7L,
                // status) completes handle 7 and returns k33.a, while kind 26 with the same
                // arguments returns the buffer.
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_void(__handle.longValue(), (UniffiRustCallStatus) p2);
                return unit;

            case 28:
                p2.getClass();
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);

            default:
                p2.getClass();
                // Reached for any kind not listed, such as 29 or -1, and behaves exactly like the
                // rust-buffer cases.
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(__handle.longValue(), (UniffiRustCallStatus) p2);
        }
    }
}
