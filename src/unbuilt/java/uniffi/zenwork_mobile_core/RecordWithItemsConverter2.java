/*
 * Serializes an ItemRecord as its title string followed by a counted list of fields. Each field is
 * a key, a label, a tagged FieldValue from ValueConverter and an enabled byte. Reading and sizing
 * of the field list go through RecordFieldListConverter, while writing is done inline here, so
 * both paths must agree on the field layout.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.ItemRecord;
import unnamed.RecordField;
import unnamed.wt;

public final class RecordWithItemsConverter2 implements LiftingConverter {
    public static final RecordWithItemsConverter2 INSTANCE = new RecordWithItemsConverter2();

    /**
     * The title is encoded with wt.a, reporting bad input rather than replacing it. writeSize
     * returns the list size, and the loop then writes exactly that many fields, each key, label,
     * value and flag in the order the reader expects.
     */
    public void writeRecord(ItemRecord value, ByteBuffer buffer) {
        ItemRecord v = value;
        java.nio.charset.CharsetEncoder encoder = wt.a.newEncoder();
        CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
        String str = v.title;
        ByteBuffer bytes = BufferUtils.encode(encoder, codingErrorAction, str);
        BufferUtils.writeBytes(bytes, buffer, bytes);
        ArrayList arrayList = v.fields;
        int count = BufferUtils.writeSize(arrayList, buffer);
        int i = 0;
        while (i < count) {
            Object element = arrayList.get(i);
            i++;
            RecordField field = (RecordField) element;
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            stringConverter2.writeString(field.key, buffer);
            stringConverter2.writeString(field.label, buffer);
            ValueConverter.writeValue(field.value, buffer);
            buffer.put(field.enabled ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public long allocationSize(Object o) {
        ItemRecord value = (ItemRecord) o;
        // The title reserves three bytes per char plus a 4-byte length, so a 5-char title counts
        // 19 bytes; this is added to the field-list estimate.
        long size = value.title.length() * 3L + 4L;
        return RecordFieldListConverter.INSTANCE.asAllocationSize(value.fields) + size;
    }

    @Override
    public Object read(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        String title = new String(bytes, wt.a);
        List fields = RecordFieldListConverter.INSTANCE.read(buffer);
        ItemRecord record = new ItemRecord();
        record.title = title;
        // This cast requires RecordFieldListConverter.read to return an ArrayList; any other List
        // type throws ClassCastException.
        record.fields = (ArrayList) fields;
        return record;
    }

    @Override
    public void write(Object o, ByteBuffer buffer) {
        ItemRecord value = (ItemRecord) o;
        writeRecord(value, buffer);
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        RustBuffer.ByValue buf = value;
        return (ItemRecord) LiftingConverter.super.liftFromRustBuffer(buf);
    }
}
