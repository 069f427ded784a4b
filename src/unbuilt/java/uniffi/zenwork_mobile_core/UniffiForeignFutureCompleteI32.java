/*
 * JNA callback receiving callback data and an I32 result structure by value.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI32 extends Callback {
    public void callback(long callbackData, UniffiForeignFutureResultI32.UniffiByValue result);
}
