/*
 * Converts a TransferProgress as two ULongs, done then total; read and write keep that order, and
 * allocationSize sums the two sizes.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeTransferProgress: FfiConverterRustBuffer<TransferProgress> {
    override fun read(buf: ByteBuffer): TransferProgress {
        return TransferProgress(
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: TransferProgress) = (
            FfiConverterULong.allocationSize(value.`done`) +
            FfiConverterULong.allocationSize(value.`total`)
    )

    override fun write(value: TransferProgress, buf: ByteBuffer) {
        // Swapping these two writes would silently exchange done and total when read back.
        FfiConverterULong.write(value.`done`, buf)
        FfiConverterULong.write(value.`total`, buf)
    }
}
