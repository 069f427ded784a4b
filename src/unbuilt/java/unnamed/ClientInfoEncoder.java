/*
 * Writes a client info event as two fields: clientType, which is always ANDROID_FIREBASE, and
 * androidClientInfo, taken from the event. The value must be a non-null ClientInfo and the context
 * must be an ObjectEncoderContext, or the casts and getClass call throw.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements ExceptionHandler {
   public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
   public static final FieldDescriptor CLIENT_TYPE_KEY = FieldDescriptor.of("clientType");
   public static final FieldDescriptor ANDROID_CLIENT_INFO_KEY = FieldDescriptor.of("androidClientInfo");

   @Override
   public final void encode(Object value, Object context) throws IOException {
      LogEvent clientInfo = (LogEvent) value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      ((ClientInfo) clientInfo).getClass();
      ClientType clientType = ClientType.ANDROID_FIREBASE;
      encoderContext.add(CLIENT_TYPE_KEY, clientType);
      AndroidInfo androidInfo = ((ClientInfo) clientInfo).androidClientInfo;
      encoderContext.add(ClientInfoEncoder.ANDROID_CLIENT_INFO_KEY, androidInfo);
   }
}
