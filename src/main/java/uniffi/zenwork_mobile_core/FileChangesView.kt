/*
 * Pairs file, addition and deletion totals with a list of per-file FileChangeItem entries.
 */
package uniffi.zenwork_mobile_core

data class FileChangesView(var `files`: kotlin.UInt, var `additions`: kotlin.UInt, var `deletions`: kotlin.UInt, var `items`: List<FileChangeItem>)
