package uniffi.zenwork_mobile_core

/**
 * Mobile terminal view modes over the same daemon-owned screen.
 */
enum class TerminalViewMode {
    /** The renderer's current terminal-sized presentation. */
    ORIGINAL,
    /** Desktop-width/session-owned screen text. */
    REFLOW,
    /** Daemon-reflowed lines/cells at the phone viewport. */
    PHONE_WIDTH,
    /** Parsed Claude transcript presentation. */
    CONVERSATION;

    /**
     * Empty so extensions can be called on the type, as TerminalViewMode.name().
     */
    companion object
}
