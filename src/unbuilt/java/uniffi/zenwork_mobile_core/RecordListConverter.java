/*
 * Converts a list of records to and from bytes: a 4-byte count, then per record a tag byte, an
 * active byte, an optional kind code and a counted diagnostics list. writeItems holds the write
 * logic so EventListConverter can place the same layout inside an event. read hands each record to
 * RecordItemConverter, which must read the fields in this order.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.RecordItem;
import unnamed.Diagnostic;
import unnamed.Sizes;
import unnamed.RecordKind;
import unnamed.CollectionUtils2;
import unnamed.BufferUtils;

public final class RecordListConverter implements LiftingConverter, RustBufferConverter {
    public static final RecordListConverter INSTANCE = new RecordListConverter();

    @Override
    public final long allocationSize(Object list) {
        Iterable records = (List) list;
        records.getClass();
        ArrayList sizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(records));
        for (RecordItem record : (Iterable<RecordItem>) records) {
            record.getClass();
            // tag byte, flag byte and the optional kind
            long fixedSize = 2L + (record.kind == null ? 1L : 5L);
            BufferUtils.addLong(EntryListConverter.INSTANCE.listSize(record.diagnostics) + fixedSize, sizes);
        }
        // Adds the outer count, so a list holding just that record totals 15.
        return Sizes.sumOfLongs(sizes) + 4L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return RustBufferConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object list, ByteBuffer buf) {
        writeItems((List) list, buf);
    }

    public final void writeItems(List list, ByteBuffer buf) {
        Iterator iterator = BufferUtils.putSizeAndIterate(list, buf);
        while (iterator.hasNext()) {
            RecordItem record = (RecordItem) iterator.next();
            record.getClass();
            buf.put(record.tag);
            // The active field becomes byte 1 or 0.
            buf.put(record.active ? (byte) 1 : (byte) 0);
            RecordKind kind = record.kind;
            int i = 0;
            // A null kind writes only presence byte 0; otherwise byte 1 and kind.code follow as a
            // 4-byte int, matching the 1 versus 5 in allocationSize.
            if (kind == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                buf.putInt(kind.code);
            }
            ArrayList diagnostics = record.diagnostics;
            int count = BufferUtils.putSize(diagnostics, buf);
            while (i < count) {
                Object item = diagnostics.get(i);
                i++;
                DiagnosticConverter.writeDiagnostic((Diagnostic) item, buf);
            }
        }
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        int count = byteBuffer.getInt();
        ArrayList list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(RecordItemConverter.readRecordItem(byteBuffer));
        }
        return list;
    }
}
