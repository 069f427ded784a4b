/*
 * JNA callback receiving callback data and an I16 result structure by value.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI16 extends Callback {
    public void callback(long callbackData, UniffiForeignFutureResultI16.UniffiByValue result);
}
