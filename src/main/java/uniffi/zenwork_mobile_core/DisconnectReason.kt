/*
 * Three reasons a disconnect can carry, held in ConnectionState.reason.
 */
package uniffi.zenwork_mobile_core

enum class DisconnectReason {
    
    PAIRING_EXPIRED,
    INVALID_PAIRING,
    INCOMPATIBLE;
    companion object
}
