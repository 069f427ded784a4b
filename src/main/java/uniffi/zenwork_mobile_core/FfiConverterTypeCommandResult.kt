/*
 * Converts a CommandResult to and from a buffer as two required strings followed by two optional
 * strings. Each field is encoded by its own converter, in a fixed order that read, write and
 * allocationSize all share.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

internal object FfiConverterTypeCommandResult : FfiConverterRustBuffer<CommandResult> {
    override fun read(buf: ByteBuffer): CommandResult {
        // commandId and status are plain strings, while sessionId and message go through the
        // optional-string converter, which lets them be null.
        return CommandResult(
            commandId = FfiConverterString.read(buf),
            status = FfiConverterString.read(buf),
            sessionId = FfiConverterOptionalString.read(buf),
            message = FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: CommandResult): ULong =
        FfiConverterString.allocationSize(value.commandId) +
            FfiConverterString.allocationSize(value.status) +
            FfiConverterOptionalString.allocationSize(value.sessionId) +
            FfiConverterOptionalString.allocationSize(value.message)

    override fun write(value: CommandResult, buf: ByteBuffer) {
        FfiConverterString.write(value.commandId, buf)
        FfiConverterString.write(value.status, buf)
        FfiConverterOptionalString.write(value.sessionId, buf)
        FfiConverterOptionalString.write(value.message, buf)
    }
}
