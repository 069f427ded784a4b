/*
 * Carries a StepView through a ByteBuffer in a fixed order: three plain strings, then category and
 * status as enum ints through their own converters, then optional output, optional duration and
 * optional error. The read, allocationSize and write methods share this one field order. Because
 * read fills the constructor by position, all three must change together.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeStepView: FfiConverterRustBuffer<StepView> {
    override fun read(buf: ByteBuffer): StepView {
        return StepView(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeStepCategory.read(buf),
            FfiConverterTypeStepStatus.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalDouble.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * Sums the field sizes; category and status each add the fixed 4 bytes that their converters
     * report.
     */
    override fun allocationSize(value: StepView): ULong = (
            FfiConverterString.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`toolName`) +
            FfiConverterString.allocationSize(value.`subject`) +
            FfiConverterTypeStepCategory.allocationSize(value.`category`) +
            FfiConverterTypeStepStatus.allocationSize(value.`status`) +
            FfiConverterOptionalString.allocationSize(value.`output`) +
            FfiConverterOptionalDouble.allocationSize(value.`durationMs`) +
            FfiConverterOptionalString.allocationSize(value.`error`)
    )

    override fun write(value: StepView, buf: ByteBuffer) {
            FfiConverterString.write(value.`id`, buf)
            FfiConverterString.write(value.`toolName`, buf)
            FfiConverterString.write(value.`subject`, buf)
            // Enums are written as ordinal plus one, so reordering the StepCategory or StepStatus
            // constants changes the values sent.
            FfiConverterTypeStepCategory.write(value.`category`, buf)
            FfiConverterTypeStepStatus.write(value.`status`, buf)
            FfiConverterOptionalString.write(value.`output`, buf)
            FfiConverterOptionalDouble.write(value.`durationMs`, buf)
            FfiConverterOptionalString.write(value.`error`, buf)
    }
}
