package uniffi.zenwork_mobile_core

// Input sent to a terminal: a well-known key, a control chord or plain text.
sealed class TerminalInput {
    /**
     * Because TerminalInput is sealed, a when over it can be exhaustive without an else branch.
     */
    data class Key(val key: TerminalKey) : TerminalInput() {
        companion object
    }
    // A control chord for the given letter.
    data class Ctrl(val letter: String) : TerminalInput() {
        companion object
    }
    data class Text(val text: String) : TerminalInput() {
        companion object
    }

    companion object
}
