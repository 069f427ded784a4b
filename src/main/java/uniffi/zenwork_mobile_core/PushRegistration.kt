/*
 * Plain record of a push handle, secret, platform, relay and preferences.
 */
package uniffi.zenwork_mobile_core

data class PushRegistration(
    var `handle`: kotlin.String,
    var `secret`: kotlin.String,
    var `platform`: kotlin.String,
    var `relay`: kotlin.String,
    var `prefs`: PushPrefs
) {
    companion object
}
