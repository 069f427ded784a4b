package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

/**
 * read, allocationSize and write must agree on one layout: a 4-byte count followed by the
 * items. Changing one of them means changing the others.
 */
object FfiConverterSequenceTypePendingInteractionView: FfiConverterRustBuffer<List<PendingInteractionView>> {
    override fun read(buf: ByteBuffer): List<PendingInteractionView> {
        val len = buf.getInt()
        return List<PendingInteractionView>(len) {
            FfiConverterTypePendingInteractionView.read(buf)
        }
    }

    override fun allocationSize(value: List<PendingInteractionView>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypePendingInteractionView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PendingInteractionView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypePendingInteractionView.write(it, buf)
        }
    }
}
