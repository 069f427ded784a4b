/*
 * Holds a file's path and text content, with its total byte size and truncation and binary flags.
 */
package uniffi.zenwork_mobile_core

/** A text file's content. */
data class TextFile(
    var `path`: kotlin.String, 
    var `content`: kotlin.String, 
    var `totalBytes`: kotlin.ULong, 
    var `truncated`: kotlin.Boolean, 
    var `isBinary`: kotlin.Boolean
) {
    companion object
}
