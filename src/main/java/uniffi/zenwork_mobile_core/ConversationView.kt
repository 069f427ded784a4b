/*
 * Mutable snapshot of one conversation: address, title, phase, turns and pending interactions,
 * plus an optional last error and a config that defaults to null.
 */
package uniffi.zenwork_mobile_core

data class ConversationView (
    var `address`: TaskAddress, 
    var `title`: kotlin.String, 
    var `phase`: kotlin.String, 
    var `canStop`: kotlin.Boolean, 
    var `turns`: List<TurnView>, 
    var `pending`: List<PendingInteractionView>, 
    var `lastError`: kotlin.String?, 
    var `hasOlder`: kotlin.Boolean, 
    var `config`: SessionConfigView? = null
) {
    
    companion object
}
