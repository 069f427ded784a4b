/*
 * Holds head and model choices plus optional preferred provider and model IDs.
 */
package uniffi.zenwork_mobile_core

data class NewTaskOptions (
    var `heads`: List<HeadOption>, 
    var `models`: List<ModelOption>, 
    var `preferredProviderId`: kotlin.String?, 
    var `preferredModelId`: kotlin.String?
) {
    companion object
}
