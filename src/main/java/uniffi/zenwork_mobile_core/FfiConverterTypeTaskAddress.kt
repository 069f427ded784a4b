/*
 * Converts a TaskAddress to and from a ByteBuffer in the order workspacePath, workspaceIdentity,
 * remoteSessionId, taskId. The two middle fields may be absent and go through the optional-string
 * converter.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeTaskAddress: FfiConverterRustBuffer<TaskAddress> {
    override fun read(buf: ByteBuffer): TaskAddress {
        // Arguments are taken by position, so the two OptionalString reads must stay between the
        // two plain String reads to match write.
        return TaskAddress(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: TaskAddress): ULong = (
            FfiConverterString.allocationSize(value.`workspacePath`) +
            FfiConverterOptionalString.allocationSize(value.`workspaceIdentity`) +
            FfiConverterOptionalString.allocationSize(value.`remoteSessionId`) +
            FfiConverterString.allocationSize(value.`taskId`)
    )

    override fun write(value: TaskAddress, buf: ByteBuffer) {
            FfiConverterString.write(value.`workspacePath`, buf)
            FfiConverterOptionalString.write(value.`workspaceIdentity`, buf)
            FfiConverterOptionalString.write(value.`remoteSessionId`, buf)
            FfiConverterString.write(value.`taskId`, buf)
    }
}
