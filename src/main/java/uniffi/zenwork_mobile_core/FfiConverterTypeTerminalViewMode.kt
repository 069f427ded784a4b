/*
 * Encodes TerminalViewMode as a 4-byte int equal to ordinal plus one, so the first entry is 1;
 * read subtracts one, and 0 or out-of-range values raise RuntimeException.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeTerminalViewMode: FfiConverterRustBuffer<TerminalViewMode> {
    override fun read(buf: ByteBuffer) = try {
        TerminalViewMode.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: TerminalViewMode) = 4UL

    override fun write(value: TerminalViewMode, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
