/*
 * Resumes a pending async continuation when the Rust side signals progress. The data value is a
 * handle into NativeLibraryLocator's shared handle map, and the stored PendingContinuation
 * receives the poll result.
 */
package uniffi.zenwork_mobile_core;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.PendingContinuation;
import unnamed.UniffiException;

public final class uniffiRustFutureContinuationCallbackImpl implements UniffiRustFutureContinuationCallback {
    public static final int $stable = 0;

    public static final uniffiRustFutureContinuationCallbackImpl INSTANCE = new uniffiRustFutureContinuationCallbackImpl();

    private uniffiRustFutureContinuationCallbackImpl() {
    }

    @Override
    public void callback(long data, byte pollResult) throws UniffiException {
        // remove takes the entry out of the map, so each handle resumes only once; a repeated or
        // unknown handle finds nothing and throws.
        Object it = ((ConcurrentHashMap) NativeLibraryLocator.INSTANCE.handleMap).remove(Long.valueOf(data));
        if (it == null) {
            throw new UniffiException("UniffiHandleMap: Invalid handle");
        }
        ((PendingContinuation) it).resume(pollResult);
    }
}
