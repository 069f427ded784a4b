/*
 * Finishes a pending Rust future through the UniffiLib bindings and returns its result in the form
 * that matches the call's return type. One instance exists per variant, selected by the kind byte
 * given at construction. Each call hands the future handle and a call-status object to exactly one
 * native complete function. Void completions return k33.a so that every branch yields a value to
 * its caller. The other completions return the native result directly.
 */
package unnamed;

import uniffi.zenwork_mobile_core.UniffiLib;
import uniffi.zenwork_mobile_core.UniffiRustCallStatus;

public final class RustFutureCompleter2 implements bq0 {

    /**
     * Chooses which native complete function f calls; it is fixed at construction and never
     * changes.
     */
    public final byte kind;

    public RustFutureCompleter2(byte b) {
        this.kind = b;
    }

    // Completes a Rust future handle with the result type selected by kind.
    @Override
    public final Object f(Object obj, Object obj2) {
        // obj must be a Long holding the future handle and obj2 a UniffiRustCallStatus, so any
        // other types fail with ClassCastException before the native call.
        byte b = this.kind;
        k33 unit = k33.a;
        long jLongValue = ((Long) obj).longValue();
        UniffiRustCallStatus uniffiRustCallStatus = (UniffiRustCallStatus) obj2;
        // Kinds 0, 15, 16, 18 and 27 complete as void, 17 and 20 as i8, and 22 as u64. Every other
        // kind, including any value past 28, completes as a rust buffer.
        switch (b) {
            case 0:
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_void(jLongValue, uniffiRustCallStatus);
                // Void completions produce no native result, so k33.a is returned in its place.
                return unit;
            case 1:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 2:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 3:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 4:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 5:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 6:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 7:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 8:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 9:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 10:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 11:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 12:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 13:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 14:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 15:
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_void(jLongValue, uniffiRustCallStatus);
                return unit;
            case 16:
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_void(jLongValue, uniffiRustCallStatus);
                return unit;
            case 17:
                // The i8 result comes back from the native call and is returned as is, without
                // conversion.
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_i8(jLongValue, uniffiRustCallStatus);
            case 18:
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_void(jLongValue, uniffiRustCallStatus);
                return unit;
            case 19:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 20:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_i8(jLongValue, uniffiRustCallStatus);
            case 21:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 22:
                // The u64 result is likewise returned unchanged.
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_u64(jLongValue, uniffiRustCallStatus);
            case 23:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 24:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 25:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 26:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            case 27:
                UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_void(jLongValue, uniffiRustCallStatus);
                return unit;
            case 28:
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
            default:
                // Any kind not listed above falls through here and completes as a rust buffer.
                return UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(jLongValue, uniffiRustCallStatus);
        }
    }
}
