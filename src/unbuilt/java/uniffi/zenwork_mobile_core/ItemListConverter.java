/*
 * Converts a list of FileChangeItem records, each holding a file name, two int counters and a
 * patch string, to and from the byte layout crossing the Rust boundary. The list is written as a
 * 4-byte count followed by each item in turn. computeSize gives the byte bound that allocationSize
 * reports, and read rebuilds each item in write's field order.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.Charsets;
import unnamed.CollectionUtils2;
import unnamed.FileChangeItem;
import unnamed.Sizes;

public final class ItemListConverter implements LiftingConverter {
    public static final ItemListConverter INSTANCE = new ItemListConverter();

    @Override
    public final long allocationSize(Object value) {
        // allocationSize delegates to the public computeSize so the list bound can also be
        // computed with the static List type.
        return computeSize((List) value);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) LiftingConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public final void write(Object value, ByteBuffer bytes) {
        // read expects the leading 4-byte count that precedes the items here, and uses it to size
        // its list.
        Iterator it = BufferUtils.writeSizeAndIterate((List) value, bytes);
        while (it.hasNext()) {
            FileChangeItem item = (FileChangeItem) it.next();
            String file = item.file;
            StringConverter2 strings = StringConverter2.INSTANCE;
            strings.writeString(file, bytes);
            bytes.putInt(item.additions);
            bytes.putInt(item.deletions);
            strings.writeString(item.patch, bytes);
        }
    }

    public final long computeSize(List value) {
        ArrayList itemSizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(value));
        // Example: one item with file "a.txt" and a 100-char patch gives 12 + 15 = 27, plus 304
        // for the patch, so 331; adding the 4-byte count gives 335.
        for (FileChangeItem item : (List<FileChangeItem>) value) {
            // File length prefix plus the two int counters.
            long size = 12L + item.file.length() * 3L;
            BufferUtils.addLong(BufferUtils.addStringSize(item.patch.length(), 3L, 4L, size), itemSizes);
        }
        return Sizes.sumLongs(itemSizes) + 4L;
    }

    @Override
    public final List read(ByteBuffer bytes) {
        int len = bytes.getInt();
        ArrayList items = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            byte[] fileBytes = new byte[bytes.getInt()];
            bytes.get(fileBytes);
            Charset utf8 = Charsets.UTF_8;
            String file = new String(fileBytes, utf8);
            int additions = bytes.getInt();
            int deletions = bytes.getInt();
            byte[] patchBytes = new byte[bytes.getInt()];
            String patch = BufferUtils.readString(bytes, patchBytes, patchBytes, utf8);
            FileChangeItem item = new FileChangeItem();
            item.file = file;
            item.additions = additions;
            item.deletions = deletions;
            item.patch = patch;
            items.add(item);
        }
        return items;
    }
}
