/*
 * Converts a list of strings to and from a buffer. The layout is a 4-byte count, then each string
 * as a 4-byte length followed by its bytes in wt.a. allocationSize gives an upper bound by
 * reserving three bytes per char, while read and write walk the elements in list order.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.CollectionUtils2;
import unnamed.Sizes;
import unnamed.wt;

public final class StringListConverter implements LiftingConverter {
    public static final StringListConverter INSTANCE = new StringListConverter();

    @Override
    public long allocationSize(Object o) {
        // For example, ["ab", "xyz"] gives (2 * 3 + 4) + (3 * 3 + 4) + 4 = 10 + 13 + 4 = 27 bytes.
        List value = (List) o;
        ArrayList sizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(value));
        for (String it : (Iterable<String>) value) {
            long utf8Size = it.length();
            long sizeForLength = utf8Size;
            BufferUtils.addSize(sizeForLength * 3L + 4L, sizes);
        }
        return Sizes.sum(sizes) + 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
        List value = (List) o;
        return LiftingConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        RustBuffer.ByValue buf = value;
        return (List) LiftingConverter.super.liftFromRustBuffer(buf);
    }

    @Override
    public Object read(ByteBuffer buffer) {
        int counter = buffer.getInt();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        List list = new ArrayList(counter);
        int i = 0;
        while (i < counter) {
            i++;
            byte[] bytes = new byte[buffer.getInt()];
            buffer.get(bytes);
            list.add(new String(bytes, wt.a));
        }
        return list;
    }

    @Override
    public void write(Object o, ByteBuffer buffer) {
        Iterator it = BufferUtils.writeSizeAndIterate((List) o, buffer);
        while (it.hasNext()) {
            String next = (String) it.next();
            // A fresh encoder is created for each element, and bad input is reported rather than
            // replaced.
            java.nio.charset.CharsetEncoder encoder = wt.a.newEncoder();
            CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
            ByteBuffer bytes = BufferUtils.encode(encoder, codingErrorAction, next);
            BufferUtils.writeBytes(bytes, buffer, bytes);
        }
    }
}
