/*
 * Holds a session's optional provider, model, thought and mode choices plus its thought levels;
 * head defaults to "zenwork" and its model and permission to null.
 */
package uniffi.zenwork_mobile_core

data class SessionConfigView(
    var `provider`: kotlin.String?, 
    var `model`: kotlin.String?, 
    var `thought`: kotlin.String?, 
    var `thoughtLevels`: List<kotlin.String>, 
    var `mode`: kotlin.String?, 
    var `planEnabled`: kotlin.Boolean, 
    var `head`: kotlin.String = "zenwork", 
    var `headModel`: kotlin.String? = null, 
    var `headPermission`: kotlin.String? = null
) {
    companion object
}
