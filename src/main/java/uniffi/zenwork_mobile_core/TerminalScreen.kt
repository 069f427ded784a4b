package uniffi.zenwork_mobile_core

/** A materialized terminal screen. */
data class TerminalScreen(
    /** Daemon screen id. */
    var `id`: kotlin.String, 
    /** Active PTY columns. */
    var `cols`: kotlin.UInt, 
    /** Active PTY rows. */
    var `rows`: kotlin.UInt, 
    /** Rows available in this response's scrollback line array. */
    var `scrollbackRows`: kotlin.UInt, 
    var `cursorRow`: kotlin.UInt, 
    var `cursorCol`: kotlin.UInt, 
    var `alternateScreen`: kotlin.Boolean, 
    /** True when `cols` came from the daemon and can participate in reflow. */
    var `sizeKnown`: kotlin.Boolean, 
    /** The child exited. */
    var `exited`: kotlin.Boolean, 
    /** True when this mobile client owns the PTY size lease. */
    var `owned`: kotlin.Boolean = false, 
    /** True when the lines were reflowed to a narrower client width. */
    var `reflowed`: kotlin.Boolean = false, 
    /** The Claude session id the screen is bound to, when known. */
    var `claudeSessionId`: kotlin.String? = null, 
    /** Current lease holder columns, when known. */
    var `sizeLeaseCols`: kotlin.UInt? = null, 
    /** Absolute line index of [lines].first(). */
    var `linesOffset`: kotlin.UInt = 0u, 
    /** Materialized scrollback followed by current rows. */
    var `lines`: List<TerminalLine>
) {
    companion object
}
