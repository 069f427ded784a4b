package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

/**
 * read, allocationSize_I7RO_PI and write must agree on one layout: a 4-byte count followed by the
 * items. Changing one of them means changing the others.
 */
object FfiConverterSequenceTypePendingInteractionView: FfiConverterRustBuffer<List<PendingInteractionView>> {
    override fun read(buf: ByteBuffer): List<PendingInteractionView> {
        val len = buf.getInt()
        return List<PendingInteractionView>(len) {
            FfiConverterTypePendingInteractionView.read(buf)
        }
    }

    override fun allocationSize_I7RO_PI(value: List<PendingInteractionView>): Long {
        val sizeForLength = 4L
        val sizeForItems = value.map { FfiConverterTypePendingInteractionView.allocationSize_I7RO_PI(it).toULong() }.sum().toLong()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PendingInteractionView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypePendingInteractionView.write(it, buf)
        }
    }
}
