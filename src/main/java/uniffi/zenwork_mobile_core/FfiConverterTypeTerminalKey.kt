/*
 * Encodes each TerminalKey as a single Int, which is why allocationSize is a constant 4 bytes.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

/**
 * Enum converter; variants are encoded as 1-based ordinals.
 */
public object FfiConverterTypeTerminalKey: FfiConverterRustBuffer<TerminalKey> {
  /**
   * Reading 0 or any value above the variant count indexes outside values() and surfaces as a
   * RuntimeException.
   */
  override fun read(buf: ByteBuffer) = try {
    TerminalKey.values()[buf.getInt() - 1]
  } catch (e: IndexOutOfBoundsException) {
    throw RuntimeException("invalid enum value, something is very wrong!!", e)
  }

  override fun allocationSize(value: TerminalKey) = 4UL

  override fun write(value: TerminalKey, buf: ByteBuffer) {
    buf.putInt(value.ordinal + 1)
  }
}
