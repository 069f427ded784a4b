package uniffi.zenwork_mobile_core

/**
 * How to reach a computer: a pairing link, a direct URL with an optional token, an invite payload,
 * or a route learned from an earlier pairing.
 */
sealed class Endpoint {
    data class Pairing(
        val `joinUrl`: kotlin.String,
        val `direct`: DirectRoute?,
    ) : Endpoint() {
        companion object
    }

    data class Direct(
        val `url`: kotlin.String,
        val `token`: kotlin.String?,
    ) : Endpoint() {
        companion object
    }

    data class Invite(
        val `payload`: kotlin.String,
    ) : Endpoint() {
        companion object
    }

    data class Routed(
        val `route`: DirectRoute,
    ) : Endpoint() {
        companion object
    }

    companion object
}
