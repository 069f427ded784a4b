/*
 * Holds one unsigned count per step category, each field matching a StepCategory value.
 */
package uniffi.zenwork_mobile_core

data class StepCounts (
    var `read`: kotlin.UInt, 
    var `search`: kotlin.UInt, 
    var `edit`: kotlin.UInt, 
    var `command`: kotlin.UInt, 
    var `web`: kotlin.UInt, 
    var `agent`: kotlin.UInt, 
    var `other`: kotlin.UInt
) {
    companion object
}
