/*
 * Encodes a ConnectionPath as a 4-byte int equal to its ordinal plus one, so the first constant is
 * written as 1. Reordering the constants changes every encoded value.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeConnectionPath: FfiConverterRustBuffer<ConnectionPath> {
    override fun read(buf: ByteBuffer) = try {
        ConnectionPath.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ConnectionPath) = 4UL

    override fun write(value: ConnectionPath, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
