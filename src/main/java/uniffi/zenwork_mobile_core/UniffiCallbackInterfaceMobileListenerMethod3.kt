/*
 * Native-callable JNA callback; conversation arrives as a by-value RustBuffer, and the function
 * returns Unit.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceMobileListenerMethod3 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`conversation`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
