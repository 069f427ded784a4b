/*
 * Turns an unexpected native call error into a UniffiException, after first freeing the error
 * buffer it is given.
 */
package uniffi.zenwork_mobile_core;

import unnamed.UniffiException;

public final class CallStatusErrorHandler implements ErrorHandler {
    public static final CallStatusErrorHandler INSTANCE = new CallStatusErrorHandler();

    @Override
    public final Object handleError(RustBuffer.ByValue byValue) {
        if (byValue == null) {
            throw null;
        }
        RustBuffer.Companion companion = RustBuffer.Companion;
        companion.getClass();
        // The buffer is freed before the exception is built, so it must not be used afterwards.
        // Its contents are never read, and the message is always the same.
        RustBufferHelper.free(byValue);
        return new UniffiException("Unexpected CALL_ERROR");
    }
}
