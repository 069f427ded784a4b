/*
 * Codes a HeadOption list as an Int count followed by the elements back to back, each one handled
 * by FfiConverterTypeHeadOption.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterSequenceTypeHeadOption: FfiConverterRustBuffer<List<HeadOption>> {
    override fun read(buf: ByteBuffer): List<HeadOption> {
        val len = buf.getInt()
        return List<HeadOption>(len) {
            FfiConverterTypeHeadOption.read(buf)
        }
    }

    override fun allocationSize(value: List<HeadOption>): ULong {
        val sizeForLength = 4UL
        // For example, an empty list needs 4 bytes, and two items of 6 and 9 bytes need 4 + 15 =
        // 19.
        val sizeForItems = value.map { FfiConverterTypeHeadOption.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<HeadOption>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeHeadOption.write(it, buf)
        }
    }
}
