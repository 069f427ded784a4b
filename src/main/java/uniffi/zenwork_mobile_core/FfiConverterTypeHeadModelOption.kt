/*
 * Converts a HeadModelOption to and from a ByteBuffer as a required id string followed by an
 * optional description string. read, write and allocationSize must all walk the fields in this
 * same order.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

object FfiConverterTypeHeadModelOption : FfiConverterRustBuffer<HeadModelOption> {
    override fun read(buf: ByteBuffer): HeadModelOption = HeadModelOption(
        FfiConverterString.read(buf),
        FfiConverterOptionalString.read(buf),
    )

    override fun allocationSize(value: HeadModelOption) = (
            FfiConverterString.allocationSize(value.`id`) +
                    FfiConverterOptionalString.allocationSize(value.`description`)
            )

    override fun write(value: HeadModelOption, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterOptionalString.write(value.`description`, buf)
    }
}
