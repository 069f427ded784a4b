/*
 * Converts a list of Score records to and from a buffer. The layout is a 4-byte count, then for
 * each record six strings in fixed order followed by an 8-byte double. computeSize estimates the
 * allocation by summing per-record sizes and adding 4 for the count; each record's size comes from
 * StringConverter2.stringSize plus 8 for the double. read and write must keep the field order id,
 * name, category, label, unit, source, value identical.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.CollectionUtils2;
import unnamed.Score;
import unnamed.Sizes;

public final class RecordListConverter2 implements LiftingConverter {
    public static final RecordListConverter2 INSTANCE = new RecordListConverter2();

    /**
     * Each record contributes its six string sizes plus 8 bytes for the value. If stringSize
     * returned 10 for every string, a record would count 6 * 10 + 8 = 68, and a two-record list 2
     * * 68 + 4 = 140.
     */
    public long computeSize(List value) {
        ArrayList sizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(value));
        for (Score score : (List<Score>) value) {
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            long size = stringConverter2.stringSize(score.id);
            size += stringConverter2.stringSize(score.name);
            size += stringConverter2.stringSize(score.category);
            size += stringConverter2.stringSize(score.label);
            size += stringConverter2.stringSize(score.unit);
            BufferUtils.addSize(stringConverter2.stringSize(score.source) + size + 8L, sizes);
        }
        return Sizes.sum(sizes) + 4L;
    }

    @Override
    public Object read(ByteBuffer buffer) {
        // The count comes first and is used as the list capacity; a negative count makes the
        // ArrayList constructor throw IllegalArgumentException.
        int counter = buffer.getInt();
        List list = new ArrayList(counter);
        int i = 0;
        while (i < counter) {
            i++;
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            String id = stringConverter2.read(buffer);
            String name = stringConverter2.read(buffer);
            String category = stringConverter2.read(buffer);
            String label = stringConverter2.read(buffer);
            String unit = stringConverter2.read(buffer);
            String source = stringConverter2.read(buffer);
            // The double follows all six strings, in the same position write() puts it.
            double value = buffer.getDouble();
            Score score = new Score();
            score.id = id;
            score.name = name;
            score.category = category;
            score.label = label;
            score.unit = unit;
            score.source = source;
            score.value = value;
            list.add(score);
        }
        return list;
    }

    @Override
    public void write(Object o, ByteBuffer buffer) {
        // read() expects the element count as the first int, ahead of all records.
        Iterator it = BufferUtils.writeSizeAndIterate((List) o, buffer);
        while (it.hasNext()) {
            Score score = (Score) it.next();
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            stringConverter2.writeString(score.id, buffer);
            stringConverter2.writeString(score.name, buffer);
            stringConverter2.writeString(score.category, buffer);
            stringConverter2.writeString(score.label, buffer);
            stringConverter2.writeString(score.unit, buffer);
            stringConverter2.writeString(score.source, buffer);
            buffer.putDouble(score.value);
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
