/*
 * Moves lists of TerminalCard across a byte buffer as a 4-byte element count followed by the
 * elements, each handled by FfiConverterTypeTerminalCard.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer
import kotlin.ULong

public object FfiConverterSequenceTypeTerminalCard: FfiConverterRustBuffer<List<TerminalCard>> {
    override fun read(buf: ByteBuffer): List<TerminalCard> {
        // The count is read before any element, and a negative value makes List throw.
        val len = buf.getInt()
        return List<TerminalCard>(len) {
            FfiConverterTypeTerminalCard.read(buf)
        }
    }

    override fun allocationSize(value: List<TerminalCard>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeTerminalCard.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<TerminalCard>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTerminalCard.write(it, buf)
        }
    }
}
