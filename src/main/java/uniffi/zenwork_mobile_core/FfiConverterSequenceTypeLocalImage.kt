package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterSequenceTypeLocalImage: FfiConverterRustBuffer<List<LocalImage>> {
    override fun read(buf: ByteBuffer): List<LocalImage> {
        val len = buf.getInt()
        return List<LocalImage>(len) {
            FfiConverterTypeLocalImage.read(buf)
        }
    }

    override fun allocationSize_I7RO_PI(value: List<LocalImage>): Long {
        val sizeForLength = 4L
        // Item sizes are summed as ULong and then converted back to Long. For example, two items
        // of 8 and 12 bytes give 20.
        val sizeForItems = value.map { FfiConverterTypeLocalImage.allocationSize_I7RO_PI(it).toULong() }.sum().toLong()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LocalImage>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeLocalImage.write(it, buf)
        }
    }
}
