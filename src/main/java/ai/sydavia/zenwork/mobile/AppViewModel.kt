/*
 * Holds the app's UI state across every paired computer: one MobileClient session per host, each
 * with a listener that folds task, workspace, connection, conversation and terminal callbacks into
 * state flows the screens collect. Per-host state lives in one list flow whose entries are
 * replaced by host id, and the task, archived and workspace lists are derived from it, counting
 * connected hosts only. Commands are routed through the task-to-host and terminal-to-host maps, so
 * a task or terminal must have been reported by its host before it can be opened or driven. A
 * navigation stack decides which conversation or terminal is open, and only updates for that open
 * item are published. A default-network callback and a multicast lock are held for the view
 * model's life and released in onCleared.
 */
package ai.sydavia.zenwork.mobile

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import uniffi.zenwork_mobile_core.ClaudeConversation
import uniffi.zenwork_mobile_core.CommandResult
import uniffi.zenwork_mobile_core.ComputerLoad
import uniffi.zenwork_mobile_core.ConnectionState
import uniffi.zenwork_mobile_core.ConnectionStatus
import uniffi.zenwork_mobile_core.ConversationView
import uniffi.zenwork_mobile_core.CoreException
import uniffi.zenwork_mobile_core.Endpoint
import uniffi.zenwork_mobile_core.FileBytes
import uniffi.zenwork_mobile_core.FileChangesView
import uniffi.zenwork_mobile_core.FileEntry
import uniffi.zenwork_mobile_core.HeadModelOption
import uniffi.zenwork_mobile_core.LinkStats
import uniffi.zenwork_mobile_core.MobileClient
import uniffi.zenwork_mobile_core.MobileListener
import uniffi.zenwork_mobile_core.ModelOption
import uniffi.zenwork_mobile_core.NewTaskConfig
import uniffi.zenwork_mobile_core.NewTaskOptions
import uniffi.zenwork_mobile_core.NewTerminal
import uniffi.zenwork_mobile_core.PendingInteractionView
import uniffi.zenwork_mobile_core.ProjectFolder
import uniffi.zenwork_mobile_core.PushRegistration
import uniffi.zenwork_mobile_core.SessionConfigView
import uniffi.zenwork_mobile_core.TaskAddress
import uniffi.zenwork_mobile_core.TaskSummary
import uniffi.zenwork_mobile_core.TerminalCard
import uniffi.zenwork_mobile_core.TerminalInput
import uniffi.zenwork_mobile_core.TerminalScreen
import uniffi.zenwork_mobile_core.TerminalViewMode
import uniffi.zenwork_mobile_core.TextFile
import uniffi.zenwork_mobile_core.TransferProgress
import uniffi.zenwork_mobile_core.WorkspaceSummary
import unnamed.AppContainer
import unnamed.ApprovalAction
import unnamed.MobileBridge
import unnamed.WidgetEvents

/** 把本快照的终端画面按偏移接到视图里已有的那份完整画面上。`offset 0` 即完整快照
 *  自给自足；否则要 [id] 匹配且 [previous] 至少覆盖到 `offset` 行才接得住。 */
fun TerminalScreen.mergedOnto(previous: TerminalScreen?): TerminalScreen? {
    if (linesOffset == 0u) return this
    if (previous == null || previous.id != id) return null
    val offset = linesOffset.toInt()
    if (offset > previous.lines.size) return null
    return copy(lines = previous.lines.subList(0, offset) + lines)
}

/**
 * All host ids used here are the HostInfo ids; the same string keys sessions, the hosts list, the
 * store and the values of the routing maps, so removeHost must clear it from all of them together.
 */
class AppViewModel(application: Application) : AndroidViewModel(application) {
  /**
   * Persists remembered hosts and their endpoints, and supplies the client id passed to every
   * MobileClient.
   */
  private val store = HostStore(application)
  /**
   * One live session per host id; an entry exists from startSession until removeHost, and every
   * routing lookup ends here.
   */
  private val sessions = ConcurrentHashMap<String, Session>()
  /**
   * Task id to owning host id, filled from each host's task and archived lists; a task id absent
   * here cannot be opened, commanded or kept in attention.
   */
  internal val taskHost = ConcurrentHashMap<String, String>()
  /// Owning host per terminal id, for routing writes to the right Device.
  private val terminalHost = ConcurrentHashMap<String, String>()

  /**
   * The order of this list matters: hosts are appended as they start, and mergeDuplicate treats an
   * earlier entry as the original.
   */
  private val _hosts = MutableStateFlow<List<HostState>>(emptyList())
  val hosts = _hosts.asStateFlow()

  /**
   * Eagerly started so that value is current even with no collector, which summary() relies on;
   * hosts that are not connected contribute no tasks.
   */
  val tasks =
      _hosts
          .map { list -> list.filter { it.connection?.status == ConnectionStatus.CONNECTED }.flatMap { it.tasks } }
          .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  /** Archived tasks across the connected hosts. */
  val archived =
      _hosts
          .map { list -> list.filter { it.connection?.status == ConnectionStatus.CONNECTED }.flatMap { it.archived } }
          .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  /** What was just archived, so it can be undone. */
  internal val _archivedNotice = MutableStateFlow<ArchivedNotice?>(null)
  val archivedNotice = _archivedNotice.asStateFlow()

  val workspaces =
      _hosts
          .map { list -> list.filter { it.connection?.status == ConnectionStatus.CONNECTED }.flatMap { it.workspaces } }
          .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  /** Presentational summary across hosts, preferring a connected one. */
  val connection =
      _hosts
          .map { list ->
            val states = list.mapNotNull { it.connection }
            // For example, with hosts [connecting, connected] the connected state is shown; with
            // only [disconnected] that one is shown; with no states at all, IDLE.
            states.firstOrNull { it.status == ConnectionStatus.CONNECTED }
                ?: states.firstOrNull()
                ?: ConnectionState(ConnectionStatus.IDLE, null, null)
          }
          .stateIn(viewModelScope, SharingStarted.Eagerly, ConnectionState(ConnectionStatus.IDLE, null, null))

  /**
   * Holds only the conversation of openedAddress; other tasks' updates are dropped by the
   * listener.
   */
  private val _conversation = MutableStateFlow<ConversationView?>(null)
  val conversation = _conversation.asStateFlow()
  /**
   * Volatile because listener callbacks read it to filter updates while UI calls change it.
   */
  @Volatile private var openedAddress: TaskAddress? = null
    // The push service reads the open task from the bridge, to post nothing for it.
    set(value) {
      field = value
      MobileBridge.activeTaskRef = value?.taskId
    }
  /**
   * The bottom entry is always Inbox: pop never removes the last screen, and forget resets to a
   * list holding only Inbox.
   */
  private val _stack = MutableStateFlow<List<Screen>>(listOf(Screen.Inbox))
  val stack = _stack.asStateFlow()
  internal val _error = MutableStateFlow<String?>(null)
  val error = _error.asStateFlow()

  /** Pending interactions per task that are waiting for an answer. */
  internal val _attention = MutableStateFlow<Map<TaskAddress, PendingInteractionView>>(emptyMap())
  val attention = _attention.asStateFlow()
  /**
   * Keys of the form taskId#interactionId, added before a peek is launched so the same interaction
   * is not peeked twice concurrently; synchronized because it is shared with launched coroutines.
   */
  internal val peeking = Collections.synchronizedSet(mutableSetOf<String>())

  private val _models = MutableStateFlow<List<ModelOption>>(emptyList())
  val models = _models.asStateFlow()

  /** What the task-model dropdown on the computer home can pick from. */
  private val _headModels = MutableStateFlow<List<HeadModelOption>>(emptyList())
  val headModels = _headModels.asStateFlow()

  private val _terminal = MutableStateFlow<TerminalScreen?>(null)
  val terminal = _terminal.asStateFlow()

  /** A structured view of what a TUI-launched `claude` is saying. `null` until
   *  the first transcript refresh lands. */
  private val _claude = MutableStateFlow<ClaudeConversation?>(null)
  val claude = _claude.asStateFlow()

  /**
   * The terminal whose screens and transcripts are published; others arriving through the listener
   * are ignored.
   */
  @Volatile private var openedTerminal: String? = null
  /**
   * The last merged frame, used as the base onto which the next screen update is merged; reset to
   * null whenever a terminal is opened or closed.
   */
  @Volatile private var terminalFrame: TerminalScreen? = null

  /** How each terminal was last shown. UI-only, kept for the life of the process. */
  private val viewModes = ConcurrentHashMap<String, TerminalViewMode>()

  private val _tab = MutableStateFlow(HomeTab.TASKS)
  val tab = _tab.asStateFlow()

  /// Whether the next AddHost composition should open the scanner. Set by the
  /// re-pair flow.
  private val _scanRequested = MutableStateFlow(false)
  val scanRequested = _scanRequested.asStateFlow()

  // Only the default network is watched; the hosts just hear "something changed".
  private val connectivity = application.getSystemService(ConnectivityManager::class.java)
  /**
   * Only a switch between two distinct default networks, or a validated capability change on the
   * current one, reaches the hosts.
   */
  private val networkCallback = object : ConnectivityManager.NetworkCallback() {
    @Volatile private var current: Network? = null

    // For example, first network N1 gives previous null and no re-dial; a later N2 gives previous
    // N1, so the hosts are told.
    override fun onAvailable(network: Network) {
      val previous = current
      current = network
      Log.i("ZenGoNet", "default network available (changed=${previous != null && previous != network})")
      // The first arrival is not a change.
      if (previous != null && previous != network) networkChanged()
    }

    override fun onLost(network: Network) {
      Log.i("ZenGoNet", "default network lost")
      // Clears the current network only if it is the one lost, so a late loss of an old network
      // cannot wipe a newer one.
      if (network == current) current = null
    }

    // Only a validated current network re-dials.
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
      // An unvalidated network may not reach the hosts yet, so re-dialing on it is skipped until
      // validation arrives.
      val validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
      Log.i("ZenGoNet", "capabilities changed (current=${network == current}, validated=$validated, wifi=${capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)})")
      if (network == current && validated) networkChanged()
    }
  }

  // Lets multicast (mDNS) traffic through while the view model lives.
  private val multicastLock: WifiManager.MulticastLock? = runCatching {
    (application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
        .createMulticastLock("zengo-mdns")
        .apply { setReferenceCounted(false) }
  }.getOrNull()

  /**
   * Both steps are wrapped in runCatching so a refused callback or lock does not fail
   * construction; the lock is not reference counted, so the single release in onCleared undoes any
   * acquire.
   */
  init {
    runCatching { connectivity?.registerDefaultNetworkCallback(networkCallback) }
    runCatching { multicastLock?.acquire() }
  }

  /** Serializes input to the terminals, shared by all of them. */
  private val terminalInputLock = Mutex()

  /**
   * endpoint is volatile because onEndpoint, connect and mergeDuplicate replace it after the
   * session is created; remember decides whether those replacements are saved to the store.
   */
  internal class Session(
      val id: String,
      @Volatile var endpoint: Endpoint,
      val remember: Boolean,
      val client: MobileClient,
  )

  /**
   * Atomically replaces the entry whose id matches; an unknown id leaves the list unchanged, so
   * late callbacks from a removed host are harmless.
   */
  private fun update(id: String, change: (HostState) -> HostState) {
    _hosts.update { list -> list.map { if (it.info.id == id) change(it) else it } }
  }

  /**
   * Each client gets its own listener bound to its host id, so every callback knows which host
   * entry to update.
   */
  private fun listenerFor(id: String): MobileListener = object : MobileListener {
    override fun onTasks(tasks: List<TaskSummary>) {
      // Archived tasks keep resolving to their host as well.
      val client = sessions[id]?.client
      // Archived tasks are read from the client at the moment tasks arrive; with the session
      // already gone, the list is empty.
      val archived = client?.archivedTasks() ?: emptyList()
      // If two hosts report the same task id, the one reporting last owns it in routing.
      for (task in tasks + archived) taskHost[task.address.taskId] = id
      update(id) { it.copy(tasks = tasks, archived = archived) }
      // Runs after the host entry is updated, comparing this host's waiting tasks against the
      // attention map.
      refreshAttention(id, tasks)
    }

    override fun onWorkspaces(workspaces: List<WorkspaceSummary>) {
      update(id) { it.copy(workspaces = workspaces) }
    }

    override fun onConnection(state: ConnectionState) {
      // Link stats are only kept while connected.
      update(id) {
        // For example, a drop from CONNECTED to CONNECTING clears the stats, while a repeated
        // CONNECTED report keeps them.
        it.copy(connection = state, linkStats = if (state.status == ConnectionStatus.CONNECTED) it.linkStats else null)
      }
    }

    override fun onLinkStats(stats: LinkStats) {
      update(id) { it.copy(linkStats = stats) }
    }

    override fun onConversation(conversation: ConversationView) {
      // An update for any task other than the open one is discarded rather than cached.
      if (conversation.address == openedAddress) _conversation.value = conversation
    }

    override fun onEndpoint(endpoint: Endpoint) {
      // An endpoint reported after the host was removed is ignored.
      val session = sessions[id] ?: return
      session.endpoint = endpoint
      // Only remembered hosts persist the new endpoint; the duplicate check then runs in a
      // coroutine, because it can remove this very host.
      if (session.remember) store.saveEndpoint(id, endpoint)
      // The same computer paired twice folds into the earlier host.
      viewModelScope.launch { mergeDuplicate(id) }
    }

    override fun onTerminal(screen: TerminalScreen) {
      if (screen.id == openedTerminal) {
        // A screen that cannot be merged onto the current frame is dropped.
        val merged = screen.mergedOnto(terminalFrame) ?: return
        terminalFrame = merged
        _terminal.value = merged
      }
    }

    override fun onClaudeConversation(conversation: ClaudeConversation) {
      if (conversation.terminalId == openedTerminal) _claude.value = conversation
    }
  }

  /**
   * The session is registered and the host appended before connecting, so the first listener
   * callbacks already find both.
   */
  private fun startSession(info: HostInfo, endpoint: Endpoint, remember: Boolean) {
    val context = getApplication<Application>()
    val client =
        MobileClient(
            listenerFor(info.id),
            store.clientId(),
            BuildConfigInfo.versionName(context),
            BuildConfigInfo.deviceName(context),
        )
    sessions[info.id] = Session(info.id, endpoint, remember, client)
    // New hosts start with no connection state, so they are left out of tasks and workspaces until
    // they report CONNECTED.
    _hosts.update { it + HostState(info = info) }
    client.connect(endpoint)
  }

  /**
   * Fold a just-created host into an earlier one with the same fingerprint.
   *
   * If the earlier host is not connected it takes over the new endpoint; the
   * new host is then removed either way.
   */
  internal fun mergeDuplicate(hostId: String) {
    // Hosts without a fingerprint, such as direct endpoints, never merge.
    val fingerprint = fingerprintOf(sessions[hostId]?.endpoint) ?: return
    // Only hosts earlier in the list are candidates: with hosts [A, B, C] and C sharing A's
    // fingerprint, A is the original and C is removed; if A called this itself it would find
    // nothing before it.
    val original =
        _hosts.value
            .map { it.info.id }
            .takeWhile { it != hostId }
            .firstOrNull { fingerprintOf(sessions[it]?.endpoint) == fingerprint }
            ?: return
    val newEndpoint = sessions[hostId]?.endpoint ?: return
    val originalSession = sessions[original] ?: return

    // A connected original keeps its working endpoint; only a disconnected one is re-pointed and
    // re-dialed with the new one.
    val connected =
        _hosts.value.firstOrNull { it.info.id == original }?.connection?.status == ConnectionStatus.CONNECTED
    if (!connected) {
      // Take over the connection with the freshly scanned endpoint.
      originalSession.endpoint = newEndpoint
      if (originalSession.remember) store.saveEndpoint(original, newEndpoint)
      originalSession.client.connect(newEndpoint)
    }
    // The duplicate is removed in both cases, together with its stored entry and routing.
    removeHost(hostId)
  }

  /** Drop one Device everywhere, as though it had never existed. */
  private fun removeHost(id: String) {
    // Returns when the host is already gone, so a second removal does nothing.
    val session = sessions.remove(id) ?: return
    session.client.disconnect()
    session.client.close()
    store.remove(id)
    // Routing to this host is dropped first so that the attention prune below sees only tasks
    // still owned by some host.
    taskHost.values.removeAll { it == id }
    terminalHost.values.removeAll { it == id }
    _hosts.update { list -> list.filter { it.info.id != id } }
    _attention.value = _attention.value.filterKeys { taskHost.containsKey(it.taskId) }
  }

  /**
   * Every client is told, whichever host is affected; each one decides whether to re-dial.
   */
  private fun networkChanged() {
    for (session in sessions.values) session.client.networkChanged()
  }

  /** Called when the app comes back for use, so every host gets the same
   *  check a network change would trigger. */
  fun becameActive() = networkChanged()

  /**
   * Only pairing endpoints with a direct part and routed endpoints carry a fingerprint; every
   * other endpoint gives null.
   */
  private fun fingerprintOf(endpoint: Endpoint?): String? =
      when (endpoint) {
        is Endpoint.Pairing -> endpoint.direct?.fingerprint
        is Endpoint.Routed -> endpoint.route.fingerprint
        else -> null
      }

  /** Direct hosts are started unremembered; otherwise remembered hosts rejoin. */
  fun start(direct: List<Pair<String, String>>) {
    // Direct hosts get ids dev-0, dev-1, … with names numbered from 1, are never saved, and stored
    // hosts are not loaded at all in that case.
    if (direct.isNotEmpty()) {
      direct.forEachIndexed { i, (host, code) ->
        startSession(HostInfo("dev-$i", "电脑 ${i + 1}"), Endpoint.Direct(host, code), remember = false)
      }
      return
    }
    // Each stored host is restarted as remembered, so endpoint changes keep being saved.
    for ((info, endpoint) in store.load()) startSession(info, endpoint, remember = true)
  }

  /** Pairing adds a machine while any already-paired one stays connected. */
  fun connect(endpoint: Endpoint, remember: Boolean = true) {
    // A repair aims at the Device being fixed. An explicit add still appends.
    val target = repairingHost?.let { sessions[it] }
    // Cleared at once, so the repair target applies to exactly one pairing.
    repairingHost = null

    // Otherwise an existing host with the same fingerprint is reused.
    val existing =
        target
            ?: fingerprintOf(endpoint)?.let { fingerprint ->
              sessions.values.firstOrNull { fingerprintOf(it.endpoint) == fingerprint }
            }
    // Reusing a host keeps its id, name and routing; only the endpoint is replaced and re-dialed.
    if (existing != null) {
      existing.endpoint = endpoint
      if (existing.remember) store.saveEndpoint(existing.id, endpoint)
      existing.client.connect(endpoint)
    } else {
      // Pick the first default name nobody has taken.
      val taken = _hosts.value.mapTo(mutableSetOf()) { it.info.name }
      // The lowest free number is used: with hosts named 1 and 3 taken, the new host gets the name
      // numbered 2.
      val label = generateSequence(1) { it + 1 }.map { "电脑 $it" }.first { it !in taken }
      val info = HostInfo(UUID.randomUUID().toString(), label)
      // The store entry is written before the session starts, so it exists when the first endpoint
      // update is saved.
      if (remember) store.add(info, endpoint)
      startSession(info, endpoint, remember)
    }
    // Leaves the add-host screen only if it is on top, so a pairing made elsewhere does not pop an
    // unrelated screen.
    if (_stack.value.lastOrNull() == Screen.AddHost) pop()
  }

  /** The online flag means "keep trying"; the user needs a way to say try now. */
  fun reconnect(hostId: String) {
    // Re-dials with the endpoint the session already holds; an unknown host id does nothing.
    sessions[hostId]?.let { it.client.connect(it.endpoint) }
  }

  /// Host being re-paired, so the next pairing goes to it instead of a new one.
  @Volatile private var repairingHost: String? = null

  /**
   * Re-pair a Device: the next scanned pairing is applied to this host instead
   * of adding a new one.
   */
  fun repairPairing(hostId: String) {
    // The scan flag is set together with the target, so the add-host screen opens straight into
    // the scanner.
    repairingHost = hostId
    _scanRequested.value = true
    // Pushing only when add-host is not already on top keeps it from stacking twice.
    if (_stack.value.lastOrNull() != Screen.AddHost) _stack.value = _stack.value + Screen.AddHost
  }

  /** Open the add-host screen for a new machine. */
  fun addHost() {
    repairingHost = null
    if (_stack.value.lastOrNull() != Screen.AddHost) _stack.value = _stack.value + Screen.AddHost
  }

  /** Whether this composition should open the scanner, and consume the request. */
  fun consumeScanRequest(): Boolean {
    // Read-then-clear means only the first composition after the request opens the scanner.
    val requested = _scanRequested.value
    _scanRequested.value = false
    return requested
  }

  fun rename(hostId: String, name: String) {
    // Names are trimmed and cut to 24 characters; a blank name is ignored rather than stored.
    val trimmed = name.trim().take(24)
    if (trimmed.isEmpty()) return
    update(hostId) { it.copy(info = it.info.copy(name = trimmed)) }
    store.rename(hostId, trimmed)
  }

  /**
   * Drop a Device entirely from this phone, leaving any open screen that
   * belonged to it.
   */
  fun forget(hostId: String) {
    val openTask = openedAddress?.taskId ?: ""
    val openTerm = openedTerminal ?: ""
    // Ownership must be checked before removeHost, which deletes this host's entries from the
    // routing maps.
    if (taskHost[openTask] == hostId || terminalHost[openTerm] == hostId) {
      _stack.value = listOf(Screen.Inbox)
      _conversation.value = null
      _terminal.value = null
      terminalFrame = null
      openedAddress = null
      openedTerminal = null
    }
    removeHost(hostId)
    // With no host left, home returns to the tasks tab and the inbox, whatever screen was open.
    if (sessions.isEmpty()) {
      _tab.value = HomeTab.TASKS
      _stack.value = listOf(Screen.Inbox)
    }
  }

  /**
   * Searches only tasks of connected hosts, so a task on a disconnected host gives null.
   */
  fun summary(address: TaskAddress): TaskSummary? = tasks.value.firstOrNull { it.address == address }

  /** The Device that owns this task, for labeling its row and opening it. */
  fun hostOf(address: TaskAddress): HostInfo? {
    val owner = taskHost[address.taskId] ?: return null
    return _hosts.value.firstOrNull { it.info.id == owner }?.info
  }

  /** The host that owns this terminal. */
  fun hostOfTerminal(terminalId: String): HostState? {
    val owner = terminalHost[terminalId] ?: return null
    return _hosts.value.firstOrNull { it.info.id == owner }
  }

  private fun clientFor(address: TaskAddress): MobileClient? {
    val owner = taskHost[address.taskId] ?: return null
    return sessions[owner]?.client
  }

  /**
   * The exception becomes the error banner when called inside launchCommand, whose catch turns it
   * into a failed result.
   */
  private fun currentClient(): MobileClient =
      openedAddress?.let(::clientFor) ?: throw IllegalStateException("没有打开的任务")

  private fun refreshAttention(hostId: String, tasks: List<TaskSummary>) {
    val owner = sessions[hostId] ?: return
    val client = owner.client
    // A task counts as waiting only when it has both a pending count above zero and an interaction
    // id to fetch.
    val waiting = tasks.filter { it.pendingInteractions > 0u && it.pendingInteractionId != null }
    val openNow = waiting.map { it.address }.toSet()
    // Only clear what this host reported.
    _attention.value = _attention.value.filterKeys { it in openNow || taskHost[it.taskId] != hostId }
    for (task in waiting) {
      val interactionId = task.pendingInteractionId ?: continue
      // An interaction already shown needs no new peek; a changed id for the same task is peeked
      // again.
      if (_attention.value[task.address]?.interactionId == interactionId) continue
      val key = "${task.address.taskId}#$interactionId"
      // add returns false while a peek for this key is outstanding, so repeated task reports do
      // not launch duplicates.
      if (peeking.add(key)) {
        viewModelScope.launch { peekAttention(client, task, key, interactionId) }
      }
    }
  }

  /**
   * Unlike resolve, this targets any task by address, not only the open one.
   */
  fun resolveFor(
      address: TaskAddress,
      interaction: PendingInteractionView,
      optionId: String?,
      freeText: String?,
      onDone: (Boolean) -> Unit = {},
  ) {
    launchCommand({ success ->
      if (success && _attention.value[address]?.interactionId == interaction.interactionId) {
        _attention.value = _attention.value - address
      }
      onDone(success)
    }) {
      val client = clientFor(address) ?: throw IllegalStateException("这台电脑已不在列表里")
      client.resolveInteractionFor(address, interaction.interactionId, optionId, freeText)
    }
  }

  fun selectTab(tab: HomeTab) {
    _tab.value = tab
  }

  /** Set once, by the activity that starts the model. */
  val started = AtomicBoolean(false)

  /** A link asked for the new-task sheet; the tasks tab opens it and clears this. */
  val newTaskRequested = MutableStateFlow(false)

  /** Text and images shared to the app, until the composer that shows them takes them. */
  val sharedDraft = MutableStateFlow<Pair<String, List<Uri>>?>(null)

  /** Shows [message] in the error dialog. */
  fun showMessage(message: String) {
    _error.value = message
  }

  /** Back to the home screen, closing what the stack had open. */
  fun resetNavigation() {
    while (_stack.value.size > 1) pop()
  }

  /** Opens the task whose id is [ref] once a connected computer has reported it. */
  fun openTask(ref: String) {
    viewModelScope.launch {
      val task = reported(ref)
      if (_stack.value.lastOrNull() != Screen.Task(task.address)) push(Screen.Task(task.address))
    }
  }

  /** The task whose id is [ref], once a connected computer has reported it. */
  private suspend fun reported(ref: String): TaskSummary =
      tasks.first { list -> list.any { it.address.taskId == ref } }.first { it.address.taskId == ref }

  /** Shared text and images go to the open task's composer, else to the new-task sheet. */
  fun shareIncoming(text: String?, images: List<Uri>) {
    sharedDraft.value = (text ?: "") to images
    if (_stack.value.lastOrNull() !is Screen.Task) {
      resetNavigation()
      selectTab(HomeTab.TASKS)
      newTaskRequested.value = true
    }
  }

  /**
   * The conversation or terminal is opened before the screen is pushed, so the screen starts with
   * the right state.
   */
  fun push(screen: Screen) {
    if (screen is Screen.Task) open(screen.address)
    if (screen is Screen.Terminal) openTerminal(screen.card.id)
    _stack.value = _stack.value + screen
  }

  /**
   * Popping undoes what push opened, and popping add-host also drops a pending repair target.
   */
  fun pop() {
    val current = _stack.value
    if (current.size <= 1) return
    val removed = current.last()
    _stack.value = current.dropLast(1)
    if (removed is Screen.Task) close(removed.address)
    if (removed is Screen.Terminal) closeTerminal(removed.card.id)
    if (removed == Screen.AddHost) repairingHost = null
  }

  private fun open(address: TaskAddress) {
    openedAddress = address
    // Keep a snapshot this exact task already produced.
    if (_conversation.value?.address != address) _conversation.value = null
    // Does nothing when the task's host is unknown; the screen then stays empty.
    clientFor(address)?.openConversation(address)
  }

  private fun close(address: TaskAddress) {
    // Closing a task that is no longer the open one is ignored, so a late pop cannot close a newer
    // conversation.
    if (openedAddress != address) return
    clientFor(address)?.closeConversation()
    openedAddress = null
    _conversation.value = null
  }

  private fun openTerminal(id: String) {
    openedTerminal = id
    // Clearing both the published screen and the base frame makes the first update for this
    // terminal start from nothing.
    _terminal.value = null
    terminalFrame = null
    // A transcript from the last terminal is the wrong one.
    _claude.value = null
    // Needs the terminal's host recorded by terminals() or createTerminal; otherwise no open
    // request is sent.
    terminalHost[id]?.let { sessions[it]?.client }?.openTerminal(id)
  }

  private fun closeTerminal(id: String) {
    // Ignored if another terminal has been opened since.
    if (openedTerminal != id) return
    openedTerminal = null
    terminalHost[id]?.let { sessions[it]?.client }?.closeTerminal()
    _terminal.value = null
    terminalFrame = null
    _claude.value = null
  }

  /** Sends the inputs to the open terminal in order, serialized with all
   *  other terminal input. */
  fun terminalInput(vararg inputs: TerminalInput) {
    // The terminal and client are captured now, so inputs go to the terminal open at call time
    // even if it changes before the coroutine runs.
    val id = openedTerminal ?: return
    val client = terminalHost[id]?.let { sessions[it]?.client } ?: return
    viewModelScope.launch {
      // One mutex across all terminals keeps separate calls from interleaving: a second call's
      // inputs start only after the first call's are all sent.
      terminalInputLock.withLock {
        try {
          inputs.forEach { client.terminalInput(it) }
        } catch (e: Exception) {
          // An exception stops the rest of this call's inputs; later calls still run.
          _error.value = e.message
        }
      }
    }
  }

  fun clearError() {
    _error.value = null
  }

  /** Whether the host took the command. False has already set the banner. */
  internal fun accepted(result: CommandResult): Boolean {
    // Duplicate and noop count as success, so a repeated or no-change command does not raise the
    // banner.
    val ok = result.status in setOf("accepted", "duplicate", "noop")
    // Prefers the host's message and falls back to the status text.
    if (!ok) _error.value = result.message ?: result.status
    return ok
  }

  /** A command that throws reads the same as a refused one. */
  private fun launchCommand(onDone: (Boolean) -> Unit = {}, body: suspend () -> CommandResult) {
    // Runs on the view model scope and always calls onDone, with true only when the host accepted.
    viewModelScope.launch {
      val success =
          try {
            accepted(body())
          } catch (e: Exception) {
            _error.value = e.message
            false
          }
      onDone(success)
    }
  }

  fun send(text: String, onDone: (Boolean) -> Unit) = launchCommand(onDone) { currentClient().sendText(text) }

  fun sendWithImages(text: String, images: List<Uri>, onDone: (Boolean) -> Unit) =
      launchCommand(onDone) {
        // Image preparation runs inside the command, so a failure there also becomes the banner
        // and a false result.
        val prepared = Images.prepare(getApplication(), images)
        currentClient().sendTextWithImages(text, prepared)
      }

  /** Image paste into the open terminal: runs under the same lock as
   *  keystrokes so it can never interleave with text. */
  fun sendImagesToTerminal(images: List<Uri>, onDone: (Boolean) -> Unit) {
    // With no open terminal or no known host, the callback still gets false, immediately.
    val id = openedTerminal ?: return onDone(false)
    val client = terminalHost[id]?.let { sessions[it]?.client } ?: return onDone(false)
    viewModelScope.launch {
      val success =
          try {
            // Preparing outside the lock keeps a slow image conversion from holding up keystrokes.
            val prepared = Images.prepare(getApplication(), images)
            terminalInputLock.withLock { client.sendImagesToTerminal(prepared) }
            true
          } catch (e: Exception) {
            _error.value = e.message
            false
          }
      onDone(success)
    }
  }

  fun stop() = launchCommand { currentClient().stop() }

  fun resolve(interactionId: String, optionId: String?, freeText: String?) =
      launchCommand { currentClient().resolveInteraction(interactionId, optionId, freeText) }

  /// Core calls run off the UI thread.
  private suspend fun <T> core(block: suspend () -> T): T =
      withContext(Dispatchers.Default) { block() }

  /**
   * The options the creation dialog can offer for a workspace.
   *
   * `null` when the Device is gone or no answer came back.
   */
  suspend fun newTaskOptions(hostId: String, workspace: WorkspaceSummary): NewTaskOptions? {
    // Every failure is mapped to null, the same as an unknown host.
    val client = sessions[hostId]?.client ?: return null
    return runCatching { core { newTaskOptionsFor(client, workspace) } }.getOrNull()
  }

  /** Create a task on a Device. */
  fun createTask(
      hostId: String,
      workspace: WorkspaceSummary,
      text: String,
      config: NewTaskConfig,
      onDone: (TaskAddress?) -> Unit,
  ) {
    // The client may be null here; runCreateTask receives it as is.
    val client = sessions[hostId]?.client
    viewModelScope.launch { runCreateTask(client, workspace, text, config, this@AppViewModel, hostId, onDone) }
  }

  fun archive(task: TaskSummary) {
    // An unknown host makes archiving do nothing, with no error shown.
    val client = clientFor(task.address) ?: return
    viewModelScope.launch { runArchive(client, task, this@AppViewModel) }
  }

  /** Unarchives the task the notice is showing and clears the notice. */
  fun undoArchive() {
    val notice = _archivedNotice.value ?: return
    // The notice is cleared before unarchiving, so a second undo finds nothing.
    _archivedNotice.value = null
    unarchive(notice.address)
  }

  fun dismissArchivedNotice(notice: ArchivedNotice) {
    // compareAndSet clears only the notice being dismissed; a newer notice set meanwhile stays.
    _archivedNotice.compareAndSet(notice, null)
  }

  fun unarchive(address: TaskAddress) {
    val client = clientFor(address) ?: return
    viewModelScope.launch { runUnarchive(client, address, this@AppViewModel) }
  }

  fun delete(address: TaskAddress) {
    val client = clientFor(address) ?: return
    viewModelScope.launch { runDelete(client, address, this@AppViewModel) }
  }

  /** Asks the host for older turns of the open task; a failure sets the
   *  error and returns false. */
  suspend fun loadOlder(): Boolean =
      try {
        // Needs an open task; with none, currentClient throws and the result is false with the
        // error set.
        core { currentClient().loadOlder() }
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        _error.value = e.message
        false
      }

  fun loadModels() {
    // Needs an open task; any failure, including none being open, leaves the list as it was.
    viewModelScope.launch { runCatching { currentClient().listModels() }.onSuccess { _models.value = it } }
  }

  /** A failure leaves the list as it was. */
  fun loadHeadModels() {
    viewModelScope.launch { runCatching { currentClient().headModels() }.onSuccess { _headModels.value = it } }
  }

  fun switchHeadModel(model: String) = launchCommand { currentClient().setHeadModel(model) }

  fun switchModel(option: ModelOption, thought: String = "") =
      launchCommand { currentClient().switchModel(option.providerId, option.modelId, thought) }

  /**
   * Change the thought level on the same provider/model the config reported,
   * through [switchModel]'s command rather than [switchMode].
   */
  fun switchThought(thought: String, config: SessionConfigView) {
    // Without a reported provider or model nothing is sent and no error is shown.
    val provider = config.provider ?: return
    val model = config.model ?: return
    launchCommand { currentClient().switchModel(provider, model, thought) }
  }

  fun switchMode(mode: String) = launchCommand { currentClient().switchMode(mode) }

  /**
   * Unlike loadOlder, failures propagate to the caller.
   */
  suspend fun fileChanges(turnId: String): FileChangesView =
      core { currentClient().fileChanges(turnId) }

  /**
   * Every terminal on every connected Device.
   *
   * Throws [CoreException.Unsupported] only when no host answered and at least
   * one reported that it could not; other failures are skipped.
   */
  @Throws(CoreException.Unsupported::class)
  suspend fun terminals(): List<HostTerminal> {
    // For example, host A returns two cards, host B throws Unsupported: the result has A's two
    // cards and no exception; if A had also failed, Unsupported is thrown.
    val result = mutableListOf<HostTerminal>()
    var answered = false
    var sawUnsupported = false
    // Only connected hosts are asked; a host without a session is skipped.
    for (state in _hosts.value.filter { it.connection.status == ConnectionStatus.CONNECTED }) {
      val client = sessions[state.info.id]?.client ?: continue
      val cards =
          try {
            core { terminalCards(client) }
          } catch (e: CoreException.Unsupported) {
            sawUnsupported = true
            continue
          } catch (e: Exception) {
            continue
          }
      answered = true
      for (card in cards) {
        // Every listed terminal is recorded as owned by this host, which openTerminal and input
        // routing need.
        terminalHost[card.id] = state.info.id
        result.add(HostTerminal(state.info, card))
      }
    }
    // Any host that answered, even with no cards, prevents the throw.
    if (!answered && sawUnsupported) throw CoreException.Unsupported("unsupported")
    return result
  }

  /** Whether this Device lets a terminal be created from a phone. */
  suspend fun terminalCreateAllowed(hostId: String): Boolean =
      sessions[hostId]?.client?.let { client -> core { terminalCreateAllowedFor(client) } } ?: false

  /**
   * Start a terminal on `hostId` and return the card the host created.
   *
   * A failure sets the error and returns `null`; "mobile_terminal_disabled" is
   * translated into a readable message.
   */
  suspend fun createTerminal(hostId: String, request: NewTerminal): HostTerminal? {
    // Returns null without setting the error when the host is unknown.
    val session = sessions[hostId] ?: return null
    val info = _hosts.value.firstOrNull { it.info.id == hostId }?.info ?: return null
    return try {
      val card = core { createTerminalFor(session, request) }
      terminalHost[card.id] = hostId
      HostTerminal(info, card)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      _error.value =
          when {
            // The host's refusal code is matched inside the message text and replaced with a
            // readable one; other messages pass through.
            e.message?.contains("mobile_terminal_disabled") == true -> "电脑上关闭了「允许手机新建终端」"
            else -> e.message
          }
      null
    }
  }

  /** How `id`'s terminal was last viewed, or `null` if it was never chosen. */
  fun rememberedViewMode(id: String): TerminalViewMode? = viewModes[id]

  fun chooseTerminalViewMode(id: String, mode: TerminalViewMode) {
    // Kept only in memory, keyed by terminal id.
    viewModes[id] = mode
  }

  /** Tells the host how the open terminal is shown and at what size. */
  fun setTerminalView(mode: TerminalViewMode, cols: Int, rows: Int) {
    // Only the open terminal is changed; with none open, nothing is sent.
    val id = openedTerminal ?: return
    val client = terminalHost[id]?.let { sessions[it]?.client } ?: return
    // Drop the last conversation before it can be painted for the wrong mode.
    if (mode != TerminalViewMode.CONVERSATION) _claude.value = null
    viewModelScope.launch { runCatching { core { setTerminalViewFor(client, mode, cols, rows) } } }
  }

  /** `false` when the note could not be saved, with the error set. */
  suspend fun setTerminalNote(id: String, note: String): Boolean {
    // An unknown terminal returns false without setting the error.
    val client = terminalHost[id]?.let { sessions[it]?.client } ?: return false
    return try {
      core { setTerminalNoteFor(client, id, note) }
      true
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      _error.value =
          when {
            // A message mentioning setNote is shown as a readable notice; other messages pass
            // through.
            e.message?.contains("setNote") == true -> "电脑端版本较旧，不支持终端备注"
            else -> e.message
          }
      false
    }
  }

  /** The Device a terminal belongs to. */
  fun hostIdOfTerminal(id: String): String? = terminalHost[id]

  /**
   * Throws when the host is unknown, so the wrappers below either fail or map that to a default.
   */
  private fun fileClient(hostId: String): MobileClient =
      sessions[hostId]?.client ?: throw IllegalStateException("这台电脑没有连接")

  /** The host's project folders; empty when they could not be fetched. */
  suspend fun projectFolders(hostId: String): List<ProjectFolder> =
      runCatching { core { fileClient(hostId).projectFolders() } }.getOrDefault(emptyList())

  /** The host's home directory, or `null` when it could not be fetched. */
  suspend fun homeDirectory(hostId: String): String? =
      runCatching { core { fileClient(hostId).homeDirectory() } }.getOrNull()

  /**
   * These calls pass failures to the caller unchanged.
   */
  suspend fun listDirectory(hostId: String, path: String, hidden: Boolean): List<FileEntry> =
      core { fileClient(hostId).listDirectory(path, hidden) }

  suspend fun readTextFile(hostId: String, path: String): TextFile =
      core { fileClient(hostId).readTextFile(path) }

  suspend fun readFile(hostId: String, path: String): FileBytes =
      core { fileClient(hostId).readFile(path) }

  /** Current transfer progress, or `null` when there is none or it failed. */
  suspend fun transferProgress(hostId: String): TransferProgress? =
      runCatching { core { sessions[hostId]?.client?.transferProgress() } }.getOrNull()

  suspend fun downloadFile(hostId: String, remotePath: String, localPath: String): ULong =
      core { fileClient(hostId).downloadFile(remotePath, localPath) }

  suspend fun uploadFile(hostId: String, directory: String, name: String, localPath: String): String =
      core { fileClient(hostId).uploadFile(directory, name, localPath) }

  /** The host's load, or `null` when there is nothing to show. */
  suspend fun computerLoad(hostId: String): ComputerLoad? =
      runCatching { core { fileClient(hostId).computerLoad() } }.getOrNull()

  /** Resizes the terminal the user is looking at. */
  fun resizeTerminal(cols: Int, rows: Int) {
    // Only the open terminal is resized; the call is not wrapped in core.
    val id = openedTerminal ?: return
    val client = terminalHost[id]?.let { sessions[it]?.client } ?: return
    viewModelScope.launch { resizeTerminalFor(client, cols, rows) }
  }

  fun endTerminal(id: String) {
    val client = terminalHost[id]?.let { sessions[it]?.client } ?: return
    viewModelScope.launch {
      try {
        // Failures become the error banner.
        core { endTerminalFor(client, id) }
      } catch (e: Exception) {
        _error.value = e.message
      }
    }
  }

  /**
   * What each computer answered to the push token it took, with that token, by host id; a
   * connected computer is handed each new token once.
   */
  internal val pushRegistrations = ConcurrentHashMap<String, Pair<String, PushRegistration>>()

  init {
    // A new push token goes to every connected computer, and to each one that connects later.
    viewModelScope.launch {
      combine(MobileBridge.pushTokens, _hosts) { token, hosts -> token to hosts }.collect { (token, hosts) ->
        if (token == null) return@collect
        for (host in hosts.filter { it.connection.status == ConnectionStatus.CONNECTED }) {
          val id = host.info.id
          if (pushRegistrations[id]?.first == token) continue
          val client = sessions[id]?.client ?: continue
          val bundleId = getApplication<Application>().packageName
          runCatching { core { client.registerPush("fcm", token, "production", bundleId) } }
              .onSuccess { pushRegistrations[id] = token to it }
        }
      }
    }
    // A notification's approve button answers its task's pending interaction.
    viewModelScope.launch { MobileBridge.approvals.collect { launch { approve(it) } } }
  }

  /**
   * Once a connected computer has reported the task, its pending interaction (the one the
   * notification named, else the first) is resolved with the option that allows it.
   */
  private suspend fun approve(action: ApprovalAction) {
    val ref = action.taskRef
    val task = reported(ref)
    val client = clientFor(task.address) ?: return
    val pending = runCatching { core { client.peekTask(task.address) } }.getOrNull()?.pending ?: return
    val interaction = pending.firstOrNull { action.interactionId == null || it.interactionId == action.interactionId } ?: return
    val allow = interaction.options.firstOrNull { it.kind?.startsWith("allow") == true } ?: return
    resolveFor(task.address, interaction, allow.optionId, null)
  }

  init {
    // The widget shows the tasks the app last saw: each change of the list (after the empty one the
    // model starts with) is kept and the placed widgets are bound again.
    viewModelScope.launch {
      tasks.drop(1).collect { list ->
        val app = getApplication<Application>()
        AppContainer.shared.keep(app, list)
        ZenworkWidgetProvider.Companion.refresh(app, AppContainer.shared.snapshot(app))
      }
    }
    // The widget's refresh button: every computer's tasks are read again.
    viewModelScope.launch {
      WidgetEvents.refreshRequests.collect {
        for (session in sessions.values) runCatching { listenerFor(session.id).onTasks(session.client.tasks()) }
      }
    }
  }

  override fun onCleared() {
    // Both releases are wrapped so one failing does not prevent the other or the disconnects
    // below.
    runCatching { connectivity?.unregisterNetworkCallback(networkCallback) }
    runCatching { multicastLock?.release() }
    // Each client is disconnected before close, the same order removeHost uses.
    for (session in sessions.values) {
      session.client.disconnect()
      session.client.close()
    }
  }
}

private suspend fun runArchive(
    client: MobileClient,
    task: TaskSummary,
    model: AppViewModel,
) {
    try {
        client.archiveTask(task.address)
        // The notice is posted only after archiveTask returns; a thrown error sets _error instead.
        model._archivedNotice.value = ArchivedNotice(task.address, task.title)
    } catch (e: Exception) {
        model._error.value = e.message
    }
}

private suspend fun runCreateTask(
    client: MobileClient?,
    workspace: WorkspaceSummary,
    text: String,
    config: NewTaskConfig,
    model: AppViewModel,
    hostId: String,
    onDone: (TaskAddress?) -> Unit,
) {
    // Address stays null on a missing client, a thrown error or a rejected result.
    var address: TaskAddress? = null
    try {
        // Throwing here routes a missing client into _error instead of crashing.
        if (client == null) throw IllegalStateException("这台电脑已不在列表里")
        val result = client.createTask(workspace, text, config)
        val id = result.sessionId
        // only an accepted result with a session id yields an address.
        if (model.accepted(result) && id != null) {
            model.taskHost[id] = hostId
            address =
                TaskAddress(
                    workspace.workspacePath,
                    workspace.workspaceIdentity,
                    workspace.remoteSessionId,
                    id,
                )
        }
    } catch (e: Exception) {
        model._error.value = e.message
    }
    // onDone always runs exactly once, with null on failure.
    onDone(address)
}

private suspend fun runDelete(
    client: MobileClient,
    address: TaskAddress,
    model: AppViewModel,
) {
    // Failures go to _error instead of being thrown to the caller.
    try {
        client.deleteTask(address)
    } catch (e: Exception) {
        model._error.value = e.message
    }
}

/** 解除归档；失败时把错误信息交给错误横幅。 */
private suspend fun runUnarchive(client: MobileClient, address: TaskAddress, model: AppViewModel) {
    try {
        client.unarchiveTask(address)
    } catch (e: Exception) {
        // The message may be null, so a failure can store a null error.
        model._error.value = e.message
    }
}

// a workspace's new-task options.
private suspend fun newTaskOptionsFor(
    client: MobileClient,
    workspace: WorkspaceSummary,
): NewTaskOptions = client.newTaskOptions(workspace)

/**
 * createTerminal errors are not caught here; they reach the caller.
 */
private suspend fun createTerminalFor(
    session: AppViewModel.Session,
    request: NewTerminal,
): TerminalCard = session.client.createTerminal(request)

// end one terminal by id.
private suspend fun endTerminalFor(
    client: MobileClient,
    id: String,
) {
    // endTerminal errors are not caught here; they reach the caller.
    client.endTerminal(id)
}

private suspend fun resizeTerminalFor(client: MobileClient, cols: Int, rows: Int) {
    // Failures are discarded here, unlike setTerminalViewFor, which lets them propagate.
    runCatching { client.resizeTerminal(cols.toUInt(), rows.toUInt()) }
}

private suspend fun setTerminalNoteFor(client: MobileClient, id: String, note: String) {
    // Not wrapped, so any failure from the client reaches the caller.
    client.setTerminalNote(id, note)
}

/**
 * Not suspending, unlike resizeTerminalFor, and client failures reach the caller.
 */
private fun setTerminalViewFor(client: MobileClient, mode: TerminalViewMode, cols: Int, rows: Int) {
    client.setTerminalView(mode, cols.toUInt(), rows.toUInt())
}

/** 取主机上的终端卡片列表。 */
private suspend fun terminalCards(client: MobileClient): List<TerminalCard> = client.listTerminals()

/** 询问主机当前是否允许新建终端。 */
private suspend fun terminalCreateAllowedFor(client: MobileClient): Boolean = client.terminalCreateAllowed()
