/*
 * JNA callback receiving callback data and a U64 result structure by value.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU64 extends Callback {
    public void callback(long callbackData, UniffiForeignFutureResultU64.UniffiByValue result);
}
