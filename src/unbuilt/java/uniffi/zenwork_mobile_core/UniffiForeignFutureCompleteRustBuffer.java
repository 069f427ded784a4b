/*
 * JNA callback receiving callback data and a RustBuffer result structure by value.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteRustBuffer extends Callback {
    public void callback(long callbackData, UniffiForeignFutureResultRustBuffer.UniffiByValue result);
}
