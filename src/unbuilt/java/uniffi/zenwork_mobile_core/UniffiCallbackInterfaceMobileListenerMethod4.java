/*
 * JNA callback taking a handle, a payload buffer by value, an out-return pointer and a call
 * status.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceMobileListenerMethod4 extends Callback {
    public void callback(long uniffiHandle, RustBuffer.ByValue payload, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
