/*
 * Packs a LocalImage list into a buffer as an Int count plus the elements in order, and unpacks it
 * the same way, using FfiConverterTypeLocalImage for each element.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterSequenceTypeLocalImage: FfiConverterRustBuffer<List<LocalImage>> {
    override fun read(buf: ByteBuffer): List<LocalImage> {
        val len = buf.getInt()
        return List<LocalImage>(len) {
            FfiConverterTypeLocalImage.read(buf)
        }
    }

    override fun allocationSize(value: List<LocalImage>): ULong {
        // The count takes one 4-byte Int, matching the putInt in write and the getInt in read.
        val sizeForLength = 4UL
        // Item sizes are summed as ULong. For example, two items
        // of 8 and 12 bytes give 20.
        val sizeForItems = value.map { FfiConverterTypeLocalImage.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LocalImage>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeLocalImage.write(it, buf)
        }
    }
}
