/*
 * Moves a StepCounts of seven unsigned counters (read, search, edit, command, web, agent and
 * other) through a ByteBuffer. The read, size and write methods each visit the counters in that
 * same order. Reading is purely positional, so reordering one method without the others would
 * shift every later value into the wrong counter.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeStepCounts: FfiConverterRustBuffer<StepCounts> {
    override fun read(buf: ByteBuffer): StepCounts {
        return StepCounts(
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    /**
     * The size is the sum of the seven sizes that FfiConverterUInt reports, one per counter.
     */
    override fun allocationSize(value: StepCounts): ULong = (
            FfiConverterUInt.allocationSize(value.`read`) +
            FfiConverterUInt.allocationSize(value.`search`) +
            FfiConverterUInt.allocationSize(value.`edit`) +
            FfiConverterUInt.allocationSize(value.`command`) +
            FfiConverterUInt.allocationSize(value.`web`) +
            FfiConverterUInt.allocationSize(value.`agent`) +
            FfiConverterUInt.allocationSize(value.`other`)
    )

    override fun write(value: StepCounts, buf: ByteBuffer) {
            FfiConverterUInt.write(value.`read`, buf)
            FfiConverterUInt.write(value.`search`, buf)
            FfiConverterUInt.write(value.`edit`, buf)
            FfiConverterUInt.write(value.`command`, buf)
            FfiConverterUInt.write(value.`web`, buf)
            FfiConverterUInt.write(value.`agent`, buf)
            FfiConverterUInt.write(value.`other`, buf)
    }
}
