/*
 * Converts one StringPairLong record laid out as two length-prefixed UTF-8 strings followed by an
 * 8-byte long. allocationSize gives a byte estimate, write emits first, second and number in that
 * order, and read decodes them in the same order.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import unnamed.BufferUtils;
import unnamed.Charsets;

public final class StringPairLongConverter implements LiftingConverter {
    public static final StringPairLongConverter INSTANCE = new StringPairLongConverter();

    @Override
    public final long allocationSize(Object o) {
        unnamed.StringPairLong spl = (unnamed.StringPairLong) o;
        // A null record throws NullPointerException here.
        spl.getClass();

        // Each string is budgeted at 3 bytes per char plus a 4-byte prefix, and 8 more covers the
        // long; first "hi" and second "abc" give 10 + 13 + 8 = 31.
        long firstSize = spl.first.length() * 3L + 4L;
        return BufferUtils.addStringSizeAndExtra(spl.second.length(), 3L, 4L, firstSize, 8L);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (unnamed.StringPairLong) LiftingConverter.super.
                liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        unnamed.StringPairLong spl = (unnamed.StringPairLong) o;
        spl.getClass();

        StringConverter2.INSTANCE.writeString(spl.first, buffer);
        StringConverter2.INSTANCE.writeString(spl.second, buffer);
        buffer.putLong(spl.number);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        byte[] firstBytes = new byte[buffer.getInt()];
        // Reads exactly as many bytes as the 4-byte prefix announced.
        buffer.get(firstBytes);
        Charset charset = Charsets.UTF_8;
        String first = new String(firstBytes, charset);
        byte[] secondBytes = new byte[buffer.getInt()];
        String second = BufferUtils.readString(buffer, secondBytes, secondBytes, charset);
        long number = buffer.getLong();

        unnamed.StringPairLong spl = new unnamed.StringPairLong();
        spl.first = first;
        spl.second = second;
        spl.number = number;
        return spl;
    }
}
