/*
 * JNA callback receiving callback data and a Void result structure by value.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteVoid extends Callback {
    public void callback(long callbackData, UniffiForeignFutureResultVoid.UniffiByValue result);
}
