/*
 * Describes one file-listing entry by name and path, flagging whether it is a directory.
 */
package uniffi.zenwork_mobile_core

data class FileEntry(var `name`: kotlin.String, var `path`: kotlin.String, var `isDirectory`: kotlin.Boolean)
