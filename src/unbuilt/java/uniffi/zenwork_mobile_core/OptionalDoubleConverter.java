/*
 * Writes an optional Double as a presence byte: 0 for null, or 1 followed by the eight-byte double
 * value.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;

public abstract class OptionalDoubleConverter implements LiftingConverter {
    public static void writeOptionalDouble(final Double item, final ByteBuffer buf) {
        if (item == null) {
            buf.put((byte)0);
        }
        else {
            buf.put((byte)1);
            buf.putDouble((double)item);
        }
    }
}
