/*
 * JNA callback that gets a handle and screen as a by-value RustBuffer; returns Unit.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceMobileListenerMethod5 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`screen`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
