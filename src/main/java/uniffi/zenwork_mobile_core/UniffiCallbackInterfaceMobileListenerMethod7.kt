/*
 * JNA callback with the same parameters as UniffiCallbackInterfaceMobileListenerMethod3, declared
 * as a distinct type.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceMobileListenerMethod7 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`conversation`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
