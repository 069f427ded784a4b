/*
 * Mutable record of a connection's status, optional path and message; reason defaults to null and
 * the three flags to false.
 */
package uniffi.zenwork_mobile_core

data class ConnectionState (
    var `status`: ConnectionStatus, 
    var `path`: ConnectionPath?, 
    var `message`: kotlin.String?, 
    var `reason`: DisconnectReason? = null, 
    var `unreachable`: kotlin.Boolean = false, 
    var `hostSilent`: kotlin.Boolean = false, 
    var `relayExpired`: kotlin.Boolean = false
) {
    
    companion object
}
