/*
 * Lists the three connection routes: relay, direct or peer-to-peer.
 */
package uniffi.zenwork_mobile_core

enum class ConnectionPath {
    
    RELAY,
    DIRECT,
    PEER_TO_PEER;
    companion object
}
