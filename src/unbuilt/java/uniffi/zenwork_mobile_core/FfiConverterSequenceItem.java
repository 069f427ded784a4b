/*
 * Writes and reads a list of Item records as a four-byte count followed by each item's fields in a
 * fixed order. Those fields are four required strings, three optional strings, a size long, an
 * optional deletion timestamp and two more longs. allocationSize collects a byte bound per item
 * into a list and sums it. write walks the list through the iterator from
 * BufferUtils.writeSizeAndIterate, and read rebuilds new Item objects field by field. Any change
 * to one field's encoding must be mirrored in all three methods.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.CollectionUtils2;
import unnamed.Item;
import unnamed.Sizes;
import unnamed.Timestamp;

public final class FfiConverterSequenceItem implements LiftingConverter {
    public static final FfiConverterSequenceItem INSTANCE = new FfiConverterSequenceItem();

    @Override
    public final long allocationSize(Object valueRaw) {
        Iterable items = (List) valueRaw;
        // Holds one size per item so they can be summed after the loop.
        ArrayList sizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(items));
        for (Item item : (Iterable<Item>) items) {
            // Required strings take a four-byte length plus at most three UTF-8 bytes per char,
            // and the next three calls add title, path and type in the same way.
            long size = item.id.length() * 3L + 4L;
            long withTitle = BufferUtils.addStringSize(item.title.length(), 3L, 4L, size);
            long withPath = BufferUtils.addStringSize(item.path.length(), 3L, 4L, withTitle);
            long withType = BufferUtils.addStringSize(item.type.length(), 3L, 4L, withPath);
            String note = item.note;
            long timestampSize = 1L;
            // Optional strings cost 1 byte when null and a tag byte plus the length-prefixed bytes
            // otherwise, so a 4-char note adds 4*3 + 5 = 17.
            long withNote = withType + (note == null ? 1L : note.length() * 3L + 5L);
            String parentId = item.parentId;
            long withParent = withNote + (parentId == null ? 1L : parentId.length() * 3L + 5L);
            String url = item.url;
            // The extra 8 is the size long written right after the url.
            long withUrl = withParent + (url == null ? 1L : url.length() * 3L + 5L) + 8L;
            // A present deletion timestamp is a tag byte plus its long value, 9 in all; when
            // absent it is just the tag.
            if (item.deletedAt != null) {
                timestampSize = 9L;
            }
            // Trailing two longs
            BufferUtils.addSize(withUrl + timestampSize + 16L, sizes);
        }
        // The 4 covers the int element count that precedes the items.
        return Sizes.sum(sizes) + 4L;
    }

    @Override
    public final void write(Object valueRaw, ByteBuffer buf) {
        Iterator iterator = BufferUtils.writeSizeAndIterate((List) valueRaw, buf);
        while (iterator.hasNext()) {
            Item item = (Item) iterator.next();
            String id = item.id;
            FfiConverterString strings = FfiConverterString.INSTANCE;
            strings.writeString(id, buf);
            strings.writeString(item.title, buf);
            strings.writeString(item.path, buf);
            strings.writeString(item.type, buf);
            String note = item.note;
            FfiConverterOptionalString optionalStrings = FfiConverterOptionalString.INSTANCE;
            optionalStrings.writeString(note, buf);
            optionalStrings.writeString(item.parentId, buf);
            optionalStrings.writeString(item.url, buf);
            buf.putLong(item.size);
            Timestamp deletedAt = item.deletedAt;
            // The tag byte tells read whether a long follows.
            if (deletedAt == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                buf.putLong(deletedAt.value);
            }
            buf.putLong(item.createdAt);
            buf.putLong(item.updatedAt);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // The wire count presizes the list and bounds the loop, and items are rebuilt strictly in
        // the order write emitted them.
        int len = buf.getInt();
        ArrayList list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            FfiConverterString strings = FfiConverterString.INSTANCE;
            String id = strings.read(buf);
            String title = strings.read(buf);
            String path = strings.read(buf);
            String type = strings.read(buf);
            FfiConverterOptionalString optionalStrings = FfiConverterOptionalString.INSTANCE;
            String note = optionalStrings.read(buf);
            String parentId = optionalStrings.read(buf);
            String url = optionalStrings.read(buf);
            long size = buf.getLong();
            Timestamp deletedAt;
            // Zero means no timestamp; any other tag byte is followed by its long.
            if (buf.get() == 0) {
                deletedAt = null;
            } else {
                long deletedValue = buf.getLong();
                deletedAt = new Timestamp(deletedValue);
            }
            long createdAt = buf.getLong();
            long updatedAt = buf.getLong();
            Item item = new Item();
            item.id = id;
            item.title = title;
            item.path = path;
            item.type = type;
            item.note = note;
            item.parentId = parentId;
            item.url = url;
            item.size = size;
            item.deletedAt = deletedAt;
            item.createdAt = createdAt;
            item.updatedAt = updatedAt;
            list.add(item);
        }
        return list;
    }
}
