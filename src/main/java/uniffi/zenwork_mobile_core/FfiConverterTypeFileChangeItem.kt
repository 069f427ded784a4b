/*
 * Converts a FileChangeItem to and from a ByteBuffer as a path, the addition and deletion counts,
 * and the patch text. read, write and allocationSize all share this field order.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeFileChangeItem: FfiConverterRustBuffer<FileChangeItem> {
  override fun read(buf: ByteBuffer): FileChangeItem {
    // additions precedes deletions. Both are UInt values read by the same converter, so swapping
    // them here would not throw but would silently exchange the two counts.
    return FileChangeItem(
      FfiConverterString.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterString.read(buf),
    )
  }

  override fun allocationSize(value: FileChangeItem) = (
      FfiConverterString.allocationSize(value.`path`) +
      FfiConverterUInt.allocationSize(value.`additions`) +
      FfiConverterUInt.allocationSize(value.`deletions`) +
      FfiConverterString.allocationSize(value.`patch`)
  )

  override fun write(value: FileChangeItem, buf: ByteBuffer) {
      FfiConverterString.write(value.`path`, buf)
      FfiConverterUInt.write(value.`additions`, buf)
      FfiConverterUInt.write(value.`deletions`, buf)
      FfiConverterString.write(value.`patch`, buf)
  }
}
