/*
 * Describes a pending interaction: its ID, kind and title, an optional detail, its options, and
 * flags for free text and sensitivity.
 */
package uniffi.zenwork_mobile_core

data class PendingInteractionView (
    var `interactionId`: kotlin.String, 
    var `kind`: InteractionKind, 
    var `title`: kotlin.String, 
    var `detail`: kotlin.String?, 
    var `options`: List<InteractionOption>, 
    var `allowsFreeText`: kotlin.Boolean, 
    var `sensitive`: kotlin.Boolean
) {
    companion object
}
