/*
 * JNA callback receiving a handle and a by-value RustBuffer named state; returns Unit.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceMobileListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`state`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
