/*
 * Totals files, additions and deletions, with a flag saying whether they were reverted.
 */
package uniffi.zenwork_mobile_core

data class FileChangeSummary(var `files`: kotlin.UInt, var `additions`: kotlin.UInt, var `deletions`: kotlin.UInt, var `reverted`: kotlin.Boolean)
