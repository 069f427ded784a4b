/*
 * Converts lists of SequenceItem records written after a 4-byte count, each as name and label
 * strings, a Value encoded by ValueConverter and a one-byte enabled flag. listSize mirrors that
 * layout to estimate bytes, and read rebuilds items field by field in the identical order, so the
 * enabled byte lines up only if ValueConverter reads back exactly what it wrote.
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

public final class SequenceItemListConverter implements LiftingConverter {
    public static final SequenceItemListConverter INSTANCE = new SequenceItemListConverter();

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
            unnamed.SequenceItem i = (unnamed.SequenceItem) it.next();
            // A null item throws NullPointerException before its fields are written.
            i.getClass();

            StringConverter2.INSTANCE.writeString(i.name, buffer);
            StringConverter2.INSTANCE.writeString(i.label, buffer);
            ValueConverter.writeValue(i.value, buffer);
            // The flag is a single byte, 1 or 0; read treats any nonzero byte as true.
            buffer.put(i.enabled ? (byte) 1 : (byte) 0);
        }
    }

    public final long listSize(List sequenceitem) {
        sequenceitem.getClass();
        ArrayList sizes = new ArrayList<>(CollectionUtils2.sizeOf(sequenceitem));
        for (Object o : sequenceitem) {
            unnamed.SequenceItem i = (unnamed.SequenceItem) o;
            i.getClass();

            // Name and label are each budgeted at 3 bytes per char plus a 4-byte prefix,
            // ValueConverter supplies the Value's size, and 1 more byte covers enabled; name "id"
            // and label "x" give 10 + 7 + value size + 1.
            long size = i.name.length() * 3L + 4L;
            long withLabel = BufferUtils.addStringSize(i.label.length(), 3L, 4L, size);
            BufferUtils.addSize(ValueConverter.computeSize(i.value) + withLabel + 1L, sizes);
        }
        // Adds 4 bytes for the list count.
        return Sizes.totalSize(sizes) + 4L;
    }

    @Override
    public final List read(ByteBuffer buffer) {
        int size = buffer.getInt();

        List<unnamed.SequenceItem> result = new ArrayList<unnamed.SequenceItem>(size);
        for (int i = 0; i < size; i++) {
            byte[] nameBytes = new byte[buffer.getInt()];
            buffer.get(nameBytes);
            Charset charset = Charsets.UTF_8;
            String name = new String(nameBytes, charset);
            byte[] labelBytes = new byte[buffer.getInt()];
            String label = BufferUtils.readString(buffer, labelBytes, labelBytes, charset);
            // The Value is decoded between the label and the flag, matching write's order.
            unnamed.Value value = ValueConverter.readValue(buffer);
            boolean enabled = buffer.get() != 0;

            unnamed.SequenceItem si = new unnamed.SequenceItem();
            si.name = name;
            si.label = label;
            si.value = value;
            si.enabled = enabled;
            result.add(si);
        }
        return result;
    }
}
