/*
 * Describes a link's route as two flags, LAN and IPv6, and converts it to and from a ByteBuffer
 * for the native library.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

data class LinkRoute (
    var `lan`: kotlin.Boolean, 
    var `ipv6`: kotlin.Boolean
) {
    companion object
}

public object FfiConverterTypeLinkRoute: FfiConverterRustBuffer<LinkRoute> {
    override fun read(buf: ByteBuffer): LinkRoute {
        // The first boolean is lan and the second is ipv6, so swapping the write order would
        // silently exchange them.
        return LinkRoute(
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: LinkRoute) = (
            FfiConverterBoolean.allocationSize(value.`lan`) +
            FfiConverterBoolean.allocationSize(value.`ipv6`)
    )

    override fun write(value: LinkRoute, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.`lan`, buf)
        FfiConverterBoolean.write(value.`ipv6`, buf)
    }
}
