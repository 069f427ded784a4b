/*
 * Converts a FileChangeSummary to and from a ByteBuffer as three UInt counts (files, additions,
 * deletions) followed by the reverted Boolean. read, write and allocationSize use one shared
 * order.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeFileChangeSummary: FfiConverterRustBuffer<FileChangeSummary> {
  override fun read(buf: ByteBuffer): FileChangeSummary {
    // The three counts all go through FfiConverterUInt. A mismatch with write's order would not
    // throw; it would quietly assign the values to the wrong fields.
    return FileChangeSummary(
      FfiConverterUInt.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterBoolean.read(buf),
    )
  }

  override fun allocationSize(value: FileChangeSummary) = (
      FfiConverterUInt.allocationSize(value.`files`) +
      FfiConverterUInt.allocationSize(value.`additions`) +
      FfiConverterUInt.allocationSize(value.`deletions`) +
      FfiConverterBoolean.allocationSize(value.`reverted`)
  )

  override fun write(value: FileChangeSummary, buf: ByteBuffer) {
      FfiConverterUInt.write(value.`files`, buf)
      FfiConverterUInt.write(value.`additions`, buf)
      FfiConverterUInt.write(value.`deletions`, buf)
      FfiConverterBoolean.write(value.`reverted`, buf)
  }
}
