/*
 * Serializes LinkStats field by field into a ByteBuffer and rebuilds it in the same order:
 * connection path, optional rttMs, four ULong counters, optional route, then the quic flag.
 * allocationSize adds up each field's size so the caller can size the buffer before write runs.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterTypeLinkStats : FfiConverterRustBuffer<LinkStats> {
    /**
     * The four ULong reads are positional: they fill upBps, downBps, upTotal and downTotal in that
     * order. Swapping any two here or in write would exchange their values without any error,
     * since all four share one type.
     */
    override fun read(buf: ByteBuffer): LinkStats = LinkStats(
        FfiConverterTypeConnectionPath.read(buf),
        FfiConverterOptionalUInt.read(buf),
        FfiConverterULong.read(buf),
        FfiConverterULong.read(buf),
        FfiConverterULong.read(buf),
        FfiConverterULong.read(buf),
        FfiConverterOptionalTypeLinkRoute.read(buf),
        FfiConverterBoolean.read(buf),
    )

    override fun allocationSize(value: LinkStats) = (
            FfiConverterTypeConnectionPath.allocationSize(value.`path`) +
                    FfiConverterOptionalUInt.allocationSize(value.`rttMs`) +
                    FfiConverterULong.allocationSize(value.`upBps`) +
                    FfiConverterULong.allocationSize(value.`downBps`) +
                    FfiConverterULong.allocationSize(value.`upTotal`) +
                    FfiConverterULong.allocationSize(value.`downTotal`) +
                    FfiConverterOptionalTypeLinkRoute.allocationSize(value.`route`) +
                    FfiConverterBoolean.allocationSize(value.`quic`)
            )

    override fun write(value: LinkStats, buf: ByteBuffer) {
        FfiConverterTypeConnectionPath.write(value.`path`, buf)
        FfiConverterOptionalUInt.write(value.`rttMs`, buf)
        FfiConverterULong.write(value.`upBps`, buf)
        FfiConverterULong.write(value.`downBps`, buf)
        FfiConverterULong.write(value.`upTotal`, buf)
        FfiConverterULong.write(value.`downTotal`, buf)
        FfiConverterOptionalTypeLinkRoute.write(value.`route`, buf)
        FfiConverterBoolean.write(value.`quic`, buf)
    }
}
