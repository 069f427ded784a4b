/*
 * JNA callback mapping a long handle to a long; may throw UniffiException.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Callback;

import unnamed.UniffiException;

public interface UniffiCallbackInterfaceClone extends Callback {
    public long callback(long handle) throws UniffiException;
}
