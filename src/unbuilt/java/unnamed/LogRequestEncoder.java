/*
 * Encodes a log request by writing its event list as the single field named logRequest in the
 * encoder context.
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements ExceptionHandler {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST_KEY = FieldDescriptor.of("logRequest");

    @Override // unnamed.ExceptionHandler
    public final void encode(Object obj, Object obj2) throws IOException {
        LogRequest logRequest = (LogRequest) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The request is cast to LogRequestImpl, so any other LogRequest implementation fails here
        // with a ClassCastException.
        objectEncoderContext.add(LOG_REQUEST_KEY, ((LogRequestImpl) logRequest).logEvents);
    }
}
