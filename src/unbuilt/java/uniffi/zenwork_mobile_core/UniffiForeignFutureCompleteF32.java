/*
 * JNA callback receiving callback data and an F32 result structure by value.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteF32 extends Callback {
    public void callback(long callbackData, UniffiForeignFutureResultF32.UniffiByValue result);
}
