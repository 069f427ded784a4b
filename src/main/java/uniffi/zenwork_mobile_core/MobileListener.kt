package uniffi.zenwork_mobile_core

/// What the core pushes to the UI.
interface MobileListener {
    /// Connection state changed.
    fun `onConnection`(`state`: ConnectionState) 
    /// The task list changed.
    fun `onTasks`(`tasks`: List<TaskSummary>) 
    /// The open task's conversation changed.
    fun `onConversation`(`conversation`: ConversationView) 
    /// The endpoint changed.
    fun `onEndpoint`(`endpoint`: Endpoint) 
    /// The workspace list changed.
    fun `onWorkspaces`(`workspaces`: List<WorkspaceSummary>) 
    /// The terminal screen changed.
    fun `onTerminal`(`screen`: TerminalScreen) 
    /// A Claude-mode conversation was received.
    fun `onClaudeConversation`(`conversation`: ClaudeConversation) 
    /// A link sample.
    fun `onLinkStats`(`stats`: LinkStats) 

    /**
     * Empty, for type-level extension functions.
     */
    companion object
}
