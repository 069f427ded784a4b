/*
 * Converts a list of Note records to and from the byte layout shared with the native core.
 * allocationSize budgets the bytes needed, write fills a buffer, and read rebuilds the list. All
 * three start with a 4-byte count and then walk each note's fields in the same order: title,
 * summary, body, priority, tag list, footer. A field added or moved in one method must be changed
 * in the other two, because read has no field names to resync on.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.CollectionUtils2;
import unnamed.Note;
import unnamed.Sizes;
import unnamed.wt;

public final class FfiConverterSequenceNote implements LiftingConverter {

    /**
     * Stateless shared instance, so all callers use this one object.
     */
    public static final FfiConverterSequenceNote INSTANCE = new FfiConverterSequenceNote();

    @Override
    public final long allocationSize(Object obj) {
        return notesSize((List) obj);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue r2) {
        return (List) LiftingConverter.super.liftFromRustBuffer(r2);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        writeNotes((List) obj, byteBuffer);
    }

    /**
     * Sizes each note into a list, totals the list, and adds 4 for the count prefix. A null list
     * or a null note throws NullPointerException.
     */
    public final long notesSize(List list) {
        List<Note> value = (List<Note>) list;
        if (value == null) {
            throw null;
        }
        ArrayList arrayList = new ArrayList(CollectionUtils2.capacityOf(value));
        Iterator it = value.iterator();
        while (it.hasNext()) {
            Note item = (Note) it.next();
            if (item == null) {
                throw null;
            }
            // The title is always present, so there is no flag byte. It costs a 4-byte length plus
            // 3 bytes per char, so a 5-char title budgets 19.
            long j2 = 4L + (item.title.length() * 3L);
            String str = item.summary;
            // A nullable string costs 1 byte when null. Otherwise it costs the flag byte, a 4-byte
            // length and 3 per char, so a 10-char summary budgets 35.
            long length = j2 + (str == null ? 1L : (str.length() * 3L) + 5L);
            String str2 = item.body;
            // The final 4 covers the priority int, which is written between body and the tag list.
            long length2 = length + (str2 == null ? 1L : (str2.length() * 3L) + 5L) + 4L;
            ArrayList arrayList2 = item.tags;
            ArrayList arrayList3 = new ArrayList(CollectionUtils2.capacityOf(arrayList2));
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                String str4 = (String) it2.next();
                if (str4 == null) {
                    throw null;
                }
                // Each tag budgets its 4-byte length plus 3 per char. A null tag throws.
                BufferUtils.addSize((str4.length() * 3L) + 4L, arrayList3);
            }
            // The extra 4 is the tag list's own count prefix.
            long total = Sizes.total(arrayList3) + 4L + length2;
            String str5 = item.footer;
            BufferUtils.addSize(total + (str5 == null ? 1L : (str5.length() * 3L) + 5L), arrayList);
        }
        // The outer 4 is the note count written by writeCount.
        return Sizes.total(arrayList) + 4L;
    }

    @Override
    public final List read(ByteBuffer byteBuffer) {
        // The count read here also sets the list's initial capacity.
        int count = byteBuffer.getInt();
        ArrayList list = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            // The title is read as a raw 4-byte length and bytes in charset wt.a, with no null
            // flag, matching how writeNotes encodes it.
            byte[] titleBytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(titleBytes);
            Charset charset = wt.a;
            String strReadString2 = new String(titleBytes, charset);
            StringConverter stringConverter = StringConverter.INSTANCE;
            String strRead = stringConverter.read(byteBuffer);
            String strRead2 = stringConverter.read(byteBuffer);
            // The priority int comes before the tag count, so these two reads must not be swapped.
            int i = byteBuffer.getInt();
            int i2 = byteBuffer.getInt();
            ArrayList arrayList = new ArrayList(i2);
            for (int i3 = 0; i3 < i2; i3++) {
                byte[] bArr = new byte[byteBuffer.getInt()];
                byteBuffer.get(bArr);
                Charset tagCharset = wt.a;
                arrayList.add(new String(bArr, tagCharset));
            }
            // The footer is the last field of each note. The next note starts right after it.
            String strRead3 = stringConverter.read(byteBuffer);
            Note item = new Note();
            item.title = strReadString2;
            item.summary = strRead;
            item.body = strRead2;
            item.priority = i;
            item.tags = arrayList;
            item.footer = strRead3;
            list.add(item);
        }
        return list;
    }

    /**
     * writeCount writes the list's count, and the iterator it returns drives the loop. A null note
     * throws partway through, leaving the buffer partly filled.
     */
    public final void writeNotes(List value, ByteBuffer byteBuffer) {
        Iterator it = BufferUtils.writeCount(value, byteBuffer);
        while (it.hasNext()) {
            Note value2 = (Note) it.next();
            if (value2 == null) {
                throw null;
            }
            String str = value2.title;
            // A fresh encoder with CodingErrorAction.REPORT makes an unencodable title an error
            // instead of silently replacing chars.
            ByteBuffer encoded = BufferUtils.encodeString(wt.a.newEncoder(), CodingErrorAction.REPORT, str);
            BufferUtils.writeEncoded(encoded, byteBuffer, encoded);
            StringConverter stringConverter = StringConverter.INSTANCE;
            stringConverter.writeString(value2.summary, byteBuffer);
            stringConverter.writeString(value2.body, byteBuffer);
            byteBuffer.putInt(value2.priority);
            ArrayList arrayList = value2.tags;
            // writeSizeOf writes the tag count and returns it as the loop bound, so exactly that
            // many tags follow.
            int tagCount = BufferUtils.writeSizeOf(arrayList, byteBuffer);
            int i = 0;
            while (i < tagCount) {
                Object element = arrayList.get(i);
                i++;
                String str2 = (String) element;
                if (str2 == null) {
                    throw null;
                }
                ByteBuffer encodedTag = BufferUtils.encodeString(wt.a.newEncoder(), CodingErrorAction.REPORT, str2);
                BufferUtils.writeEncoded(encodedTag, byteBuffer, encodedTag);
            }
            stringConverter.writeString(value2.footer, byteBuffer);
        }
    }
}
