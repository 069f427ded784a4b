/*
 * Converts a Session to and from the byte layout crossing the Rust boundary. The record is written
 * as two flag bytes, two required tokens, a fixed 32-byte block of two longs and two doubles,
 * three nullable strings and an optional Timestamp held in category. allocationSize must cover
 * every byte that write emits, and read must consume the fields in that same order.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import unnamed.BufferUtils;
import unnamed.Charsets;
import unnamed.Session;
import unnamed.Timestamp;

public final class SessionConverter2 implements LiftingConverter {
    public static final SessionConverter2 INSTANCE = new SessionConverter2();

    @Override
    public final long allocationSize(Object value) {
        Session session = (Session) value;
        // Two flag bytes plus the session token's length prefix and bytes.
        long allocationSize = session.sessionToken.length() * 3L + 6L;
        // Refresh token, followed by two longs and two doubles (32 bytes).
        long withRefreshToken = BufferUtils.addStringSizePlus(session.refreshToken.length(), 3L, 4L, allocationSize, 32L);
        String deviceName = session.deviceName;
        // Each nullable string costs 1 tag byte when null, or the tag plus a 4-byte prefix and up
        // to 3 bytes per char when present.
        long withDeviceName = withRefreshToken + (deviceName == null ? 1L : deviceName.length() * 3L + 5L);
        String deviceId = session.deviceId;
        long withDeviceId = withDeviceName + (deviceId == null ? 1L : deviceId.length() * 3L + 5L);
        String ipAddress = session.ipAddress;
        // Example: tokens of 10 and 20 chars with all optionals null give 36, then 36 + 64 + 32 =
        // 132, then four 1-byte tags, for 136 bytes.
        return withDeviceId + (ipAddress == null ? 1L : ipAddress.length() * 3L + 5L) + (session.category != null ? 9L : 1L);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (Session) LiftingConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public final void write(Object value, ByteBuffer bytes) {
        Session session = (Session) value;
        // Flags lead the record, so read takes them before any string.
        bytes.put(session.active ? (byte) 1 : (byte) 0);
        bytes.put(session.isCurrent ? (byte) 1 : (byte) 0);
        String sessionToken = session.sessionToken;
        StringConverter2 strings = StringConverter2.INSTANCE;
        strings.writeString(sessionToken, bytes);
        strings.writeString(session.refreshToken, bytes);
        // Timestamps go out as raw longs and coordinates as raw doubles, 8 bytes each, matching
        // the 32 bytes reserved in allocationSize.
        bytes.putLong(session.createdAt);
        bytes.putLong(session.updatedAt);
        bytes.putDouble(session.latitude);
        bytes.putDouble(session.longitude);
        String deviceName = session.deviceName;
        StringConverter nullableStrings = StringConverter.INSTANCE;
        nullableStrings.writeString(deviceName, bytes);
        nullableStrings.writeString(session.deviceId, bytes);
        nullableStrings.writeString(session.ipAddress, bytes);
        Timestamp category = session.category;
        // A null category writes only the 0 tag and returns; otherwise the tag 1 is followed by
        // the Timestamp's long value.
        if (category == null) {
            bytes.put((byte) 0);
            return;
        }
        bytes.put((byte) 1);
        bytes.putLong(category.value);
    }

    @Override
    public final Object read(ByteBuffer bytes) {
        byte activeFlag = bytes.get();
        boolean isCurrent = false;
        boolean active = activeFlag != 0;
        // Any nonzero byte counts as true, which matches the 0 or 1 that write produces.
        if (bytes.get() != 0) {
            isCurrent = true;
        }
        byte[] sessionTokenBytes = new byte[bytes.getInt()];
        bytes.get(sessionTokenBytes);
        Charset utf8 = Charsets.UTF_8;
        String sessionToken = new String(sessionTokenBytes, utf8);
        byte[] refreshTokenBytes = new byte[bytes.getInt()];
        String refreshToken = BufferUtils.readString(bytes, refreshTokenBytes, refreshTokenBytes, utf8);
        long createdAt = bytes.getLong();
        long updatedAt = bytes.getLong();
        double latitude = bytes.getDouble();
        double longitude = bytes.getDouble();
        // These reads mirror the StringConverter writes in write, in the same field order.
        StringConverter nullableStrings = StringConverter.INSTANCE;
        String deviceName = nullableStrings.read(bytes);
        String deviceId = nullableStrings.read(bytes);
        String ipAddress = nullableStrings.read(bytes);
        Timestamp category;
        // This tag must be read even when the category is absent, so the buffer ends where write
        // stopped.
        if (bytes.get() == 0) {
            category = null;
        } else {
            long raw = bytes.getLong();
            category = new Timestamp(raw);
        }
        Session session = new Session();
        session.active = active;
        session.isCurrent = isCurrent;
        session.sessionToken = sessionToken;
        session.refreshToken = refreshToken;
        session.createdAt = createdAt;
        session.updatedAt = updatedAt;
        session.latitude = latitude;
        session.longitude = longitude;
        session.deviceName = deviceName;
        session.deviceId = deviceId;
        session.ipAddress = ipAddress;
        session.category = category;
        return session;
    }
}
