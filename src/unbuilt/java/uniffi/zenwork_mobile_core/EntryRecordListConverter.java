/*
 * Serializes lists of Entry records to and from a byte buffer as a 4-byte count followed, per
 * entry, by a length-prefixed UTF-8 key, a length-prefixed UTF-8 value and an 8-byte time.
 * allocationSize gives a byte estimate through listSize, write lays the entries out, and read must
 * consume the fields in exactly that order.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.CollectionUtils2;
import unnamed.Charsets;
import unnamed.Sizes;

public final class EntryRecordListConverter implements LiftingConverter {
    public static final EntryRecordListConverter INSTANCE = new EntryRecordListConverter();

    @Override
    public final long allocationSize(Object o) {
        return listSize((List) o);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) LiftingConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        Iterator it = BufferUtils.beginList((List) o, buffer);
        while (it.hasNext()) {
            unnamed.Entry e = (unnamed.Entry) it.next();
            // A null element throws NullPointerException here, before any of its bytes are
            // written.
            e.getClass();
            StringConverter2.INSTANCE.writeString(e.key, buffer);
            StringConverter2.INSTANCE.writeString(e.value, buffer);
            buffer.putLong(e.time);
        }
    }

    public final long listSize(List list) {
        list.getClass();
        ArrayList sizes = new ArrayList<>(CollectionUtils2.sizeOf(list));
        for (Object o : list) {
            unnamed.Entry e = (unnamed.Entry) o;
            e.getClass();
            // Each string is budgeted at three bytes per UTF-16 char plus a 4-byte length prefix,
            // and the trailing 8 covers the long time; key "ab" and value "xyz" give 10 + 13 + 8 =
            // 31 bytes.
            long initial = e.key.length() * 3L + 4L;
            BufferUtils.addSize(BufferUtils.addStringSizeAndExtra(e.value.length(), 3L, 4L, initial, 8L), sizes);
        }
        // The extra 4 bytes cover the list's leading int count, so an empty list estimates 4.
        return Sizes.totalSize(sizes) + 4L;
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // The leading count sizes the result list; the loop then reads key, value and time in the
        // same order write emits them.
        int size = buffer.getInt();

        List<unnamed.Entry> result = new ArrayList<unnamed.Entry>(size);
        for (int i = 0; i < size; i++) {
            byte[] keyBytes = new byte[buffer.getInt()];
            buffer.get(keyBytes);
            Charset charset = Charsets.UTF_8;
            String key = new String(keyBytes, charset);
            byte[] valueBytes = new byte[buffer.getInt()];
            String value = BufferUtils.readString(buffer, valueBytes, valueBytes, charset);
            long time = buffer.getLong();

            unnamed.Entry e = new unnamed.Entry();
            e.key = key;
            e.value = value;
            e.time = time;
            result.add(e);
        }
        return result;
    }
}
