/*
 * Reads and writes List<FileChangeItem> in a RustBuffer through FfiConverterTypeFileChangeItem.
 * All three methods walk the items in list order, after the count.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

/**
 * A 4-byte count, then each item in order.
 */
public object FfiConverterSequenceTypeFileChangeItem: FfiConverterRustBuffer<List<FileChangeItem>> {
    override fun read(buf: ByteBuffer): List<FileChangeItem> {
        val len = buf.getInt()
        // List(len) runs the initializer for indices 0 until len in order, so the items come back
        // in buffer order. A count of 0 gives an empty list.
        return List<FileChangeItem>(len) {
            FfiConverterTypeFileChangeItem.read(buf)
        }
    }

    /**
     * Sums each item's own size on top of the count. An empty list needs just 4 bytes.
     */
    override fun allocationSize(value: List<FileChangeItem>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeFileChangeItem.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<FileChangeItem>, buf: ByteBuffer) {
        // The size goes out as a signed Int, matching getInt in read.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeFileChangeItem.write(it, buf)
        }
    }
}
