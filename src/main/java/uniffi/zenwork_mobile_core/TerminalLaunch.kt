package uniffi.zenwork_mobile_core

// What a new terminal runs: a plain shell or Claude Code.
enum class TerminalLaunch {
    /**
     * Adding a constant breaks every exhaustive when over TerminalLaunch until it is handled.
     */
    SHELL,
    CLAUDE_CODE;

    companion object
}
