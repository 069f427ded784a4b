/*
 * Converts a ConversationView to and from a ByteBuffer as nine fields in one shared order: a task
 * address, title, phase, a stop flag, turns, pending interactions, an optional last error, an
 * older-history flag and an optional session config. Nested and list fields delegate to their own
 * converters, so their bytes are whatever those converters produce. read, allocationSize and write
 * must keep this order in step, because nothing in the layout marks where one field ends and the
 * next begins.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeConversationView: FfiConverterRustBuffer<ConversationView> {
    override fun read(buf: ByteBuffer): ConversationView {
        // title and phase are both String, and canStop and hasOlder are both Boolean. Mixing up
        // either pair keeps the layout valid but assigns the wrong values.
        return ConversationView(
            FfiConverterTypeTaskAddress.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterSequenceTypeTurnView.read(buf),
            FfiConverterSequenceTypePendingInteractionView.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalTypeSessionConfigView.read(buf),
        )
    }

    override fun allocationSize(value: ConversationView) = (
            FfiConverterTypeTaskAddress.allocationSize(value.`address`) +
            FfiConverterString.allocationSize(value.`title`) +
            FfiConverterString.allocationSize(value.`phase`) +
            FfiConverterBoolean.allocationSize(value.`canStop`) +
            FfiConverterSequenceTypeTurnView.allocationSize(value.`turns`) +
            FfiConverterSequenceTypePendingInteractionView.allocationSize(value.`pending`) +
            FfiConverterOptionalString.allocationSize(value.`lastError`) +
            FfiConverterBoolean.allocationSize(value.`hasOlder`) +
            FfiConverterOptionalTypeSessionConfigView.allocationSize(value.`config`)
    )

    override fun write(value: ConversationView, buf: ByteBuffer) {
            FfiConverterTypeTaskAddress.write(value.`address`, buf)
            FfiConverterString.write(value.`title`, buf)
            FfiConverterString.write(value.`phase`, buf)
            FfiConverterBoolean.write(value.`canStop`, buf)
            FfiConverterSequenceTypeTurnView.write(value.`turns`, buf)
            FfiConverterSequenceTypePendingInteractionView.write(value.`pending`, buf)
            FfiConverterOptionalString.write(value.`lastError`, buf)
            FfiConverterBoolean.write(value.`hasOlder`, buf)
            FfiConverterOptionalTypeSessionConfigView.write(value.`config`, buf)
    }
}
