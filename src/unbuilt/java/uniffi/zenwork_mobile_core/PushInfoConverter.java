/*
 * Decodes one PushInfo record field by field from a buffer: a length-prefixed UTF-8 deviceId, a
 * length-prefixed token, then timestamp, an enabled byte, expiresAt and priority. The reads must
 * follow the writer's field order exactly.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import unnamed.BufferUtils;
import unnamed.Charsets;
import unnamed.PushInfo;

public abstract class PushInfoConverter implements FfiConverterRustBuffer {

  public static PushInfo readRecord(ByteBuffer buf) {
    byte[] deviceId_byte_buffer = new byte[buf.getInt()];
    buf.get(deviceId_byte_buffer);
    Charset charset = Charsets.utf8;
    String deviceId = new String(deviceId_byte_buffer, charset);

    byte[] token_byte_buffer = new byte[buf.getInt()];
    String token = BufferUtils.readString(buf, token_byte_buffer, token_byte_buffer, charset);
    long timestamp = buf.getLong();

    // Any non-zero byte counts as true, not only 1.
    boolean enabled = buf.get() != 0;

    long expiresAt = buf.getLong();
    int priority = buf.getInt();
    PushInfo record1 = new PushInfo();
    record1.deviceId = deviceId;
    record1.token = token;
    record1.timestamp = timestamp;
    record1.enabled = enabled;
    record1.expiresAt = expiresAt;
    record1.priority = priority;
    return record1;
  }
}
