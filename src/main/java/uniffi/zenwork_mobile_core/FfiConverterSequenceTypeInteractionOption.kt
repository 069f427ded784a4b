/*
 * Encodes and decodes an InteractionOption list as an Int count and then its elements in list
 * order, each one through FfiConverterTypeInteractionOption.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterSequenceTypeInteractionOption: FfiConverterRustBuffer<List<InteractionOption>> {
    override fun read(buf: ByteBuffer): List<InteractionOption> {
        val len = buf.getInt()
        return List<InteractionOption>(len) {
            FfiConverterTypeInteractionOption.read(buf)
        }
    }

    override fun allocationSize(value: List<InteractionOption>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeInteractionOption.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<InteractionOption>, buf: ByteBuffer) {
        // The count goes first so read knows how many elements follow, and the put calls throw
        // BufferOverflowException if buf lacks room.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeInteractionOption.write(it, buf)
        }
    }
}
