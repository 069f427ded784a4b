/*
 * One message: role, text content and an unsigned timestamp.
 */
package uniffi.zenwork_mobile_core

data class ClaudeMessage(
    var role: String,
    var content: String,
    var timestamp: ULong
) {
    

    companion object
}
