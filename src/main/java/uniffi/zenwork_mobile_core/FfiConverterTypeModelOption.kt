/*
 * Encodes and decodes a ModelOption as four strings in a byte buffer. read rebuilds the value,
 * write emits it, and allocationSize adds up the encoded size of each string. All three methods
 * walk the fields in the same order (providerId, providerName, modelId, name), and that order is
 * the buffer layout.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterTypeModelOption: FfiConverterRustBuffer<ModelOption> {
    override fun read(buf: ByteBuffer): ModelOption {
        // Arguments are positional and each read advances the buffer, so the fourth string read
        // becomes the last constructor argument.
        return ModelOption(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: ModelOption) = (
            FfiConverterString.allocationSize(value.providerId) +
            FfiConverterString.allocationSize(value.providerName) +
            FfiConverterString.allocationSize(value.modelId) +
            FfiConverterString.allocationSize(value.name)
    )

    override fun write(value: ModelOption, buf: ByteBuffer) {
        FfiConverterString.write(value.providerId, buf)
        FfiConverterString.write(value.providerName, buf)
        FfiConverterString.write(value.modelId, buf)
        FfiConverterString.write(value.name, buf)
    }
}
