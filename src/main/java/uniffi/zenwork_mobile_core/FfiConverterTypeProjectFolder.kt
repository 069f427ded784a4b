/*
 * Converts a ProjectFolder to and from a byte buffer as name, path and an open flag, with all
 * three methods using that order.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeProjectFolder: FfiConverterRustBuffer<ProjectFolder> {
    override fun read(buf: ByteBuffer): ProjectFolder {
        // name and path are both strings, so swapping them would not fail on read but would
        // exchange the two values.
        return ProjectFolder(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: ProjectFolder) = (
            FfiConverterString.allocationSize(value.name) +
            FfiConverterString.allocationSize(value.path) +
            FfiConverterBoolean.allocationSize(value.open)
    )

    override fun write(value: ProjectFolder, buf: ByteBuffer) {
        FfiConverterString.write(value.name, buf)
        FfiConverterString.write(value.path, buf)
        FfiConverterBoolean.write(value.open, buf)
    }
}
