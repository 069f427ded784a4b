/*
 * Encodes a ProcessLoad as a name string, a Float cpuPercent and a ULong memory. read,
 * allocationSize and write all use that order.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeProcessLoad: FfiConverterRustBuffer<ProcessLoad> {
    override fun read(buf: ByteBuffer): ProcessLoad {
        // Each field uses the converter for its own type, Float for cpuPercent and ULong for
        // memory. The converter types and their order must match those used by write and
        // allocationSize.
        return ProcessLoad(
            FfiConverterString.read(buf),
            FfiConverterFloat.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: ProcessLoad) = (
            FfiConverterString.allocationSize(value.name) +
            FfiConverterFloat.allocationSize(value.cpuPercent) +
            FfiConverterULong.allocationSize(value.memory)
    )

    override fun write(value: ProcessLoad, buf: ByteBuffer) {
        FfiConverterString.write(value.name, buf)
        FfiConverterFloat.write(value.cpuPercent, buf)
        FfiConverterULong.write(value.memory, buf)
    }
}
