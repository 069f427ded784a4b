package uniffi.zenwork_mobile_core

/**
 * Progress for an in-flight transfer.
 */
data class TransferProgress(
    var `done`: kotlin.ULong, 
    var `total`: kotlin.ULong
) {
    /**
     * Empty so extensions can be called as TransferProgress.name(...).
     */
    companion object
}
