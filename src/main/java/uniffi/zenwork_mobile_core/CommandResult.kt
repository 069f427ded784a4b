/*
 * Outcome of a command: its id, status, optional session and message.
 */
package uniffi.zenwork_mobile_core

data class CommandResult(
    var commandId: String, 
    
    var status: String, 
    
    var sessionId: String?, 
    
    var message: String?
) {
    

    companion object
}
