/*
 * Serializes a list of TurnView values into a byte buffer and back, as a four-byte element count
 * followed by each element encoded in turn by FfiConverterTypeTurnView.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeTurnView : FfiConverterRustBuffer<List<TurnView>> {
    override fun read(buf: ByteBuffer): List<TurnView> {
        // The count is read before any element; a negative count makes the List constructor throw.
        val len = buf.getInt()
        return List<TurnView>(len) {
            FfiConverterTypeTurnView.read(buf)
        }
    }

    override fun allocationSize(value: List<TurnView>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeTurnView.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<TurnView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeTurnView.write(it, buf)
        }
    }
}
