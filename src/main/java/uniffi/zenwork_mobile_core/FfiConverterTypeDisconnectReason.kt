/*
 * Encodes a DisconnectReason as a 4-byte Int equal to its ordinal plus one. Reordering the enum
 * constants therefore changes their wire values.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeDisconnectReason: FfiConverterRustBuffer<DisconnectReason> {
  override fun read(buf: ByteBuffer) = try {
      // A wire value of 0 gives index -1, and a value above the count overruns the array. Both
      // cases are rethrown as a RuntimeException.
      DisconnectReason.values()[buf.getInt() - 1]
  } catch (e: IndexOutOfBoundsException) {
      throw RuntimeException("invalid enum value, something is very wrong!!", e)
  }

  override fun allocationSize(value: DisconnectReason) = 4UL

  override fun write(value: DisconnectReason, buf: ByteBuffer) {
      buf.putInt(value.ordinal + 1)
  }
}
