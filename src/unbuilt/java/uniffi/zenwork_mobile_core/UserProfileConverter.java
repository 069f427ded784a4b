/*
 * Converts a PushInfo, made of four required strings followed by four notification flags, to and
 * from the byte layout crossing the Rust boundary. allocationSize bounds the bytes that write
 * emits, and read consumes them back in the same order into a new PushInfo and PushPrefs.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;

import unnamed.BufferUtils;
import unnamed.PushInfo;
import unnamed.PushPrefs;

public final class UserProfileConverter implements LiftingConverter {
    public static final UserProfileConverter INSTANCE = new UserProfileConverter();

    @Override
    public final long allocationSize(Object value) {
        PushInfo info = (PushInfo) value;
        // Each required string counts a 4-byte prefix plus 3 bytes per char. Example: a 36-char
        // deviceId, "android", "1.0" and "en" give 112 + 25 + 13 + 10, plus 4 flag bytes, so 164.
        long allocationSize = info.deviceId.length() * 3L + 4L;
        long withPlatform = BufferUtils.addStringSize(info.platform.length(), 3L, 4L, allocationSize);
        long withAppVersion = BufferUtils.addStringSize(info.appVersion.length(), 3L, 4L, withPlatform);
        // The trailing 4 bytes hold the four notification flags.
        return BufferUtils.addStringSizePlus(info.locale.length(), 3L, 4L, withAppVersion, 4L);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (PushInfo) LiftingConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public final void write(Object value, ByteBuffer bytes) {
        PushInfo info = (PushInfo) value;
        String deviceId = info.deviceId;
        StringConverter2 strings = StringConverter2.INSTANCE;
        strings.writeString(deviceId, bytes);
        strings.writeString(info.platform, bytes);
        strings.writeString(info.appVersion, bytes);
        strings.writeString(info.locale, bytes);
        PushPrefs notifications = info.notifications;
        // Flags go out as one byte each, in the fixed order receivePull,
        // receiveIntegrationResponse, receiveReview, receiveMention.
        bytes.put(notifications.receivePull ? (byte) 1 : (byte) 0);
        bytes.put(notifications.receiveIntegrationResponse ? (byte) 1 : (byte) 0);
        bytes.put(notifications.receiveReview ? (byte) 1 : (byte) 0);
        bytes.put(notifications.receiveMention ? (byte) 1 : (byte) 0);
    }

    @Override
    public final Object read(ByteBuffer bytes) {
        // Java evaluates constructor arguments left to right, so the four strings and then the
        // four flags are consumed in exactly the order write produced them.
        return new PushInfo(StringConverter2.INSTANCE.read(bytes),
                StringConverter2.INSTANCE.read(bytes),
                StringConverter2.INSTANCE.read(bytes),
                StringConverter2.INSTANCE.read(bytes),
                new PushPrefs((bytes.get() != 0),
                        (bytes.get() != 0),
                        (bytes.get() != 0),
                        (bytes.get() != 0)));
    }
}
