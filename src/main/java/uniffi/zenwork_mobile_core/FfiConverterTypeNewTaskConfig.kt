/*
 * Serializes a NewTaskConfig as four optional strings in the fixed order head, headModel,
 * providerId, modelId. read, allocationSize and write each walk that same sequence, so the three
 * must change together.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeNewTaskConfig: FfiConverterRustBuffer<NewTaskConfig> {
    /**
     * Each read advances the buffer, so fields must be consumed in exactly the order write
     * produced them. Because all four are optional strings, a reordering would not fail; it would
     * silently move values into the wrong fields.
     */
    override fun read(buf: ByteBuffer): NewTaskConfig {
        return NewTaskConfig(
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * The total is the number of bytes write emits for this value, one term per field.
     */
    override fun allocationSize(value: NewTaskConfig) = (
            FfiConverterOptionalString.allocationSize(value.head) +
            FfiConverterOptionalString.allocationSize(value.headModel) +
            FfiConverterOptionalString.allocationSize(value.providerId) +
            FfiConverterOptionalString.allocationSize(value.modelId)
    )

    override fun write(value: NewTaskConfig, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.head, buf)
        FfiConverterOptionalString.write(value.headModel, buf)
        FfiConverterOptionalString.write(value.providerId, buf)
        FfiConverterOptionalString.write(value.modelId, buf)
    }
}
