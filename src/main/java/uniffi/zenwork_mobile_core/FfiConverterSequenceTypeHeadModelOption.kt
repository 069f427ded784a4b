/*
 * Serializes a list of HeadModelOption values as a 4-byte count followed by each element in order,
 * with FfiConverterTypeHeadModelOption handling every element.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterSequenceTypeHeadModelOption: FfiConverterRustBuffer<List<HeadModelOption>> {
    override fun read(buf: ByteBuffer): List<HeadModelOption> {
        val len = buf.getInt()
        // List(len) throws on a negative count, and a count of 0 yields an empty list without
        // reading any further.
        return List<HeadModelOption>(len) {
            FfiConverterTypeHeadModelOption.read(buf)
        }
    }

    override fun allocationSize(value: List<HeadModelOption>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeHeadModelOption.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<HeadModelOption>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeHeadModelOption.write(it, buf)
        }
    }
}
