/*
 * Five-value connection status enumeration, held in the status field of ConnectionState.
 */
package uniffi.zenwork_mobile_core

enum class ConnectionStatus {
    
    IDLE,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    DISCONNECTED;
    companion object
}
