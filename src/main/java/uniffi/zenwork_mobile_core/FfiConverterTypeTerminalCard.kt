/*
 * Serializes a TerminalCard as eight fields in a fixed order: id, title, three optional strings,
 * cwd, an optional Boolean and an optional note. read, allocationSize and write each walk this
 * same sequence.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeTerminalCard: FfiConverterRustBuffer<TerminalCard> {
  override fun read(buf: ByteBuffer): TerminalCard {
    // Arguments are positional; kind, source, workspaceKey, running and note may come back null
    // through their Optional converters, while id, title and cwd are always present.
    return TerminalCard(
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterOptionalString.read(buf),
      FfiConverterOptionalString.read(buf),
      FfiConverterOptionalString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterOptionalBoolean.read(buf),
      FfiConverterOptionalString.read(buf),
      )
  }

  override fun allocationSize(value: TerminalCard) = (
      FfiConverterString.allocationSize(value.id) +
      FfiConverterString.allocationSize(value.title) +
      FfiConverterOptionalString.allocationSize(value.kind) +
      FfiConverterOptionalString.allocationSize(value.source) +
      FfiConverterOptionalString.allocationSize(value.workspaceKey) +
      FfiConverterString.allocationSize(value.cwd) +
      FfiConverterOptionalBoolean.allocationSize(value.running) +
      FfiConverterOptionalString.allocationSize(value.note)
  )

  /**
   * Must mirror read field for field, or a swapped pair such as kind and source decodes into each
   * other's slots.
   */
  override fun write(value: TerminalCard, buf: ByteBuffer) {
    FfiConverterString.write(value.id, buf)
    FfiConverterString.write(value.title, buf)
    FfiConverterOptionalString.write(value.kind, buf)
    FfiConverterOptionalString.write(value.source, buf)
    FfiConverterOptionalString.write(value.workspaceKey, buf)
    FfiConverterString.write(value.cwd, buf)
    FfiConverterOptionalBoolean.write(value.running, buf)
    FfiConverterOptionalString.write(value.note, buf)
  }
}
