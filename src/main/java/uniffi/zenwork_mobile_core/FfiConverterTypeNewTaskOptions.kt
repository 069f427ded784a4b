/*
 * Converts NewTaskOptions to and from a byte buffer. Two lists come first, heads and then models,
 * each handled by its own sequence converter. The optional preferred provider and model ids
 * follow. read, allocationSize and write all keep this order, which fixes the buffer layout.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeNewTaskOptions: FfiConverterRustBuffer<NewTaskOptions> {
    /**
     * The sequence converters read the full list contents, so the optional strings are reached
     * only after both lists are consumed.
     */
    override fun read(buf: ByteBuffer): NewTaskOptions {
        return NewTaskOptions(
            FfiConverterSequenceTypeHeadOption.read(buf),
            FfiConverterSequenceTypeModelOption.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: NewTaskOptions) = (
            FfiConverterSequenceTypeHeadOption.allocationSize(value.heads) +
            FfiConverterSequenceTypeModelOption.allocationSize(value.models) +
            FfiConverterOptionalString.allocationSize(value.preferredProviderId) +
            FfiConverterOptionalString.allocationSize(value.preferredModelId)
    )

    /**
     * Writing the lists before the ids gives the layout that read expects.
     */
    override fun write(value: NewTaskOptions, buf: ByteBuffer) {
        FfiConverterSequenceTypeHeadOption.write(value.heads, buf)
        FfiConverterSequenceTypeModelOption.write(value.models, buf)
        FfiConverterOptionalString.write(value.preferredProviderId, buf)
        FfiConverterOptionalString.write(value.preferredModelId, buf)
    }
}
