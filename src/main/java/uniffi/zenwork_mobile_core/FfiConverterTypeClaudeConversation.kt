/*
 * Encodes a ClaudeConversation as its six fields written back to back with no tags or separators.
 * Because of this, read, write and allocationSize must list the fields in the same order, or every
 * later field would be decoded from the wrong bytes.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

internal object FfiConverterTypeClaudeConversation : FfiConverterRustBuffer<ClaudeConversation> {
    override fun read(buf: ByteBuffer): ClaudeConversation {
        // Fields are read in the exact order that write emits them, starting with the terminalId
        // string.
        return ClaudeConversation(
            terminalId = FfiConverterString.read(buf),
            available = FfiConverterBoolean.read(buf),
            sessionId = FfiConverterOptionalString.read(buf),
            title = FfiConverterOptionalString.read(buf),
            status = FfiConverterOptionalString.read(buf),
            messages = FfiConverterSequenceTypeClaudeMessage.read(buf),
        )
    }

    /**
     * This is an upper bound for the buffer size. Each string part reserves 4 bytes plus 3 per
     * UTF-16 char, so a 10-char terminalId counts as 34 bytes even when it is plain ASCII.
     */
    override fun allocationSize(value: ClaudeConversation): ULong =
        FfiConverterString.allocationSize(value.terminalId) +
            FfiConverterBoolean.allocationSize(value.available) +
            FfiConverterOptionalString.allocationSize(value.sessionId) +
            FfiConverterOptionalString.allocationSize(value.title) +
            FfiConverterOptionalString.allocationSize(value.status) +
            FfiConverterSequenceTypeClaudeMessage.allocationSize(value.messages)

    override fun write(value: ClaudeConversation, buf: ByteBuffer) {
        FfiConverterString.write(value.terminalId, buf)
        FfiConverterBoolean.write(value.available, buf)
        FfiConverterOptionalString.write(value.sessionId, buf)
        FfiConverterOptionalString.write(value.title, buf)
        FfiConverterOptionalString.write(value.status, buf)
        FfiConverterSequenceTypeClaudeMessage.write(value.messages, buf)
    }
}
