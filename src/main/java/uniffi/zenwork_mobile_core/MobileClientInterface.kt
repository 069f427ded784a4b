package uniffi.zenwork_mobile_core

/// The mobile client.
interface MobileClientInterface {
    /// Begins the connection loop for the given endpoint.
    fun `connect`(`endpoint`: Endpoint) 
    /// Stops the connection loop.
    fun `disconnect`() 
    /// Current task list snapshot.
    fun `tasks`(): List<TaskSummary> 
    /// On-demand point-in-time snapshot of a task's conversation.
    suspend fun `peekTask`(`address`: TaskAddress): ConversationView
    /// Current file-transfer progress snapshot.
    fun `transferProgress`(): TransferProgress?
    /// The head model menu for the settings picker.
    suspend fun `headModels`(): List<HeadModelOption> 
    /// Switches the head's model.
    suspend fun `setHeadModel`(`model`: String): CommandResult
    /// Notifies the client that the network changed.
    fun `networkChanged`() 
    /// Opens the conversation stream for `address`.
    fun `openConversation`(`address`: TaskAddress) 
    /// Closes the open conversation stream.
    fun `closeConversation`() 
    /// Loads older history for the open conversation.
    suspend fun `loadOlder`(): Boolean
    /// Submits text from the conversation composer.
    suspend fun `sendText`(`text`: kotlin.String): CommandResult
    /// Submits text plus image files from the composer.
    suspend fun `sendTextWithImages`(`text`: kotlin.String, `images`: List<LocalImage>): CommandResult
    /// Stops the focused busy task.
    suspend fun `stop`(): CommandResult
    /// Switches the focused task's agent mode.
    suspend fun `switchMode`(`mode`: kotlin.String): CommandResult
    /// Switches the focused task's model + reasoning level.
    suspend fun `switchModel`(`providerId`: kotlin.String, `modelId`: kotlin.String, `thought`: kotlin.String): CommandResult
    /// The available model options.
    suspend fun `listModels`(): List<ModelOption>
    /// Sends input for a pending AI interaction.
    suspend fun `resolveInteraction`(`interactionId`: kotlin.String, `optionId`: kotlin.String?, `freeText`: kotlin.String?): CommandResult
    /// Sends input for a pending AI interaction of the task at `address`.
    suspend fun `resolveInteractionFor`(`address`: TaskAddress, `interactionId`: kotlin.String, `optionId`: kotlin.String?, `freeText`: kotlin.String?): CommandResult
    /// Creates a task from the new-task flow.
    suspend fun `createTask`(`workspace`: WorkspaceSummary, `text`: kotlin.String, `config`: NewTaskConfig): CommandResult
    /// The new-task picker's options.
    suspend fun `newTaskOptions`(`workspace`: WorkspaceSummary): NewTaskOptions
    /// Project folders to offer in the new-task picker.
    suspend fun `projectFolders`(): List<ProjectFolder>
    /// Archives a task.
    suspend fun `archiveTask`(`address`: TaskAddress) 
    /// Unarchives a task.
    suspend fun `unarchiveTask`(`address`: TaskAddress) 
    /// Permanently deletes a task.
    suspend fun `deleteTask`(`address`: TaskAddress) 
    /// The file browser's directory listing.
    suspend fun `listDirectory`(`path`: kotlin.String, `includeHidden`: kotlin.Boolean): List<FileEntry>
    /// The computer's home directory.
    suspend fun `homeDirectory`(): kotlin.String
    /// Per-file changes for a turn.
    suspend fun `fileChanges`(`turnId`: kotlin.String): FileChangesView
    /// Fetches a file's bytes.
    suspend fun `readFile`(`path`: kotlin.String): FileBytes
    /// Downloads a remote file to a phone-local path.
    suspend fun `downloadFile`(`remotePath`: kotlin.String, `localPath`: kotlin.String): kotlin.ULong
    /// Fetches a file as text.
    suspend fun `readTextFile`(`path`: kotlin.String): TextFile
    /// Uploads a local file into a remote directory; returns the landed name.
    suspend fun `uploadFile`(`directory`: kotlin.String, `name`: kotlin.String, `localPath`: kotlin.String): kotlin.String
    /// Registers this device's push token.
    suspend fun `registerPush`(`platform`: kotlin.String, `token`: kotlin.String, `environment`: kotlin.String, `bundleId`: kotlin.String): PushRegistration
    /// Updates the push preferences.
    suspend fun `setPushPreferences`(`prefs`: PushPrefs): PushRegistration?
    /// Unregisters this device's push token.
    suspend fun `unregisterPush`() 
    /// Seeds the client with a previously persisted push registration.
    fun `restorePush`(`registration`: PushRegistration?) 
    /// The computer's current load.
    suspend fun `computerLoad`(): ComputerLoad
    /// Ended tasks, for the archived rail.
    fun `archivedTasks`(): List<TaskSummary>
    /**
     * Non-suspending like tasks() and archivedTasks(), so it can be called outside a coroutine.
     * Changes to this list are also pushed through MobileListener.onWorkspaces. The
     * WorkspaceSummary values returned here are what createTask and newTaskOptions take.
     */
    fun `workspaces`(): List<WorkspaceSummary>
    /// Declares this client's render size in cells.
    fun `setTerminalView`(`mode`: TerminalViewMode, `viewCols`: kotlin.UInt, `viewRows`: kotlin.UInt) 
    /// The live terminal roster.
    suspend fun `listTerminals`(): List<TerminalCard>
    /// Whether creating a terminal is allowed.
    suspend fun `terminalCreateAllowed`(): Boolean
    /// Creates a terminal.
    suspend fun `createTerminal`(`request`: NewTerminal): TerminalCard
    /// Opens a terminal's live stream.
    fun `openTerminal`(`id`: kotlin.String) 
    /// Sets a terminal's note.
    suspend fun `setTerminalNote`(`id`: kotlin.String, `note`: kotlin.String) 
    /// Ends one terminal.
    suspend fun `endTerminal`(`id`: kotlin.String) 
    /// Closes the terminal stream.
    fun `closeTerminal`() 
    /// Keystrokes for the open terminal.
    suspend fun `terminalInput`(`input`: TerminalInput) 
    /// Terminal resize.
    suspend fun `resizeTerminal`(`cols`: kotlin.UInt, `rows`: kotlin.UInt) 
    /// Sends images to the open terminal; returns the staged paths in
    /// `images` order.
    suspend fun `sendImagesToTerminal`(`images`: List<LocalImage>): List<kotlin.String>

    /**
     * Empty, for type-level extension functions. Calls that take no address act on whatever is
     * currently open. loadOlder, sendText, sendTextWithImages, stop, switchMode, switchModel and
     * resolveInteraction act on the conversation opened by openConversation. terminalInput,
     * resizeTerminal and sendImagesToTerminal act on the terminal opened by openTerminal.
     * openConversation and openTerminal return nothing; their updates arrive through
     * MobileListener.onConversation and onTerminal. Members marked suspend must be called from a
     * coroutine.
     */
    companion object
}
