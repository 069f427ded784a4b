/*
 * Holds a terminal's conversation: availability, optional session, title and status, plus its
 * messages.
 */
package uniffi.zenwork_mobile_core

data class ClaudeConversation(
    var terminalId: String,
    var available: Boolean,
    var sessionId: String?,
    var title: String?,
    var status: String?,
    var messages: List<ClaudeMessage>
) {
    

    companion object
}
