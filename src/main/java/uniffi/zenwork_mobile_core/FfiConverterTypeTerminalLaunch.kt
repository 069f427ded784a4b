/*
 * Stores a TerminalLaunch as one Int in the buffer, so its size is always 4 bytes.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

/**
 * Enum converter; variants are encoded as 1-based ordinals.
 */
public object FfiConverterTypeTerminalLaunch: FfiConverterRustBuffer<TerminalLaunch> {
  override fun read(buf: ByteBuffer) = try {
    TerminalLaunch.values()[buf.getInt() - 1]
  } catch (e: IndexOutOfBoundsException) {
    throw RuntimeException("invalid enum value, something is very wrong!!", e)
  }

  override fun allocationSize(value: TerminalLaunch) = 4UL

  override fun write(value: TerminalLaunch, buf: ByteBuffer) {
    // For example, the variant with ordinal 1 is written as 2, and read maps 2 back to
    // values()[1].
    buf.putInt(value.ordinal + 1)
  }
}
