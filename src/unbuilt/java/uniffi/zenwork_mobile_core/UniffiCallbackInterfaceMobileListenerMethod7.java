/*
 * JNA callback taking a handle, an eventJson buffer by value, an out-return pointer and a call
 * status.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceMobileListenerMethod7 extends Callback {
    public void callback(long uniffiHandle, RustBuffer.ByValue eventJson, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
