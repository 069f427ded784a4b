/*
 * Converts a TaskSummary to and from a flat byte buffer by handing each of its thirteen fields to
 * that field's own converter in one fixed sequence: address, three strings, a UInt, a Double, the
 * bucket, a Boolean, two UInts and three optional strings. The buffer carries no field names or
 * count, so read, allocationSize and write must all keep exactly this order.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeTaskSummary: FfiConverterRustBuffer<TaskSummary> {
  override fun read(buf: ByteBuffer): TaskSummary {
    // Arguments bind by position, so each read fills the constructor parameter in the same place;
    // reordering one line here without the matching write line shifts every later field.
    return TaskSummary(
      FfiConverterTypeTaskAddress.read(buf),
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterDouble.read(buf),
      FfiConverterTypeTaskBucket.read(buf),
      FfiConverterBoolean.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterUInt.read(buf),
      FfiConverterOptionalString.read(buf),
      FfiConverterOptionalString.read(buf),
      FfiConverterOptionalString.read(buf),
      )
  }

  /**
   * The per-field sizes add up to the bytes write puts for this value; a field added to write but
   * not here would leave the buffer too small.
   */
  override fun allocationSize(value: TaskSummary) = (
      FfiConverterTypeTaskAddress.allocationSize(value.address) +
      FfiConverterString.allocationSize(value.title) +
      FfiConverterString.allocationSize(value.projectName) +
      FfiConverterString.allocationSize(value.liveStatus) +
      FfiConverterUInt.allocationSize(value.pendingInteractions) +
      FfiConverterDouble.allocationSize(value.lastActivityAt) +
      FfiConverterTypeTaskBucket.allocationSize(value.bucket) +
      FfiConverterBoolean.allocationSize(value.offline) +
      FfiConverterUInt.allocationSize(value.pendingPermissions) +
      FfiConverterUInt.allocationSize(value.pendingQuestions) +
      FfiConverterOptionalString.allocationSize(value.model) +
      FfiConverterOptionalString.allocationSize(value.preview) +
      FfiConverterOptionalString.allocationSize(value.pendingInteractionId)
  )

  override fun write(value: TaskSummary, buf: ByteBuffer) {
    FfiConverterTypeTaskAddress.write(value.address, buf)
    FfiConverterString.write(value.title, buf)
    FfiConverterString.write(value.projectName, buf)
    FfiConverterString.write(value.liveStatus, buf)
    FfiConverterUInt.write(value.pendingInteractions, buf)
    FfiConverterDouble.write(value.lastActivityAt, buf)
    FfiConverterTypeTaskBucket.write(value.bucket, buf)
    FfiConverterBoolean.write(value.offline, buf)
    FfiConverterUInt.write(value.pendingPermissions, buf)
    FfiConverterUInt.write(value.pendingQuestions, buf)
    FfiConverterOptionalString.write(value.model, buf)
    FfiConverterOptionalString.write(value.preview, buf)
    FfiConverterOptionalString.write(value.pendingInteractionId, buf)
  }
}
