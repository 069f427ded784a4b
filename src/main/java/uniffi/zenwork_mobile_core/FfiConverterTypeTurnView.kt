/*
 * Converts a TurnView in a fixed order of eight fields: turnId, optional userText, assistantText,
 * the steps list, stepCounts, optional state, optional fileChanges and the artifacts list. Nested
 * values go to their own converters, so this object only sequences them; read, allocationSize and
 * write must list fields identically or every later field is misread.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeTurnView: FfiConverterRustBuffer<TurnView> {
    override fun read(buf: ByteBuffer): TurnView {
        return TurnView(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceTypeStepView.read(buf),
            FfiConverterTypeStepCounts.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeFileChangeSummary.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    override fun allocationSize(value: TurnView) = (
            FfiConverterString.allocationSize(value.`turnId`) +
            FfiConverterOptionalString.allocationSize(value.`userText`) +
            FfiConverterString.allocationSize(value.`assistantText`) +
            FfiConverterSequenceTypeStepView.allocationSize(value.`steps`) +
            FfiConverterTypeStepCounts.allocationSize(value.`stepCounts`) +
            FfiConverterOptionalString.allocationSize(value.`state`) +
            FfiConverterOptionalTypeFileChangeSummary.allocationSize(value.`fileChanges`) +
            FfiConverterSequenceString.allocationSize(value.`artifacts`)
    )

    override fun write(value: TurnView, buf: ByteBuffer) {
        FfiConverterString.write(value.`turnId`, buf)
        FfiConverterOptionalString.write(value.`userText`, buf)
        FfiConverterString.write(value.`assistantText`, buf)
        FfiConverterSequenceTypeStepView.write(value.`steps`, buf)
        // stepCounts sits right after the steps list, and read expects it in exactly this
        // position.
        FfiConverterTypeStepCounts.write(value.`stepCounts`, buf)
        FfiConverterOptionalString.write(value.`state`, buf)
        // An absent fileChanges is handled by the optional converter, not here.
        FfiConverterOptionalTypeFileChangeSummary.write(value.`fileChanges`, buf)
        FfiConverterSequenceString.write(value.`artifacts`, buf)
    }
}
