/*
 * Converts a list of WorkspaceSummary values to and from a buffer as a four-byte count followed by
 * each element, with every element handled by FfiConverterTypeWorkspaceSummary.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeWorkspaceSummary : FfiConverterRustBuffer<List<WorkspaceSummary>> {
    override fun read(buf: ByteBuffer): List<WorkspaceSummary> {
        val len = buf.getInt()
        return List<WorkspaceSummary>(len) {
            FfiConverterTypeWorkspaceSummary.read(buf)
        }
    }

    override fun allocationSize(value: List<WorkspaceSummary>): ULong {
        val sizeForLength = 4UL
        // This adds up the per-item size estimates, so an empty list reserves just the 4 count
        // bytes.
        val sizeForItems = value.sumOf { FfiConverterTypeWorkspaceSummary.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<WorkspaceSummary>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeWorkspaceSummary.write(it, buf)
        }
    }
}
