/*
 * Holds four on/off flags: attention, error, finished and showTitle.
 */
package uniffi.zenwork_mobile_core

data class PushPrefs (
    var `attention`: kotlin.Boolean, 
    var `error`: kotlin.Boolean, 
    var `finished`: kotlin.Boolean, 
    var `showTitle`: kotlin.Boolean
) {
    companion object
}
