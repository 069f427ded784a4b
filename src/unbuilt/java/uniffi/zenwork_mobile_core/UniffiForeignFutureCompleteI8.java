/*
 * JNA callback receiving callback data and an I8 result structure by value.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI8 extends Callback {
    public void callback(long callbackData, UniffiForeignFutureResultI8.UniffiByValue result);
}
