/*
 * Moves a HostLoad between its Kotlin form and a ByteBuffer as a host id, an online flag, then
 * running and waiting counts as UInts. read, allocationSize and write all use this same order.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterTypeHostLoad : FfiConverterRustBuffer<HostLoad> {
    /**
     * running and waiting have the same type, so only their position tells them apart: the first
     * UInt read becomes running.
     */
    override fun read(buf: ByteBuffer): HostLoad = HostLoad(
        FfiConverterString.read(buf),
        FfiConverterBoolean.read(buf),
        FfiConverterUInt.read(buf),
        FfiConverterUInt.read(buf),
    )

    override fun allocationSize(value: HostLoad) = (
            FfiConverterString.allocationSize(value.`hostId`) +
                    FfiConverterBoolean.allocationSize(value.`online`) +
                    FfiConverterUInt.allocationSize(value.`running`) +
                    FfiConverterUInt.allocationSize(value.`waiting`)
            )

    override fun write(value: HostLoad, buf: ByteBuffer) {
        FfiConverterString.write(value.`hostId`, buf)
        FfiConverterBoolean.write(value.`online`, buf)
        FfiConverterUInt.write(value.`running`, buf)
        FfiConverterUInt.write(value.`waiting`, buf)
    }
}
