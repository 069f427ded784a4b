/*
 * Converts a FileChangesView to and from a ByteBuffer. It holds totals for files, additions and
 * deletions, followed by its FileChangeItem list, which is handled by the sequence converter.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeFileChangesView: FfiConverterRustBuffer<FileChangesView> {
  override fun read(buf: ByteBuffer): FileChangesView {
    return FileChangesView(
      FfiConverterUInt.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterSequenceTypeFileChangeItem.read(buf),
    )
  }

  /**
   * Unlike the three counts, the items term depends on the list's contents. A longer or larger
   * list raises the total.
   */
  override fun allocationSize(value: FileChangesView) = (
      FfiConverterUInt.allocationSize(value.`files`) +
      FfiConverterUInt.allocationSize(value.`additions`) +
      FfiConverterUInt.allocationSize(value.`deletions`) +
      FfiConverterSequenceTypeFileChangeItem.allocationSize(value.`items`)
  )

  override fun write(value: FileChangesView, buf: ByteBuffer) {
      FfiConverterUInt.write(value.`files`, buf)
      FfiConverterUInt.write(value.`additions`, buf)
      FfiConverterUInt.write(value.`deletions`, buf)
      FfiConverterSequenceTypeFileChangeItem.write(value.`items`, buf)
  }
}
