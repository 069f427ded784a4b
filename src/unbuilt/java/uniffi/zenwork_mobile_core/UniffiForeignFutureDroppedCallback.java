/*
 * JNA callback receiving a single long handle and returning nothing.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureDroppedCallback extends Callback {
    public void callback(long handle);
}
