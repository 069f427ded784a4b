/*
 * Converts a list of PushInfo records. The layout is a 4-byte count, then for each record the id
 * and title strings, a long timestamp, an enabled byte, a long interval and an int count. Reading
 * each record is delegated to PushInfoConverter.readPushInfo, while writing is inline here, so
 * both must keep the same field order.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.CollectionUtils2;
import unnamed.PushInfo;
import unnamed.Sizes;

public final class EntryListConverter2 implements LiftingConverter {
    public static final EntryListConverter2 INSTANCE = new EntryListConverter2();

    /**
     * For example, an id of 3 chars and a title of 5 chars give 13 + 19 + 21 = 53 bytes for that
     * record; the list then adds 4 bytes for its count.
     */
    public long computeSize(List value) {
        ArrayList sizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(value));
        for (PushInfo info : (List<PushInfo>) value) {
            long size = info.id.length() * 3L + 4L;
            // title: length * 3 + 4, plus the fixed-size fields (8 + 1 + 8 + 4)
            BufferUtils.addSize(BufferUtils.multiplyAdd(info.title.length(), 3L, 4L, size, 21L), sizes);
        }
        return Sizes.sum(sizes) + 4L;
    }

    @Override
    public Object read(ByteBuffer buffer) {
        int counter = buffer.getInt();
        List list = new ArrayList(counter);
        int i = 0;
        while (i < counter) {
            i++;
            list.add(PushInfoConverter.readPushInfo(buffer));
        }
        return list;
    }

    @Override
    public void write(Object o, ByteBuffer buffer) {
        // The element count is written before the records, matching the first getInt in read.
        Iterator iterator = BufferUtils.writeSizeAndIterate((List) o, buffer);
        while (iterator.hasNext()) {
            PushInfo it = (PushInfo) iterator.next();
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            stringConverter2.writeString(it.id, buffer);
            stringConverter2.writeString(it.title, buffer);
            buffer.putLong(it.timestamp);
            // The boolean is a single byte, 1 or 0, placed between the two longs.
            buffer.put(it.enabled ? (byte) 1 : (byte) 0);
            buffer.putLong(it.interval);
            buffer.putInt(it.count);
        }
    }

    @Override
    public long allocationSize(Object o) {
        List value = (List) o;
        return computeSize(value);
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        RustBuffer.ByValue buf = value;
        return (List) LiftingConverter.super.liftFromRustBuffer(buf);
    }
}
