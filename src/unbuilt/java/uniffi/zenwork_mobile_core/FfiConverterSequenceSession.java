/*
 * Converts a list of FileInfo records to and from the native byte layout. The layout is a 4-byte
 * count, then for each item seven strings (name, path, mime, parent, owner, checksum, thumbnail),
 * two longs (size, modifiedAt) and three flag bytes (starred, shared, locked). Every string goes
 * through StringConverter2, so sizing, writing and reading all rely on that converter's one
 * encoding. The three methods must list the fields in the same order.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.CollectionUtils2;
import unnamed.FileInfo;
import unnamed.Sizes;

public final class FfiConverterSequenceSession implements LiftingConverter {

    public static final FfiConverterSequenceSession INSTANCE = new FfiConverterSequenceSession();

    @Override
    public final long allocationSize(Object obj) {
        List<FileInfo> value = (List<FileInfo>) obj;
        if (value == null) {
            throw null;
        }
        ArrayList arrayList = new ArrayList(CollectionUtils2.capacityOf(value));
        Iterator it = value.iterator();
        while (it.hasNext()) {
            FileInfo item = (FileInfo) it.next();
            if (item == null) {
                throw null;
            }
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            // 19 is two 8-byte longs plus three 1-byte flags. The string sizes are summed in
            // reverse field order, which does not change the total. An item with seven empty
            // strings costs 19 plus seven times StringConverter2's size for an empty string.
            BufferUtils.addSize(stringConverter2.stringSize(item.thumbnail) + stringConverter2.stringSize(item.checksum) + stringConverter2.stringSize(item.owner) + stringConverter2.stringSize(item.parent) + stringConverter2.stringSize(item.mime) + stringConverter2.stringSize(item.path) + stringConverter2.stringSize(item.name) + 19L, arrayList);
        }
        // Adds 4 for the list count.
        return Sizes.total(arrayList) + 4L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue r2) {
        return (List) LiftingConverter.super.liftFromRustBuffer(r2);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        // The count goes out first, then each item in iteration order. A null item throws after
        // earlier items are already written.
        Iterator itWriteCount = BufferUtils.writeCount((List) obj, byteBuffer);
        while (itWriteCount.hasNext()) {
            FileInfo value2 = (FileInfo) itWriteCount.next();
            if (value2 == null) {
                throw null;
            }
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            stringConverter2.writeString(value2.name, byteBuffer);
            stringConverter2.writeString(value2.path, byteBuffer);
            stringConverter2.writeString(value2.mime, byteBuffer);
            stringConverter2.writeString(value2.parent, byteBuffer);
            stringConverter2.writeString(value2.owner, byteBuffer);
            stringConverter2.writeString(value2.checksum, byteBuffer);
            stringConverter2.writeString(value2.thumbnail, byteBuffer);
            // The two longs follow all seven strings. read expects them in exactly this place.
            byteBuffer.putLong(value2.size);
            byteBuffer.putLong(value2.modifiedAt);
            // Flags are written as 1 or 0 in starred, shared, locked order.
            byteBuffer.put(value2.starred ? (byte) 1 : (byte) 0);
            byteBuffer.put(value2.shared ? (byte) 1 : (byte) 0);
            byteBuffer.put(value2.locked ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        int count = byteBuffer.getInt();
        ArrayList list = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            String strRead = stringConverter2.read(byteBuffer);
            String strRead2 = stringConverter2.read(byteBuffer);
            String strRead3 = stringConverter2.read(byteBuffer);
            String strRead4 = stringConverter2.read(byteBuffer);
            String strRead5 = stringConverter2.read(byteBuffer);
            String strRead6 = stringConverter2.read(byteBuffer);
            String strRead7 = stringConverter2.read(byteBuffer);
            long j = byteBuffer.getLong();
            long j2 = byteBuffer.getLong();
            // Any non-zero byte reads as true.
            boolean z = byteBuffer.get() != 0;
            boolean z2 = byteBuffer.get() != 0;
            boolean z3 = byteBuffer.get() != 0;
            FileInfo item = new FileInfo();
            item.name = strRead;
            item.path = strRead2;
            item.mime = strRead3;
            item.parent = strRead4;
            item.owner = strRead5;
            item.checksum = strRead6;
            item.thumbnail = strRead7;
            item.size = j;
            item.modifiedAt = j2;
            item.starred = z;
            item.shared = z2;
            item.locked = z3;
            list.add(item);
        }
        return list;
    }
}
