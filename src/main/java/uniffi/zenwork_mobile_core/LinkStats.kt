package uniffi.zenwork_mobile_core

/// A point-in-time sample of the connected link: latency, throughput and
/// cumulative byte counters.
data class LinkStats(
    var `path`: ConnectionPath, 
    /// RTT of the path this sample describes; `null` if not measured.
    var `rttMs`: UInt?, 
    /// Bytes/second.
    var `upBps`: ULong, 
    var `downBps`: ULong, 
    /// Cumulative bytes.
    var `upTotal`: ULong, 
    var `downTotal`: ULong, 
    /// Route state; `null` when there is no route to offer.
    var `route`: LinkRoute? = null, 
    /// Whether the link is carried over QUIC.
    var `quic`: Boolean = false, 
) {
    /**
     * Empty, so that extension functions can be declared on the LinkStats type name itself without
     * editing this class.
     */
    companion object
}
