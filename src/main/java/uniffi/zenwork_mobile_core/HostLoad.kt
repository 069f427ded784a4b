/*
 * Reports one computer's load across the native boundary. HostLoad pairs a host id and an online
 * flag with counts of running and waiting sessions, and FfiConverterTypeHostLoad encodes and
 * decodes it field by field in that fixed order.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

data class HostLoad (
    var `hostId`: kotlin.String, 
    var `online`: kotlin.Boolean, 
    /**
     * Sessions running on this computer.
     */
    var `running`: kotlin.UInt, 
    /**
     * Sessions waiting for a worker slot.
     */
    var `waiting`: kotlin.UInt
) {
    companion object
}

public object FfiConverterTypeHostLoad: FfiConverterRustBuffer<HostLoad> {
    override fun read(buf: ByteBuffer): HostLoad {
        return HostLoad(
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    /**
     * The size is the sum of each field's encoded size, so the buffer handed to write fits exactly
     * these four fields.
     */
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
