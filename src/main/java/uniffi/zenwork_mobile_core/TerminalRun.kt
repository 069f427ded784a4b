/*
 * Text span whose characters all share one style: optional fg and bg values and five flags. A
 * TerminalLine holds a list of these.
 */
package uniffi.zenwork_mobile_core

data class TerminalRun(
    var text: String,
    var `fg`: UInt?,
    var `bg`: UInt?,
    var `bold`: Boolean,
    var `dim`: Boolean,
    var `italic`: Boolean,
    var `underline`: Boolean,
    var `inverse`: Boolean
) {
    companion object
}
