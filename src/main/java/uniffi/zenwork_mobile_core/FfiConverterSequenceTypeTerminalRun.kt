/*
 * Encodes and decodes lists of TerminalRun as a 4-byte count then the elements, relying on
 * FfiConverterTypeTerminalRun for each one.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterSequenceTypeTerminalRun: FfiConverterRustBuffer<List<TerminalRun>> {
    override fun read(buf: ByteBuffer): List<TerminalRun> {
        val len = buf.getInt()
        return List<TerminalRun>(len) {
            FfiConverterTypeTerminalRun.read(buf)
        }
    }

    override fun allocationSize(value: List<TerminalRun>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeTerminalRun.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<TerminalRun>, buf: ByteBuffer) {
        // An empty list writes only the 4-byte count, which matches allocationSize returning 4 for
        // it.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTerminalRun.write(it, buf)
        }
    }
}
