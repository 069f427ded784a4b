/*
 * Converts FileBytes to and from a ByteBuffer as a path string, a byte array and an optional
 * mediaType string. read, write and allocationSize all use that fixed order.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeFileBytes: FfiConverterRustBuffer<FileBytes> {
  override fun read(buf: ByteBuffer): FileBytes {
    // The fields are read positionally. If this order differed from write's, every later field
    // would be read at the wrong position.
    return FileBytes(
      FfiConverterString.read(buf),
      FfiConverterByteArray.read(buf),
      FfiConverterOptionalString.read(buf),
    )
  }

  override fun allocationSize(value: FileBytes) = (
      FfiConverterString.allocationSize(value.`path`) +
      FfiConverterByteArray.allocationSize(value.`bytes`) +
      FfiConverterOptionalString.allocationSize(value.`mediaType`)
  )

  override fun write(value: FileBytes, buf: ByteBuffer) {
      FfiConverterString.write(value.`path`, buf)
      FfiConverterByteArray.write(value.`bytes`, buf)
      FfiConverterOptionalString.write(value.`mediaType`, buf)
  }
}
