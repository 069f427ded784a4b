/*
 * Records one file's addition and deletion counts together with its patch text.
 */
package uniffi.zenwork_mobile_core

data class FileChangeItem(var `path`: kotlin.String, var `additions`: kotlin.UInt, var `deletions`: kotlin.UInt, var `patch`: kotlin.String)
