/*
 * Converts a Flags record as exactly four bytes, one per boolean in the order active, visible,
 * locked, hidden. Every field has a fixed width, so the size never depends on the values.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;

public final class FlagsConverter implements LiftingConverter {
    public static final FlagsConverter INSTANCE = new FlagsConverter();

    @Override
    public final long allocationSize(Object o) {
        ((unnamed.Flags) o).getClass();
        // Four boolean bytes; the getClass call above serves only to reject a null record.
        return 4L;
    }

    @Override
    public final RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
        return LiftingConverter.super.lowerIntoRustBuffer((unnamed.Flags) o);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (unnamed.Flags) LiftingConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        unnamed.Flags f = (unnamed.Flags) o;
        f.getClass();
        buffer.put(f.active ? (byte) 1 : (byte) 0);
        buffer.put(f.visible ? (byte) 1 : (byte) 0);
        buffer.put(f.locked ? (byte) 1 : (byte) 0);
        buffer.put(f.hidden ? (byte) 1 : (byte) 0);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // Java evaluates the arguments left to right, so the bytes are taken in buffer order; the
        // constructor's parameter order must match write's active, visible, locked, hidden order.
        return new unnamed.Flags(
                buffer.get() != 0,
                buffer.get() != 0,
                buffer.get() != 0,
                buffer.get() != 0);
    }
}
