/*
 * Converts lists of StringPair records as a 4-byte count followed by each pair as two
 * length-prefixed UTF-8 strings. lift and liftFromRustBuffer defer to the LiftingConverter
 * defaults and narrow the result to a List, allocationSize estimates bytes through listSize, and
 * write and read walk each pair first then second.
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

public final class StringPairListConverter implements LiftingConverter {
    public static final StringPairListConverter INSTANCE = new StringPairListConverter();

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (List) LiftingConverter.super.lift(byValue);
    }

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
            unnamed.StringPair sp = (unnamed.StringPair) it.next();
            // A null pair throws NullPointerException before any of its strings are written.
            sp.getClass();
            StringConverter2.INSTANCE.writeString(sp.first, buffer);
            StringConverter2.INSTANCE.writeString(sp.second, buffer);
        }
    }

    public final long listSize(List list) {
        list.getClass();
        ArrayList sizes = new ArrayList<>(CollectionUtils2.sizeOf(list));
        for (Object o : list) {
            unnamed.StringPair sp = (unnamed.StringPair) o;
            sp.getClass();
            // Each string is budgeted at three bytes per char plus a 4-byte prefix; the pair ("a",
            // "bc") gives 7 + 10 = 17, with no extra 8 since a pair carries no long.
            long size = sp.first.length() * 3L + 4L;
            BufferUtils.addSize(BufferUtils.addStringSize(sp.second.length(), 3L, 4L, size), sizes);
        }
        // Adds 4 for the element count, so an empty list estimates 4.
        return Sizes.totalSize(sizes) + 4L;
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int size = buffer.getInt();

        List<unnamed.StringPair> result = new ArrayList<unnamed.StringPair>(size);
        for (int i = 0; i < size; i++) {
            // first is decoded inline while second goes through BufferUtils.readString; both start
            // from a 4-byte length followed by that many UTF-8 bytes.
            byte[] firstBytes = new byte[buffer.getInt()];
            buffer.get(firstBytes);
            Charset charset = Charsets.UTF_8;
            String first = new String(firstBytes, charset);
            byte[] secondBytes = new byte[buffer.getInt()];
            String second = BufferUtils.readString(buffer, secondBytes, secondBytes, charset);

            unnamed.StringPair sp = new unnamed.StringPair();
            sp.first = first;
            sp.second = second;
            result.add(sp);
        }
        return result;
    }
}
