/*
 * Serializes a tagged union of field values to and from a ByteBuffer. Each value is written as a
 * 4-byte tag from 1 to 6, followed by a payload specific to that variant, and readValue dispatches
 * on the same tag. computeSize gives an upper-bound byte count, so a buffer can be allocated
 * before writeValue runs. The instance methods adapt these static helpers to the LiftingConverter
 * contract. Tags, payload order and size arithmetic must change together in all three static
 * methods, or reads fall out of step with writes.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import unnamed.BufferUtils;
import unnamed.ByteValue;
import unnamed.Choice;
import unnamed.ChoiceValue;
import unnamed.DebugLog;
import unnamed.FieldValue;
import unnamed.Logger;
import unnamed.RawValue;
import unnamed.ShortPairValue;
import unnamed.StringValue;
import unnamed.TextValue;
import unnamed.wt;

public final class ValueConverter implements LiftingConverter {
    public static final ValueConverter INSTANCE = new ValueConverter();

    /**
     * Returns an upper bound made of 4 bytes of tag plus the variant's payload. String variants
     * reserve three bytes per char plus a 4-byte length, so a TextValue of "abc" gives 4 + 9 + 4 =
     * 17. An unknown subtype is reported to Logger and sized as 0.
     */
    public static long computeSize(FieldValue value) {
        FieldValue v = value;
        long size = 4;
        if (v instanceof TextValue) {
            TextValue text = (TextValue) v;
            long utf8Size = text.value.length();
            long sizeForLength = utf8Size;
            return size + (3 * sizeForLength) + 4;
        } else if (v instanceof ChoiceValue) {
            return size + 4;
        } else if (v instanceof StringValue) {
            StringValue string = (StringValue) v;
            long utf8Size2 = string.value.length();
            long sizeForLength2 = utf8Size2;
            return size + (3 * sizeForLength2) + 4;
        } else if (v instanceof RawValue) {
            RawValue raw = (RawValue) v;
            long utf8Size3 = raw.value.length();
            long sizeForLength3 = utf8Size3;
            return size + (3 * sizeForLength3) + 4;
        } else if (v instanceof ByteValue) {
            return size + 1;
        } else if (v instanceof ShortPairValue) {
            // One flag byte and two 2-byte shorts, so 9 bytes in total with the tag.
            return size + 1 + 2 + 2;
        } else {
            Logger.unhandledCase();
            return 0;
        }
    }

    /**
     * Reads the 4-byte tag, then the matching payload. String variants read a 4-byte length and
     * that many bytes, decoded with wt.a. An unknown tag is logged and yields null instead of
     * throwing, and in that case only the tag has been consumed.
     */
    public static FieldValue readValue(ByteBuffer buffer) {
        Object obj;
        int index = buffer.getInt();
        if (index == 1) {
            int len = buffer.getInt();
            byte[] bytes = new byte[len];
            buffer.get(bytes);
            obj = new TextValue(new String(bytes, wt.a));
        } else if (index != 2) {
            if (index == 3) {
                int len2 = buffer.getInt();
                byte[] bytes2 = new byte[len2];
                buffer.get(bytes2);
                obj = new StringValue(new String(bytes2, wt.a));
            } else if (index != 4) {
                if (index == 5) {
                    obj = new ByteValue(buffer.get());
                } else if (index != 6) {
                    DebugLog.error("invalid enum value, something is very wrong!!");
                    obj = null;
                } else {
                    // Java evaluates arguments left to right, so the flag byte is read before the
                    // two shorts, matching the order writeValue uses.
                    obj = new ShortPairValue(buffer.get() != 0, buffer.getShort(), buffer.getShort());
                }
            } else {
                int len3 = buffer.getInt();
                byte[] bytes3 = new byte[len3];
                buffer.get(bytes3);
                obj = new RawValue(new String(bytes3, wt.a));
            }
        } else {
            try {
                // Choice is stored as ordinal plus one, so a stored 1 maps to the first constant.
                // A stored 0, or a value past the last constant, throws IndexOutOfBoundsException,
                // which is logged and turned into null.
                obj = new ChoiceValue(Choice.values()[buffer.getInt() - 1]);
            } catch (IndexOutOfBoundsException e) {
                Logger.error("invalid enum value, something is very wrong!!", e);
                obj = null;
            }
        }
        return (FieldValue) obj;
    }

    /**
     * Writes the tag, then the payload in exactly the order readValue consumes it; readValue
     * expects each string as a 4-byte length followed by its bytes. Strings are encoded with wt.a,
     * and bad input is reported rather than replaced. An unknown subtype writes nothing after
     * Logger.unhandledCase.
     */
    public static void writeValue(FieldValue value, ByteBuffer buffer) {
        FieldValue v = value;
        if (v instanceof TextValue) {
            buffer.putInt(1);
            String it = ((TextValue) v).value;
            java.nio.charset.CharsetEncoder encoder = wt.a.newEncoder();
            CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
            ByteBuffer bytes = BufferUtils.encode(encoder, codingErrorAction, it);
            BufferUtils.writeBytes(bytes, buffer, bytes);
        } else if (v instanceof ChoiceValue) {
            buffer.putInt(2);
            // Adding one keeps stored codes at 1 or above; readValue subtracts one to recover the
            // ordinal.
            buffer.putInt(((ChoiceValue) v).value.ordinal() + 1);
        } else if (v instanceof StringValue) {
            buffer.putInt(3);
            String it3 = ((StringValue) v).value;
            java.nio.charset.CharsetEncoder encoder2 = wt.a.newEncoder();
            CodingErrorAction codingErrorAction2 = CodingErrorAction.REPORT;
            ByteBuffer bytes2 = BufferUtils.encode(encoder2, codingErrorAction2, it3);
            BufferUtils.writeBytes(bytes2, buffer, bytes2);
        } else if (v instanceof RawValue) {
            buffer.putInt(4);
            String it5 = ((RawValue) v).value;
            java.nio.charset.CharsetEncoder encoder3 = wt.a.newEncoder();
            CodingErrorAction codingErrorAction3 = CodingErrorAction.REPORT;
            ByteBuffer bytes3 = BufferUtils.encode(encoder3, codingErrorAction3, it5);
            BufferUtils.writeBytes(bytes3, buffer, bytes3);
        } else if (v instanceof ByteValue) {
            buffer.putInt(5);
            buffer.put(((ByteValue) v).value);
        } else if (v instanceof ShortPairValue) {
            buffer.putInt(6);
            // Booleans go out as a single byte, 1 or 0; readValue treats any nonzero byte as true.
            buffer.put(((ShortPairValue) v).flag ? (byte) 1 : (byte) 0);
            buffer.putShort(((ShortPairValue) v).first);
            buffer.putShort(((ShortPairValue) v).second);
        } else {
            Logger.unhandledCase();
        }
    }

    @Override
    public long allocationSize(Object o) {
        // Any object that is not a FieldValue fails here with ClassCastException.
        FieldValue value = (FieldValue) o;
        return computeSize(value);
    }

    @Override
    public Object read(ByteBuffer buffer) {
        return readValue(buffer);
    }

    @Override
    public void write(Object o, ByteBuffer buffer) {
        FieldValue value = (FieldValue) o;
        writeValue(value, buffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
        // Narrows to FieldValue before delegating to the interface default, so a wrong type fails
        // at this cast.
        FieldValue value = (FieldValue) o;
        return LiftingConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        RustBuffer.ByValue buf = value;
        return (FieldValue) LiftingConverter.super.liftFromRustBuffer(buf);
    }
}
