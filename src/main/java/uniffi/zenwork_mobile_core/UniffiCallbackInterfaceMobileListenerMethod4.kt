/*
 * JNA callback given a handle and endpoint as a by-value RustBuffer, plus out-pointer and status.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceMobileListenerMethod4 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`endpoint`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
