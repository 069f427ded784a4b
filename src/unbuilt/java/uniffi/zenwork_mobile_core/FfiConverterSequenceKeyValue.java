/*
 * Converts a list of KeyValue pairs to and from the native byte layout: a 4-byte count, then each
 * key and value as length-prefixed strings. write sends both fields through StringConverter2,
 * while read decodes them inline from a 4-byte length and charset wt.a. The two sides must agree
 * on that string encoding.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.CollectionUtils2;
import unnamed.KeyValue;
import unnamed.Sizes;
import unnamed.wt;

public final class FfiConverterSequenceKeyValue implements LiftingConverter {

    public static final FfiConverterSequenceKeyValue INSTANCE = new FfiConverterSequenceKeyValue();

    @Override
    public final long allocationSize(Object obj) {
        return keyValuesSize((List) obj);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue r2) {
        return (List) LiftingConverter.super.liftFromRustBuffer(r2);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        Iterator itWriteCount = BufferUtils.writeCount((List) obj, byteBuffer);
        while (itWriteCount.hasNext()) {
            KeyValue value2 = (KeyValue) itWriteCount.next();
            if (value2 == null) {
                throw null;
            }
            StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
            stringConverter2.writeString(value2.key, byteBuffer);
            stringConverter2.writeString(value2.value, byteBuffer);
        }
    }

    public final long keyValuesSize(List list) {
        List<KeyValue> value = (List<KeyValue>) list;
        if (value == null) {
            throw null;
        }
        ArrayList arrayList = new ArrayList(CollectionUtils2.capacityOf(value));
        Iterator it = value.iterator();
        while (it.hasNext()) {
            KeyValue item = (KeyValue) it.next();
            if (item == null) {
                throw null;
            }
            // The key costs 4 plus 3 per char, and the helper adds the value with the same
            // constants. A pair with a 2-char key and a 3-char value budgets 10 + 13 = 23. A null
            // key or value throws on length().
            BufferUtils.addSize(BufferUtils.addStringSize(item.value.length(), 3L, 4L, (item.key.length() * 3L) + 4L), arrayList);
        }
        // Adds 4 for the pair count.
        return Sizes.total(arrayList) + 4L;
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        int i = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            // The key is decoded before the value, matching write's order. Neither side has a null
            // flag.
            byte[] bArr = new byte[byteBuffer.getInt()];
            byteBuffer.get(bArr);
            Charset charset = wt.a;
            String str = new String(bArr, charset);
            byte[] valueBytes = new byte[byteBuffer.getInt()];
            String strReadString2 = BufferUtils.readString(byteBuffer, valueBytes, valueBytes, charset);
            KeyValue item = new KeyValue();
            item.key = str;
            item.value = strReadString2;
            arrayList.add(item);
        }
        return arrayList;
    }
}
