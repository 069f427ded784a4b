/*
 * Converts List<TaskSummary> to and from a buffer layout of a 4-byte count plus each element
 * written by FfiConverterTypeTaskSummary.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterSequenceTypeTaskSummary: FfiConverterRustBuffer<List<TaskSummary>> {
    override fun read(buf: ByteBuffer): List<TaskSummary> {
        val len = buf.getInt()
        return List<TaskSummary>(len) {
            FfiConverterTypeTaskSummary.read(buf)
        }
    }

    override fun allocationSize(value: List<TaskSummary>): ULong {
        val sizeForLength = 4UL
        // Sizes are summed per element, so elements may differ in length; three elements of 5
        // bytes give 4 + 15 = 19.
        val sizeForItems = value.map { FfiConverterTypeTaskSummary.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<TaskSummary>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTaskSummary.write(it, buf)
        }
    }
}
