/*
 * Converts a ComputerLoad record to and from a ByteBuffer as twelve fields placed one after
 * another, each through its own per-type converter. read pulls the fields in a fixed order and
 * passes them to the ComputerLoad constructor. write emits the same fields in the same order.
 * allocationSize adds up each field's own size, so a buffer can be sized before write. All three
 * orders must stay identical, because a field moved in one but not the others shifts every later
 * value and misreads the rest of the buffer.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterTypeComputerLoad: FfiConverterRustBuffer<ComputerLoad> {
    override fun read(buf: ByteBuffer): ComputerLoad {
        // The arguments are positional, so their order must also match the constructor's parameter
        // order. memoryUsed, memoryTotal, swapUsed and swapTotal are all ULong, so swapping any of
        // them here would still decode without error but put the values in the wrong fields.
        return ComputerLoad(
            FfiConverterOptionalString.read(buf),
            FfiConverterFloat.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterOptionalDouble.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterSequenceTypeProcessLoad.read(buf),
        )
    }

    override fun allocationSize(value: ComputerLoad) = (
            FfiConverterOptionalString.allocationSize(value.`hostName`) +
            FfiConverterFloat.allocationSize(value.`cpuPercent`) +
            FfiConverterUInt.allocationSize(value.`cpuCores`) +
            FfiConverterOptionalDouble.allocationSize(value.`loadAverage`) +
            FfiConverterULong.allocationSize(value.`memoryUsed`) +
            FfiConverterULong.allocationSize(value.`memoryTotal`) +
            FfiConverterULong.allocationSize(value.`swapUsed`) +
            FfiConverterULong.allocationSize(value.`swapTotal`) +
            FfiConverterOptionalULong.allocationSize(value.`diskAvailable`) +
            FfiConverterOptionalULong.allocationSize(value.`diskTotal`) +
            FfiConverterOptionalULong.allocationSize(value.`uptimeSeconds`) +
            FfiConverterSequenceTypeProcessLoad.allocationSize(value.`topProcesses`)
    )

    override fun write(value: ComputerLoad, buf: ByteBuffer) {
            FfiConverterOptionalString.write(value.`hostName`, buf)
            FfiConverterFloat.write(value.`cpuPercent`, buf)
            FfiConverterUInt.write(value.`cpuCores`, buf)
            FfiConverterOptionalDouble.write(value.`loadAverage`, buf)
            FfiConverterULong.write(value.`memoryUsed`, buf)
            FfiConverterULong.write(value.`memoryTotal`, buf)
            FfiConverterULong.write(value.`swapUsed`, buf)
            FfiConverterULong.write(value.`swapTotal`, buf)
            FfiConverterOptionalULong.write(value.`diskAvailable`, buf)
            FfiConverterOptionalULong.write(value.`diskTotal`, buf)
            FfiConverterOptionalULong.write(value.`uptimeSeconds`, buf)
            FfiConverterSequenceTypeProcessLoad.write(value.`topProcesses`, buf)
    }
}
