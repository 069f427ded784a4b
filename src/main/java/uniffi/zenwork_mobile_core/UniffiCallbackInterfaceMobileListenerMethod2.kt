/*
 * JNA callback taking a handle, workspaces as a by-value RustBuffer, an out-pointer and status.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceMobileListenerMethod2 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`workspaces`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
