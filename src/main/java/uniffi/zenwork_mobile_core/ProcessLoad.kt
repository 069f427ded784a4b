/*
 * Pairs a process name with its CPU percentage and memory figure.
 */
package uniffi.zenwork_mobile_core

data class ProcessLoad (
    var `name`: kotlin.String, 
    var `cpuPercent`: kotlin.Float, 
    var `memory`: kotlin.ULong
) {
    companion object
}
