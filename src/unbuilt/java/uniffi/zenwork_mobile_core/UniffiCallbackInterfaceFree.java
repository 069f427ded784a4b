/*
 * JNA callback taking a long handle and returning nothing; may throw UniffiException.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Callback;

import unnamed.UniffiException;

public interface UniffiCallbackInterfaceFree extends Callback {
    public void callback(long handle) throws UniffiException;
}
