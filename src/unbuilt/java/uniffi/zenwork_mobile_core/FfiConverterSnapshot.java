/*
 * Converts a Snapshot to and from the native byte layout: an 8-byte version, a 4-byte session
 * count, then each Session. A Session holds its id and userId, several nullable strings, an active
 * flag, an optional lastActive timestamp and a nested list of markers. Sizing, writing and reading
 * all nest two loops, sessions and then markers, and must visit fields in the same order. Markers
 * are sized by EntryListConverter2, written inline here, and read one by one through
 * PushInfoConverter.readPushInfo, so the marker layout lives in three places.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.BufferUtils;
import unnamed.CollectionUtils2;
import unnamed.Marker;
import unnamed.Session;
import unnamed.Sizes;
import unnamed.Snapshot;
import unnamed.Timestamp;
import unnamed.wt;

public final class FfiConverterSnapshot implements LiftingConverter {

    public static final FfiConverterSnapshot INSTANCE = new FfiConverterSnapshot();

    @Override
    public final long allocationSize(Object obj) {
        Snapshot value = (Snapshot) obj;
        if (value == null) {
            throw null;
        }
        ArrayList arrayList = value.sessions;
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.capacityOf(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Session item = (Session) it.next();
            if (item == null) {
                throw null;
            }
            // id and userId are required strings at 4 plus 3 per char each.
            long jAddStringSize = BufferUtils.addStringSize(item.userId.length(), 3L, 4L, 4L + (item.id.length() * 3L));
            StringConverter stringConverter = StringConverter.INSTANCE;
            // deviceName and the other optional strings are sized by StringConverter, the same
            // converter write uses for them.
            long length = jAddStringSize + stringConverter.stringSize(item.deviceName);
            String str = item.ipAddress;
            String str2 = item.userAgent;
            String str3 = item.location;
            String str4 = item.region;
            // The literal 1 is the active byte. lastActive costs 1 when null, else 9 for the flag
            // plus 8-byte millis. The markers' size comes from EntryListConverter2.
            BufferUtils.addSize(stringConverter.stringSize(str4) + stringConverter.stringSize(str3) + 1 + stringConverter.stringSize(str2) + stringConverter.stringSize(str) + length + (item.lastActive == null ? 1L : 9L) + EntryListConverter2.INSTANCE.computeSize(item.markers), arrayList2);
        }
        // 8 for the version long and 4 for the session count.
        return Sizes.total(arrayList2) + 8 + 4;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue r2) {
        return (Snapshot) LiftingConverter.super.liftFromRustBuffer(r2);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        Snapshot value = (Snapshot) obj;
        if (value == null) {
            throw null;
        }
        // The version precedes the session count, matching read's first getLong.
        byteBuffer.putLong(value.version);
        ArrayList sessions = value.sessions;
        // Writes the session count and returns it as the loop bound.
        int sessionCount = BufferUtils.writeSizeOf(sessions, byteBuffer);
        int i = 0;
        while (i < sessionCount) {
            Object element = sessions.get(i);
            i++;
            Session value2 = (Session) element;
            if (value2 == null) {
                throw null;
            }
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            stringConverter2.writeString(value2.id, byteBuffer);
            stringConverter2.writeString(value2.userId, byteBuffer);
            StringConverter stringConverter = StringConverter.INSTANCE;
            stringConverter.writeString(value2.deviceName, byteBuffer);
            stringConverter.writeString(value2.ipAddress, byteBuffer);
            stringConverter.writeString(value2.userAgent, byteBuffer);
            // The active byte sits between userAgent and location, and read takes it from the same
            // spot.
            byteBuffer.put(value2.active ? (byte) 1 : (byte) 0);
            stringConverter.writeString(value2.location, byteBuffer);
            stringConverter.writeString(value2.region, byteBuffer);
            Timestamp timestamp = value2.lastActive;
            // Flag 0 alone for no timestamp. Flag 1 is followed by its millis as a long.
            if (timestamp == null) {
                byteBuffer.put((byte) 0);
            } else {
                byteBuffer.put((byte) 1);
                byteBuffer.putLong(timestamp.millis);
            }
            ArrayList markers = value2.markers;
            int markerCount = BufferUtils.writeSizeOf(markers, byteBuffer);
            int i2 = 0;
            while (i2 < markerCount) {
                Object markerElement = markers.get(i2);
                i2++;
                Marker value3 = (Marker) markerElement;
                if (value3 == null) {
                    throw null;
                }
                // Marker layout: label, value, position long, enabled byte, length long, count
                // int. That is 21 bytes after the two strings.
                stringConverter2.writeString(value3.label, byteBuffer);
                stringConverter2.writeString(value3.value, byteBuffer);
                byteBuffer.putLong(value3.position);
                byteBuffer.put(value3.enabled ? (byte) 1 : (byte) 0);
                byteBuffer.putLong(value3.length);
                byteBuffer.putInt(value3.count);
            }
        }
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        long j = byteBuffer.getLong();
        // The session count follows the version long.
        int i = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            byte[] bArr = new byte[byteBuffer.getInt()];
            byteBuffer.get(bArr);
            Charset charset = wt.a;
            String str = new String(bArr, charset);
            byte[] userIdBytes = new byte[byteBuffer.getInt()];
            String strReadString2 = BufferUtils.readString(byteBuffer, userIdBytes, userIdBytes, charset);
            StringConverter stringConverter = StringConverter.INSTANCE;
            String strRead = stringConverter.read(byteBuffer);
            String strRead2 = stringConverter.read(byteBuffer);
            String strRead3 = stringConverter.read(byteBuffer);
            boolean z = byteBuffer.get() != 0;
            String strRead4 = stringConverter.read(byteBuffer);
            String strRead5 = stringConverter.read(byteBuffer);
            // A zero flag gives null. Otherwise the next long becomes the Timestamp's millis.
            Timestamp timestamp = byteBuffer.get() == 0 ? null : new Timestamp(byteBuffer.getLong());
            int i3 = byteBuffer.getInt();
            ArrayList arrayList2 = new ArrayList(i3);
            for (int i4 = 0; i4 < i3; i4++) {
                // Each readPushInfo call consumes exactly one marker's bytes, so the loop stays
                // aligned with the count read above.
                arrayList2.add(PushInfoConverter.readPushInfo(byteBuffer));
            }
            Session item = new Session();
            item.id = str;
            item.userId = strReadString2;
            item.deviceName = strRead;
            item.ipAddress = strRead2;
            item.userAgent = strRead3;
            item.active = z;
            item.location = strRead4;
            item.region = strRead5;
            item.lastActive = timestamp;
            item.markers = arrayList2;
            arrayList.add(item);
        }
        Snapshot snapshot = new Snapshot();
        snapshot.version = j;
        snapshot.sessions = arrayList;
        return snapshot;
    }
}
