/*
 * JNA callback taking a handle, an approvalJson buffer by value, an out-return pointer and a call
 * status.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceMobileListenerMethod2 extends Callback {
    public void callback(long uniffiHandle, RustBuffer.ByValue approvalJson, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
