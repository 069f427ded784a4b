/*
 * Reads and writes List<ClaudeMessage> in a RustBuffer through FfiConverterTypeClaudeMessage. All
 * three methods walk the items in list order, after the count.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

/**
 * A 4-byte count, then each item in order.
 */
public object FfiConverterSequenceTypeClaudeMessage: FfiConverterRustBuffer<List<ClaudeMessage>> {
    override fun read(buf: ByteBuffer): List<ClaudeMessage> {
        val len = buf.getInt()
        // List(len) runs the initializer for indices 0 until len in order, so the items come back
        // in buffer order. A count of 0 gives an empty list.
        return List<ClaudeMessage>(len) {
            FfiConverterTypeClaudeMessage.read(buf)
        }
    }

    /**
     * Sums each message's own size on top of the count. An empty list needs just 4 bytes.
     */
    override fun allocationSize(value: List<ClaudeMessage>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeClaudeMessage.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ClaudeMessage>, buf: ByteBuffer) {
        // The size goes out as a signed Int, matching getInt in read.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeClaudeMessage.write(it, buf)
        }
    }
}
