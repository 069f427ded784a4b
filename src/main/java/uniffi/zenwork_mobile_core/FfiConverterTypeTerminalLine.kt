/*
 * A TerminalLine has only one field, its runs, a sequence of TerminalRun, so reading, sizing and
 * writing all pass straight to the sequence converter.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeTerminalLine: FfiConverterRustBuffer<TerminalLine> {
  override fun read(buf: ByteBuffer): TerminalLine {
    return TerminalLine(
      FfiConverterSequenceTypeTerminalRun.read(buf),
      )
  }

  override fun allocationSize(value: TerminalLine) = (
      FfiConverterSequenceTypeTerminalRun.allocationSize(value.runs)
  )

  override fun write(value: TerminalLine, buf: ByteBuffer) {
    FfiConverterSequenceTypeTerminalRun.write(value.runs, buf)
  }
}
