/*
 * Converts a list of Label values to and from a buffer as an int count followed by four
 * length-prefixed UTF-8 strings per label: id, name, color and description. allocationSize
 * delegates to allocationSizeOf, which bounds each label and sums the results. write and read walk
 * the same field order.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.CollectionUtils2;
import unnamed.Label;
import unnamed.Sizes;

public final class FfiConverterSequenceLabel implements LiftingConverter {
    public static final FfiConverterSequenceLabel INSTANCE = new FfiConverterSequenceLabel();

    @Override
    public final long allocationSize(Object valueRaw) {
        return allocationSizeOf((List) valueRaw);
    }

    public final long allocationSizeOf(List list) {
        ArrayList sizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(list));
        for (Label label : (List<Label>) list) {
            // Each string costs up to three bytes per char plus a four-byte length, so a label
            // with 2, 5, 7 and 0 chars comes to 10 + 19 + 25 + 4 = 58.
            long size = label.id.length() * 3L + 4L;
            long withName = BufferUtils.addStringSize(label.name.length(), 3L, 4L, size);
            long withColor = BufferUtils.addStringSize(label.color.length(), 3L, 4L, withName);
            BufferUtils.addSize(BufferUtils.addStringSize(label.description.length(), 3L, 4L, withColor), sizes);
        }
        // The extra 4 covers the leading element count.
        return Sizes.sum(sizes) + 4L;
    }

    @Override
    public final void write(Object valueRaw, ByteBuffer buf) {
        Iterator iterator = BufferUtils.writeSizeAndIterate((List) valueRaw, buf);
        while (iterator.hasNext()) {
            Label label = (Label) iterator.next();
            String id = label.id;
            FfiConverterString strings = FfiConverterString.INSTANCE;
            strings.writeString(id, buf);
            strings.writeString(label.name, buf);
            strings.writeString(label.color, buf);
            strings.writeString(label.description, buf);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // The wire count presizes the list and bounds the loop.
        int len = buf.getInt();
        ArrayList list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            FfiConverterString strings = FfiConverterString.INSTANCE;
            String id = strings.read(buf);
            String name = strings.read(buf);
            String color = strings.read(buf);
            String description = strings.read(buf);
            Label label = new Label();
            label.id = id;
            label.name = name;
            label.color = color;
            label.description = description;
            list.add(label);
        }
        return list;
    }
}
