/*
 * Converts a FileEntry to and from a ByteBuffer as name, path and the isDirectory Boolean. read,
 * write and allocationSize all keep the same order.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeFileEntry: FfiConverterRustBuffer<FileEntry> {
  override fun read(buf: ByteBuffer): FileEntry {
    // name and path are both strings. Reading them in a different order from write would not fail
    // but would swap them.
    return FileEntry(
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterBoolean.read(buf),
    )
  }

  override fun allocationSize(value: FileEntry) = (
      FfiConverterString.allocationSize(value.`name`) +
      FfiConverterString.allocationSize(value.`path`) +
      FfiConverterBoolean.allocationSize(value.`isDirectory`)
  )

  override fun write(value: FileEntry, buf: ByteBuffer) {
      FfiConverterString.write(value.`name`, buf)
      FfiConverterString.write(value.`path`, buf)
      FfiConverterBoolean.write(value.`isDirectory`, buf)
  }
}
