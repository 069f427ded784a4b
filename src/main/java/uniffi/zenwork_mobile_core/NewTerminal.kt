package uniffi.zenwork_mobile_core

/**
 * A new terminal: the optional `workspace` it belongs to, how it is started (`launch`),
 * and its initial grid size in `cols`/`rows`.
 */
data class NewTerminal (
    var `workspace`: WorkspaceSummary?, 
    var `launch`: TerminalLaunch, 
    var `cols`: kotlin.UInt, 
    var `rows`: kotlin.UInt
) {
    /**
     * The empty companion lets extension functions be declared on NewTerminal itself.
     */
    companion object
}
