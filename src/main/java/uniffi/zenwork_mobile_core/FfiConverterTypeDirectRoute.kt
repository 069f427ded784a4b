/*
 * Converts a DirectRoute to and from a ByteBuffer as three strings (deviceId, credential,
 * fingerprint) followed by a sequence of candidate strings. There are no field tags, so read,
 * write and allocationSize must all keep this same order.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeDirectRoute: FfiConverterRustBuffer<DirectRoute> {
  override fun read(buf: ByteBuffer): DirectRoute {
    // The arguments are positional. Their order must match both DirectRoute's constructor and the
    // order used in write.
    return DirectRoute(
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterString.read(buf),
      FfiConverterSequenceString.read(buf),
    )
  }

  override fun allocationSize(value: DirectRoute) = (
      FfiConverterString.allocationSize(value.`deviceId`) +
      FfiConverterString.allocationSize(value.`credential`) +
      FfiConverterString.allocationSize(value.`fingerprint`) +
      FfiConverterSequenceString.allocationSize(value.`candidates`)
  )

  override fun write(value: DirectRoute, buf: ByteBuffer) {
      FfiConverterString.write(value.`deviceId`, buf)
      FfiConverterString.write(value.`credential`, buf)
      FfiConverterString.write(value.`fingerprint`, buf)
      FfiConverterSequenceString.write(value.`candidates`, buf)
  }
}
