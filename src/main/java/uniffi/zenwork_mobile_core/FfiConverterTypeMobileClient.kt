/*
 * Passes a MobileClient across the boundary as a Long handle rather than as serialized fields.
 * read and write reuse lift and lower around a single 8-byte long.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeMobileClient: FfiConverter<MobileClient, Long> {
    override fun lower(value: MobileClient): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): MobileClient {
        return MobileClient(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): MobileClient {
        // The handle is serialized as a plain 8-byte value.
        return lift(buf.getLong())
    }

    /**
     * Fixed at 8 because write emits exactly one putLong.
     */
    override fun allocationSize(value: MobileClient) = 8UL

    override fun write(value: MobileClient, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
