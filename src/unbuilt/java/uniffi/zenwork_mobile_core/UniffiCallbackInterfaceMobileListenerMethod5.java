/*
 * JNA callback taking a handle, an interactionJson buffer by value, an out-return pointer and a
 * call status.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceMobileListenerMethod5 extends Callback {
    public void callback(long uniffiHandle, RustBuffer.ByValue interactionJson, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
