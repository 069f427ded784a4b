/*
 * Holds a file's path, its raw byte content and an optional media type.
 */
package uniffi.zenwork_mobile_core

data class FileBytes(var `path`: kotlin.String, var `bytes`: kotlin.ByteArray, var `mediaType`: kotlin.String?)
