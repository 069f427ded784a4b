/*
 * Handles lists of TerminalLine as a 4-byte count followed by every element in order, using
 * FfiConverterTypeTerminalLine per element.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterSequenceTypeTerminalLine: FfiConverterRustBuffer<List<TerminalLine>> {
    override fun read(buf: ByteBuffer): List<TerminalLine> {
        val len = buf.getInt()
        return List<TerminalLine>(len) {
            FfiConverterTypeTerminalLine.read(buf)
        }
    }

    override fun allocationSize(value: List<TerminalLine>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeTerminalLine.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<TerminalLine>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            // Elements are written in list order, the same order read rebuilds them in, so indices
            // survive the round trip.
            FfiConverterTypeTerminalLine.write(it, buf)
        }
    }
}
