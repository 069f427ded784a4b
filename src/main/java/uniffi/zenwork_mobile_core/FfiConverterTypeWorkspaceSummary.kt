/*
 * Converts a WorkspaceSummary as workspacePath, optional workspaceIdentity, optional
 * remoteSessionId, name and online, in that order across read, allocationSize and write.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeWorkspaceSummary: FfiConverterRustBuffer<WorkspaceSummary> {
    override fun read(buf: ByteBuffer): WorkspaceSummary {
        // The two OptionalString reads sit side by side, so swapping them would still compile yet
        // exchange workspaceIdentity and remoteSessionId without any error.
        return WorkspaceSummary(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * The size depends on the string lengths and on whether each optional string is present.
     */
    override fun allocationSize(value: WorkspaceSummary) = (
            FfiConverterString.allocationSize(value.`workspacePath`) +
            FfiConverterOptionalString.allocationSize(value.`workspaceIdentity`) +
            FfiConverterOptionalString.allocationSize(value.`remoteSessionId`) +
            FfiConverterString.allocationSize(value.`name`) +
            FfiConverterBoolean.allocationSize(value.`online`)
    )

    override fun write(value: WorkspaceSummary, buf: ByteBuffer) {
        FfiConverterString.write(value.`workspacePath`, buf)
        FfiConverterOptionalString.write(value.`workspaceIdentity`, buf)
        FfiConverterOptionalString.write(value.`remoteSessionId`, buf)
        FfiConverterString.write(value.`name`, buf)
        FfiConverterBoolean.write(value.`online`, buf)
    }
}
