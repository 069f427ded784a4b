/*
 * Encodes a LocalImage as three consecutive strings, path, fileName and mime, and decodes them
 * back into the constructor in that order.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterTypeLocalImage : FfiConverterRustBuffer<LocalImage> {
    override fun read(buf: ByteBuffer): LocalImage = LocalImage(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
    )

    override fun allocationSize(value: LocalImage) = (
            FfiConverterString.allocationSize(value.`path`) +
                    FfiConverterString.allocationSize(value.`fileName`) +
                    FfiConverterString.allocationSize(value.`mime`)
            )

    /**
     * This order must match read, because all three fields share one converter and nothing in the
     * buffer marks which string is which.
     */
    override fun write(value: LocalImage, buf: ByteBuffer) {
        FfiConverterString.write(value.`path`, buf)
        FfiConverterString.write(value.`fileName`, buf)
        FfiConverterString.write(value.`mime`, buf)
    }
}
