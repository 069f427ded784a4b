/*
 * JNA structure laid out as capacity, len and data, in that order, with ByValue and ByReference
 * forms for the two passing modes.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@Structure.FieldOrder({"capacity", "len", "data"})
public class RustBuffer extends Structure {
    public static final RustBufferHelper Companion = new RustBufferHelper();

    public long capacity;
    public long len;
    public Pointer data;

    public RustBuffer() {
        super();
    }

    /**
     * Returns the populated part of the buffer.
     */
    public final ByteBuffer asByteBuffer() {
        Pointer localData = data;
        if (localData != null) {
            // Views only len bytes from the start of data, not capacity, in big-endian order; a
            // null data pointer gives null.
            ByteBuffer buf = localData.getByteBuffer(0, len);
            if (buf != null) {
                buf.order(ByteOrder.BIG_ENDIAN);
                return buf;
            }
        }
        return null;
    }

    // Copies all three fields, so both structures then point at the same native memory.
    public final void setValue$app(RustBuffer other) {
        capacity = other.capacity;
        len = other.len;
        data = other.data;
    }

    public static final class ByValue extends RustBuffer implements Structure.ByValue {
    }

    public static final class ByReference extends RustBuffer implements Structure.ByReference {
    }
}
