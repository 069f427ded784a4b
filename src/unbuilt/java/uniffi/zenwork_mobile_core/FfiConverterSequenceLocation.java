/*
 * Converts a list of Location records to and from the native byte layout. The layout is a 4-byte
 * count, then for each location a length-prefixed name followed by two longs (createdAt,
 * updatedAt) and two doubles (latitude, longitude). allocationSize, writeLocations and read must
 * keep this exact field order.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.CollectionUtils2;
import unnamed.Location;
import unnamed.Sizes;
import unnamed.wt;

public final class FfiConverterSequenceLocation implements LiftingConverter {

    public static final FfiConverterSequenceLocation INSTANCE = new FfiConverterSequenceLocation();

    @Override
    public final long allocationSize(Object obj) {
        List<Location> value = (List<Location>) obj;
        if (value == null) {
            throw null;
        }
        ArrayList arrayList = new ArrayList(CollectionUtils2.capacityOf(value));
        Iterator it = value.iterator();
        while (it.hasNext()) {
            Location item = (Location) it.next();
            if (item == null) {
                throw null;
            }
            // 36 is the 4-byte name length plus 8 bytes each for the two longs and two doubles. A
            // 3-char name budgets 9 + 36 = 45 bytes. A null name throws NullPointerException on
            // length().
            BufferUtils.addSize((item.name.length() * 3L) + 36L, arrayList);
        }
        // Adds 4 for the count prefix.
        return Sizes.total(arrayList) + 4L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue r2) {
        return (List) LiftingConverter.super.liftFromRustBuffer(r2);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        writeLocations((List) obj, byteBuffer);
    }

    public final void writeLocations(List value, ByteBuffer byteBuffer) {
        // writeCount writes the count first, and its iterator yields the locations to encode.
        Iterator it = BufferUtils.writeCount(value, byteBuffer);
        while (it.hasNext()) {
            Location value2 = (Location) it.next();
            if (value2 == null) {
                throw null;
            }
            String str = value2.name;
            ByteBuffer encoded = BufferUtils.encodeString(wt.a.newEncoder(), CodingErrorAction.REPORT, str);
            BufferUtils.writeEncoded(encoded, byteBuffer, encoded);
            // Timestamps go before coordinates. read pulls two longs and then two doubles in this
            // same order.
            byteBuffer.putLong(value2.createdAt);
            byteBuffer.putLong(value2.updatedAt);
            byteBuffer.putDouble(value2.latitude);
            byteBuffer.putDouble(value2.longitude);
        }
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        int i = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            // The name is always present: a 4-byte length, then that many bytes decoded with wt.a.
            byte[] bArr = new byte[byteBuffer.getInt()];
            byteBuffer.get(bArr);
            Charset charset = wt.a;
            String str = new String(bArr, charset);
            long j = byteBuffer.getLong();
            long j2 = byteBuffer.getLong();
            // Latitude is read before longitude, mirroring write.
            double d = byteBuffer.getDouble();
            double d2 = byteBuffer.getDouble();
            Location item = new Location();
            item.name = str;
            item.createdAt = j;
            item.updatedAt = j2;
            item.latitude = d;
            item.longitude = d2;
            arrayList.add(item);
        }
        return arrayList;
    }
}
