package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeEndpoint : FfiConverterRustBuffer<Endpoint>{
    override fun read(buf: ByteBuffer): Endpoint {
        // Tags 1 to 4 must match those used in write. Any other tag, including 0, throws instead
        // of picking a variant.
        return when(buf.getInt()) {
            // A variant's fields follow its tag with no length prefix, so their order must match
            // write exactly.
            1 -> Endpoint.Pairing(
                FfiConverterString.read(buf),
                FfiConverterOptionalTypeDirectRoute.read(buf),
                )
            2 -> Endpoint.Direct(
                FfiConverterString.read(buf),
                FfiConverterOptionalString.read(buf),
                )
            3 -> Endpoint.Invite(
                FfiConverterString.read(buf),
                )
            // Routed always reads a DirectRoute, while Pairing reads its route through the
            // optional converter.
            4 -> Endpoint.Routed(
                FfiConverterTypeDirectRoute.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * This when has no else, so a new Endpoint variant will not compile until it gets a size here.
     * Each variant costs a 4-byte tag plus its fields. For example, Routed is 4 bytes more than
     * its DirectRoute alone.
     */
    override fun allocationSize(value: Endpoint) = when(value) {
        is Endpoint.Pairing -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.`joinUrl`)
                + FfiConverterOptionalTypeDirectRoute.allocationSize(value.`direct`)
            )
        }
        is Endpoint.Direct -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.`url`)
                + FfiConverterOptionalString.allocationSize(value.`token`)
            )
        }
        is Endpoint.Invite -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.`payload`)
            )
        }
        is Endpoint.Routed -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeDirectRoute.allocationSize(value.`route`)
            )
        }
    }

    override fun write(value: Endpoint, buf: ByteBuffer) {
        when(value) {
            is Endpoint.Pairing -> {
                buf.putInt(1)
                FfiConverterString.write(value.`joinUrl`, buf)
                FfiConverterOptionalTypeDirectRoute.write(value.`direct`, buf)
                Unit
            }
            is Endpoint.Direct -> {
                buf.putInt(2)
                FfiConverterString.write(value.`url`, buf)
                FfiConverterOptionalString.write(value.`token`, buf)
                Unit
            }
            is Endpoint.Invite -> {
                buf.putInt(3)
                FfiConverterString.write(value.`payload`, buf)
                Unit
            }
            is Endpoint.Routed -> {
                buf.putInt(4)
                FfiConverterTypeDirectRoute.write(value.`route`, buf)
                Unit
            }
        }
    }
}
