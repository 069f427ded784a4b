/*
 * Maps InteractionKind to a 4-byte integer across the native boundary, numbering the entries from
 * 1 in declaration order.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

enum class InteractionKind {
    
    PERMISSION,
    QUESTION,
    OTHER;
    companion object
}


public object FfiConverterTypeInteractionKind: FfiConverterRustBuffer<InteractionKind> {
    override fun read(buf: ByteBuffer) = try {
        // Wire value 1 is PERMISSION and 3 is OTHER. Values 0 or 4 fall outside entries and become
        // a RuntimeException.
        InteractionKind.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: InteractionKind) = 4UL

    override fun write(value: InteractionKind, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
