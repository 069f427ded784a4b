/*
 * Encodes a ClaudeMessage as role, content and timestamp written one after another. read consumes
 * them in the same order, since the buffer carries no field markers.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

internal object FfiConverterTypeClaudeMessage : FfiConverterRustBuffer<ClaudeMessage> {
    override fun read(buf: ByteBuffer): ClaudeMessage {
        return ClaudeMessage(
            role = FfiConverterString.read(buf),
            content = FfiConverterString.read(buf),
            timestamp = FfiConverterULong.read(buf),
        )
    }

    /**
     * For a role of "user", the string part reserves 4 + 4*3 = 16 bytes, and the timestamp adds
     * the ULong converter's size.
     */
    override fun allocationSize(value: ClaudeMessage): ULong =
        FfiConverterString.allocationSize(value.role) +
            FfiConverterString.allocationSize(value.content) +
            FfiConverterULong.allocationSize(value.timestamp)

    override fun write(value: ClaudeMessage, buf: ByteBuffer) {
        FfiConverterString.write(value.role, buf)
        FfiConverterString.write(value.content, buf)
        FfiConverterULong.write(value.timestamp, buf)
    }
}
