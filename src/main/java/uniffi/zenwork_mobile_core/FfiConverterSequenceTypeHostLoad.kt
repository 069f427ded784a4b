/*
 * Moves a HostLoad list through a buffer as an Int count followed by the elements, with
 * FfiConverterTypeHostLoad coding each one.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterSequenceTypeHostLoad: FfiConverterRustBuffer<List<HostLoad>> {
    override fun read(buf: ByteBuffer): List<HostLoad> {
        val len = buf.getInt()
        // Elements are read in stored order, and each call advances the buffer position past one
        // HostLoad.
        return List<HostLoad>(len) {
            FfiConverterTypeHostLoad.read(buf)
        }
    }

    override fun allocationSize(value: List<HostLoad>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeHostLoad.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<HostLoad>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeHostLoad.write(it, buf)
        }
    }
}
