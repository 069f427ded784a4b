/*
 * Mutable record of a device id, credential, fingerprint and candidate list.
 */
package uniffi.zenwork_mobile_core

data class DirectRoute (
    var `deviceId`: kotlin.String, 
    var `credential`: kotlin.String, 
    var `fingerprint`: kotlin.String, 
    var `candidates`: List<kotlin.String>
) {
    
    companion object
}
