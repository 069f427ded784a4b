package uniffi.zenwork_mobile_core

// One row of terminal text.
data class TerminalLine(
    var runs: List<TerminalRun>
) {
    /**
     * The empty companion lets callers declare extension functions on TerminalLine.Companion.
     */
    companion object
}
