package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

/**
 * A one-byte flag, 0 for null and 1 for a value, then the value itself.
 */
public object FfiConverterOptionalTypeTerminalScreen: FfiConverterRustBuffer<TerminalScreen?> {
    override fun read(buf: ByteBuffer): TerminalScreen? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeTerminalScreen.read(buf)
    }

    override fun allocationSize(value: TerminalScreen?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeTerminalScreen.allocationSize(value)
        }
    }

    override fun write(value: TerminalScreen?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeTerminalScreen.write(value, buf)
        }
    }
}
