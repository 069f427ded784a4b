/*
 * Snapshot of a host's load: CPU, memory and swap figures, optional disk, uptime and load average,
 * and top processes.
 */
package uniffi.zenwork_mobile_core

data class ComputerLoad(
    var hostName: String?,
    var cpuPercent: kotlin.Float,
    var cpuCores: UInt,
    var loadAverage: kotlin.Double?,
    var memoryUsed: ULong,
    var memoryTotal: ULong,
    var swapUsed: ULong,
    var swapTotal: ULong,
    var diskAvailable: ULong?,
    var diskTotal: ULong?,
    var uptimeSeconds: ULong?,
    var topProcesses: List<ProcessLoad>
) {
    

    companion object
}
