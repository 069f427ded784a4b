/*
 * Encodes and decodes lists of ProcessLoad in a byte buffer as a 4-byte count followed by each
 * element, with FfiConverterTypeProcessLoad handling every element.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterSequenceTypeProcessLoad: FfiConverterRustBuffer<List<ProcessLoad>> {
    override fun read(buf: ByteBuffer): List<ProcessLoad> {
        val len = buf.getInt()
        return List<ProcessLoad>(len) {
            FfiConverterTypeProcessLoad.read(buf)
        }
    }

    override fun allocationSize(value: List<ProcessLoad>): ULong {
        val sizeForLength = 4UL
        // For elements of 12 and 8 bytes the total is 4 + 20 = 24, and an empty list takes 4.
        val sizeForItems = value.map { FfiConverterTypeProcessLoad.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ProcessLoad>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeProcessLoad.write(it, buf)
        }
    }
}
