/*
 * Wraps the native allocate and free calls for RustBuffer. After each call, the status is checked
 * through NativeLibraryLocator.checkCallStatus with CallStatusErrorHandler.
 */
package uniffi.zenwork_mobile_core;

import unnamed.BufferUtils;
import unnamed.DebugLog;
import unnamed.Timestamp;

public final class RustBufferHelper {
    public static RustBuffer.ByValue alloc(long size) {
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue ffi_zenwork_mobile_core_rustbuffer_alloc = UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rustbuffer_alloc(size, uniffiRustCallStatus);
        NativeLibraryLocator.checkCallStatus(CallStatusErrorHandler.INSTANCE, uniffiRustCallStatus);
        // A buffer with a null data pointer is never returned. The requested size goes into the
        // message passed to DebugLog.fail, and null is returned if that call comes back.
        if (ffi_zenwork_mobile_core_rustbuffer_alloc.data != null) {
            return ffi_zenwork_mobile_core_rustbuffer_alloc;
        }
        DebugLog.fail(BufferUtils.buildMessage(
            "RustBuffer.alloc() returned null data pointer (size=",
            Timestamp.describe(size),
            ")"
        ));
        return null;
    }

    public static void free(RustBuffer.ByValue byValue) {
        // A null buffer throws NullPointerException before any native call is made.
        if (byValue == null) {
            throw null;
        }
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.ffi_zenwork_mobile_core_rustbuffer_free(byValue, uniffiRustCallStatus);
        NativeLibraryLocator.checkCallStatus(CallStatusErrorHandler.INSTANCE, uniffiRustCallStatus);
    }
}
