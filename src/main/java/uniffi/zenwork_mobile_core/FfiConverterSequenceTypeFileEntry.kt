/*
 * Reads and writes List<FileEntry> in a RustBuffer through FfiConverterTypeFileEntry. All three
 * methods walk the items in list order, after the count.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

/**
 * A 4-byte count, then each item in order.
 */
public object FfiConverterSequenceTypeFileEntry: FfiConverterRustBuffer<List<FileEntry>> {
    override fun read(buf: ByteBuffer): List<FileEntry> {
        val len = buf.getInt()
        // List(len) runs the initializer for indices 0 until len in order, so the items come back
        // in buffer order. A count of 0 gives an empty list.
        return List<FileEntry>(len) {
            FfiConverterTypeFileEntry.read(buf)
        }
    }

    /**
     * Sums each entry's own size on top of the count. An empty list needs just 4 bytes.
     */
    override fun allocationSize(value: List<FileEntry>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeFileEntry.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<FileEntry>, buf: ByteBuffer) {
        // The size goes out as a signed Int, matching getInt in read.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeFileEntry.write(it, buf)
        }
    }
}
