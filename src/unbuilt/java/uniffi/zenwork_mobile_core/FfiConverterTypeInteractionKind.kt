/*
 * Maps InteractionKind to a 4-byte int equal to ordinal plus one, so the first constant is 1 on
 * the wire. read subtracts one, and 0 or any value past the last constant becomes a
 * RuntimeException.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterTypeInteractionKind : FfiConverterRustBuffer<InteractionKind> {
    override fun read(buf: ByteBuffer) =
        try {
            InteractionKind.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }

    override fun allocationSize(value: InteractionKind) = 4UL

    override fun write(value: InteractionKind, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
