/*
 * Converts a list of Metric values to and from a buffer as an int count, then per metric a UTF-8
 * name and four optional doubles for value, min, max and average. The overridden methods only cast
 * and hand off to allocationSizeOf and writeItems. read delegates each element to
 * FfiConverterTypeMetric.readMetric, whose field order has to match writeItems.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.Charsets;
import unnamed.CollectionUtils2;
import unnamed.Metric;
import unnamed.Sizes;

public final class FfiConverterSequenceMetric implements LiftingConverter {
    public static final FfiConverterSequenceMetric INSTANCE = new FfiConverterSequenceMetric();

    @Override
    public final long allocationSize(Object valueRaw) {
        return allocationSizeOf((List) valueRaw);
    }

    public final long allocationSizeOf(List list) {
        ArrayList sizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(list));
        for (Metric metric : (List<Metric>) list) {
            long size = metric.name.length() * 3L + 4L;
            Double value = metric.value;
            // Each optional double is a tag byte plus eight bytes when present
            long averageSize = 9L;
            // Per metric this is the name bound plus 1 or 9 for each optional double, so a metric
            // with only value and min set costs name + 9 + 9 + 1 + 1.
            long total = size + (value == null ? 1L : 9L) + (metric.min == null ? 1L : 9L) + (metric.max == null ? 1L : 9L);
            if (metric.average == null) {
                averageSize = 1L;
            }
            BufferUtils.addSize(total + averageSize, sizes);
        }
        // The 4 is the leading element count.
        return Sizes.sum(sizes) + 4L;
    }

    @Override
    public final void write(Object valueRaw, ByteBuffer buf) {
        writeItems((List) valueRaw, buf);
    }

    public final void writeItems(List list, ByteBuffer buf) {
        Iterator iterator = BufferUtils.writeSizeAndIterate(list, buf);
        while (iterator.hasNext()) {
            Metric metric = (Metric) iterator.next();
            String name = metric.name;
            // With REPORT the encoder signals malformed or unmappable input instead of replacing
            // it.
            ByteBuffer encoded = BufferUtils.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, name);
            BufferUtils.writeEncoded(encoded, buf, encoded);
            FfiConverterOptionalDouble.writeValue(metric.value, buf);
            FfiConverterOptionalDouble.writeValue(metric.min, buf);
            FfiConverterOptionalDouble.writeValue(metric.max, buf);
            FfiConverterOptionalDouble.writeValue(metric.average, buf);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        int len = buf.getInt();
        ArrayList list = new ArrayList<>(len);
        // The list is presized from the wire count and filled strictly in order.
        for (int index = 0; index < len; index++) {
            list.add(FfiConverterTypeMetric.readMetric(buf));
        }
        return list;
    }
}
