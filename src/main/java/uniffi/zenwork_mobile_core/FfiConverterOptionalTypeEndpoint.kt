/*
 * Wraps FfiConverterTypeEndpoint for nullable values. read, allocationSize and write must agree on
 * the presence byte and what follows it.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

/**
 * A one-byte flag, 0 for null and 1 for a value, then the value itself.
 */
public object FfiConverterOptionalTypeEndpoint: FfiConverterRustBuffer<Endpoint?> {
    override fun read(buf: ByteBuffer): Endpoint? {
        // Any nonzero flag counts as present, and the inner read continues from the same position.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeEndpoint.read(buf)
    }

    /**
     * null needs 1 byte. A value adds whatever the inner converter reports.
     */
    override fun allocationSize(value: Endpoint?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeEndpoint.allocationSize(value)
        }
    }

    override fun write(value: Endpoint?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The flag is written before the value, matching read's order.
            buf.put(1)
            FfiConverterTypeEndpoint.write(value, buf)
        }
    }
}
