/*
 * Converts one TerminalRun in a single order for read, allocationSize and write: its text,
 * optional foreground and background UInts, then five Boolean flags.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeTerminalRun: FfiConverterRustBuffer<TerminalRun> {
  override fun read(buf: ByteBuffer): TerminalRun {
    // The five Booleans look alike in the buffer, so only position decides which one becomes bold,
    // dim, italic, underline or inverse; swapping two lines here would silently swap styles.
    return TerminalRun(
      FfiConverterString.read(buf),
      FfiConverterOptionalUInt.read(buf),
      FfiConverterOptionalUInt.read(buf),
      FfiConverterBoolean.read(buf),
      FfiConverterBoolean.read(buf),
      FfiConverterBoolean.read(buf),
      FfiConverterBoolean.read(buf),
      FfiConverterBoolean.read(buf),
      )
  }

  /**
   * Each term must match one write call below, one to one, so the summed size equals the bytes
   * written.
   */
  override fun allocationSize(value: TerminalRun) = (
      FfiConverterString.allocationSize(value.text) +
      FfiConverterOptionalUInt.allocationSize(value.fg) +
      FfiConverterOptionalUInt.allocationSize(value.bg) +
      FfiConverterBoolean.allocationSize(value.bold) +
      FfiConverterBoolean.allocationSize(value.dim) +
      FfiConverterBoolean.allocationSize(value.italic) +
      FfiConverterBoolean.allocationSize(value.underline) +
      FfiConverterBoolean.allocationSize(value.inverse)
  )

  override fun write(value: TerminalRun, buf: ByteBuffer) {
    FfiConverterString.write(value.text, buf)
    FfiConverterOptionalUInt.write(value.fg, buf)
    FfiConverterOptionalUInt.write(value.bg, buf)
    FfiConverterBoolean.write(value.bold, buf)
    FfiConverterBoolean.write(value.dim, buf)
    FfiConverterBoolean.write(value.italic, buf)
    FfiConverterBoolean.write(value.underline, buf)
    FfiConverterBoolean.write(value.inverse, buf)
  }
}
