/*
 * JNA callback taking stats as a by-value RustBuffer, an out-pointer and call status.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceMobileListenerMethod6 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`stats`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
