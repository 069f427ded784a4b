/*
 * Runs one of three toggle actions, chosen by which public constructor built the job: each
 * constructor fixes a private kind code and packs its arguments into the shared source and target
 * slots, which the toggle methods cast back. Kind 0 updates one server and the state list, kind 1
 * hands a ContextBlock to BooleanCallback.detach, and kind 2 applies a stored default selection.
 */
package unnamed

class SwitchToggleJob private constructor(
    private val kind: Int,
    private val owner: HostManager,
    private val source: Any?,
    private val target: Any?,
    private val enabled: Boolean,
    private val state: fk1<Any?>,
) {
    constructor(
        owner: HostManager,
        source: String,
        target: ServerEntry,
        enabled: Boolean,
        state: fk1<Any?>,
    ) : this(0, owner, source, target, enabled, state)

    constructor(
        enabled: Boolean,
        feature: ModuleFeature,
        owner: HostManager,
        entry: HostEntry,
        state: fk1<Any?>,
    ) : this(1, owner, feature, entry, enabled, state)

    constructor(
        enabled: Boolean,
        owner: HostManager,
        state: fk1<Any?>,
        appliedSelection: cn2<ClientKeyState?>,
    ) : this(2, owner, null, appliedSelection, enabled, state)

    suspend operator fun invoke() {
        when (kind) {
            0 -> toggleServer()
            1 -> toggleModule()
            else -> toggleDefault()
        }
    }

    suspend fun toggleServer() {
        val target = target as ServerEntry
        try {
            owner.awaitSuspend(GitCommandRunner(owner, source as String, target.kind, target.name, target.id, enabled, null, 1))
            // Only the entry whose id equals target.id gets the new enabled flag; a null list
            // stays null.
            @Suppress("UNCHECKED_CAST")
            val servers = state.value as List<ServerEntry>?
            state.value = servers?.map { server ->
                if (server.id == target.id) server.copy(enabled = enabled) else server
            }
        } catch (throwable: Exception) {
            // This is reached before state is written, so a failed runner leaves the list
            // unchanged.
            owner.showError(throwable.message ?: "切换开关失败")
        }
    }

    suspend fun toggleModule() {
        // With enabled false, kind 1 does nothing.
        if (enabled) {
            BooleanCallback.detach(source as ModuleFeature, ContextBlock(owner, target as HostEntry, state, null, 6))
        }
    }

    suspend fun toggleDefault() {
        @Suppress("UNCHECKED_CAST")
        val defaultSelection = state.value as xr1<Int, Int>? ?: return
        if (!enabled) {
            return
        }
        // Debounce before applying the selection
        pp3.c(300L)
        @Suppress("UNCHECKED_CAST")
        val current = (target as cn2<ClientKeyState?>).value
        // If the applied selection already equals the default, nothing is sent.
        if (current?.first == defaultSelection.f && current.second == defaultSelection.g) {
            return
        }
        // Any missing link, from active session to client key to session, ends the method quietly.
        val sessionId = owner.activeSessionId ?: return
        val clientKey = owner.sessionClientKeys[sessionId] ?: return
        val session = owner.clientSessions[clientKey] ?: return
        lf3.c(uq3.a(owner), null, ServerToggleBlock(owner, session.client, defaultSelection.f, defaultSelection.g, null), 3)
    }
}
