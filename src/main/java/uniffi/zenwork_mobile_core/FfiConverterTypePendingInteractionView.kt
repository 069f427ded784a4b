/*
 * Serializes a PendingInteractionView as seven fields: interaction id, kind, title, optional
 * detail, a list of options, and two flags for free text and sensitivity. read rebuilds the view
 * from the buffer and write emits the same fields in the same order. allocationSize adds their
 * sizes so the buffer can hold what write produces.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypePendingInteractionView: FfiConverterRustBuffer<PendingInteractionView> {
    override fun read(buf: ByteBuffer): PendingInteractionView {
        // The two booleans are told apart only by position: the first read is allowsFreeText and
        // the second is sensitive, matching write's order.
        return PendingInteractionView(
            FfiConverterString.read(buf),
            FfiConverterTypeInteractionKind.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterSequenceTypeInteractionOption.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Includes the encoded options list, so the total grows with the number of options.
     */
    override fun allocationSize(value: PendingInteractionView) = (
            FfiConverterString.allocationSize(value.interactionId) +
            FfiConverterTypeInteractionKind.allocationSize(value.kind) +
            FfiConverterString.allocationSize(value.title) +
            FfiConverterOptionalString.allocationSize(value.detail) +
            FfiConverterSequenceTypeInteractionOption.allocationSize(value.options) +
            FfiConverterBoolean.allocationSize(value.allowsFreeText) +
            FfiConverterBoolean.allocationSize(value.sensitive)
    )

    override fun write(value: PendingInteractionView, buf: ByteBuffer) {
        FfiConverterString.write(value.interactionId, buf)
        FfiConverterTypeInteractionKind.write(value.kind, buf)
        FfiConverterString.write(value.title, buf)
        FfiConverterOptionalString.write(value.detail, buf)
        // The options list sits between detail and the flags, so the booleans follow the whole
        // list in the buffer.
        FfiConverterSequenceTypeInteractionOption.write(value.options, buf)
        FfiConverterBoolean.write(value.allowsFreeText, buf)
        FfiConverterBoolean.write(value.sensitive, buf)
    }
}
