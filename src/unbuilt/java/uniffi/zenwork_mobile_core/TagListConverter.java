/*
 * Converts a list of Tag records to and from the byte layout crossing the Rust boundary. The list
 * is a 4-byte count followed, for each tag, by a sized name, a sized color and a pinned byte.
 * allocationSize bounds the total, write emits the tags in iteration order, and read rebuilds them
 * into an ArrayList in that order.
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
import unnamed.Sizes;
import unnamed.Tag;

public final class TagListConverter implements LiftingConverter {
    public static final TagListConverter INSTANCE = new TagListConverter();

    @Override
    public final long allocationSize(Object value) {
        Iterable tags = (List) value;
        ArrayList tagSizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(tags));
        for (Tag tag : (Iterable<Tag>) tags) {
            // Example: name "work" and color "#fff" each cost 4*3 + 4 = 16, and the flag adds 1,
            // so 33; a one-tag list adds the 4-byte count for 37.
            long size = tag.name.length() * 3L + 4L;
            // The trailing byte holds the pinned flag.
            BufferUtils.addLong(BufferUtils.addStringSizePlus(tag.color.length(), 3L, 4L, size, 1L), tagSizes);
        }
        return Sizes.sumLongs(tagSizes) + 4L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) LiftingConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public final void write(Object value, ByteBuffer bytes) {
        Iterator it = BufferUtils.writeSizeAndIterate((List) value, bytes);
        while (it.hasNext()) {
            Tag tag = (Tag) it.next();
            String name = tag.name;
            StringConverter2 strings = StringConverter2.INSTANCE;
            strings.writeString(name, bytes);
            strings.writeString(tag.color, bytes);
            // The pinned flag follows the color, and read takes it as the tag's last byte.
            bytes.put(tag.pinned ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final Object read(ByteBuffer bytes) {
        // The count sizes the list, and each loop pass consumes exactly one tag's name, color and
        // flag.
        int len = bytes.getInt();
        ArrayList tags = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            byte[] nameBytes = new byte[bytes.getInt()];
            bytes.get(nameBytes);
            Charset utf8 = Charsets.UTF_8;
            String name = new String(nameBytes, utf8);
            byte[] colorBytes = new byte[bytes.getInt()];
            String color = BufferUtils.readString(bytes, colorBytes, colorBytes, utf8);
            boolean pinned = bytes.get() != 0;
            Tag tag = new Tag();
            tag.name = name;
            tag.color = color;
            tag.pinned = pinned;
            tags.add(tag);
        }
        return tags;
    }
}
