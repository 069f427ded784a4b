/*
 * Encodes a LinkRoute as two booleans, lan then ipv6, and reads them back by position. Because
 * both fields share a type, swapping the order in only read or only write would exchange the flags
 * without any error.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterTypeLinkRoute : FfiConverterRustBuffer<LinkRoute> {
    override fun read(buf: ByteBuffer): LinkRoute = LinkRoute(
        FfiConverterBoolean.read(buf),
        FfiConverterBoolean.read(buf),
    )

    override fun allocationSize(value: LinkRoute) = (
            FfiConverterBoolean.allocationSize(value.`lan`) +
                    FfiConverterBoolean.allocationSize(value.`ipv6`)
            )

    override fun write(value: LinkRoute, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.`lan`, buf)
        FfiConverterBoolean.write(value.`ipv6`, buf)
    }
}
