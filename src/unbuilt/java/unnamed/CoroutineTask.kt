/*
 * Runs one of several suspending jobs chosen by the kind byte, working as a hand-written suspend
 * lambda whose branches resume after each suspension. The jobs are kinds 0 to 6 plus a default
 * branch, which the audio constructor selects with kind 7. Each constructor stores its captured
 * arguments in the shared untyped fields owner, target, state, input, payload and extra. invoke
 * calls create to copy those fields into a fresh instance bound to the caller's continuation, then
 * calls invokeSuspend on that copy. Every branch runs in two phases: on first entry it starts a
 * suspending call, saves what it needs in input, payload or extra, sets invoked and returns the
 * suspension marker if the call suspended; on resume it reads those fields back and finishes with
 * the result. What a field means therefore depends on kind and on whether the branch has already
 * suspended once.
 */
package unnamed

import java.util.TimeZone
import uniffi.zenwork_mobile_core.v3

/**
 * Suspend block shared by several screens; [kind] selects which job runs.
 */
class CoroutineTask : SuspendBlock, TwoArgFunction {
    /**
     * Starts false. Each branch sets it just before its suspending call, so the next invokeSuspend
     * on this instance takes the resume path. Kind 5 sets it again for every host, and it stays
     * true after that.
     */
    @JvmField
    var invoked: Boolean = false

    /**
     * Picks the branch in both create and invokeSuspend. Any value outside 0 to 6 falls through to
     * the transcription branch.
     */
    @JvmField
    val kind: Byte

    /**
     * Holds the WorkspaceViewModel for most kinds. Kind 5 holds the list of hosts here and kind 6
     * the ComposeRunner.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val target: Any?

    @JvmField
    val state: Any?

    @JvmField
    var input: Any? = null

    /**
     * Holds a captured argument for most kinds: the event, opener, view, subject or audio. Kind 5
     * reuses it for the host iterator and kind 6 for the observer handle, so both can be read back
     * after a suspension.
     */
    @JvmField
    var payload: Any? = null

    /**
     * create stores the coroutine scope here for kinds 0 and 6, and those branches set it back to
     * null before they suspend. Kind 5 stores the host being processed here, and other kinds store
     * a captured value.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Kind 1 (open a path). The client goes to state, and first and second go to extra and target.
     * ResolvePathTask later receives them in that same order, while the host id is kept only for
     * building the view.
     */
    constructor(
        viewModel: WorkspaceViewModel?,
        hostId: String?,
        opener: UriOpener?,
        client: v3?,
        first: String?,
        second: String?,
        completion: SuspendContinuation?
    ) : super(2, completion) {
        kind = 1
        owner = viewModel
        input = hostId
        payload = opener
        state = client
        extra = first
        target = second
    }

    /**
     * Shared by kinds 3 and 4, which the caller passes in. For kind 3 the subject is a String and
     * first, second and third are the error, the stats and the selected period. For kind 4 the
     * subject is a DirectoryView and they are the error, the show-hidden flag and the listing.
     */
    constructor(
        viewModel: WorkspaceViewModel?,
        subject: Any?,
        first: MutableValue?,
        second: MutableValue?,
        third: MutableValue?,
        completion: SuspendContinuation?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        owner = viewModel
        payload = subject
        extra = first
        target = second
        state = third
    }

    /**
     * Kind 0 (permission reply). The scope is not passed here; create adds it to extra afterwards.
     */
    constructor(
        viewModel: WorkspaceViewModel?,
        conversation: ConversationKey?,
        event: PermissionEvent?,
        client: v3?,
        completion: SuspendContinuation?
    ) : super(2, completion) {
        kind = 0
        owner = viewModel
        target = conversation
        payload = event
        state = client
    }

    /**
     * Kind 7 (transcription). invokeSuspend has no case for 7, so this work runs in its else
     * branch.
     */
    constructor(
        viewModel: WorkspaceViewModel?,
        fileName: String?,
        audio: ByteArray?,
        transcript: MutableValue?,
        notice: MutableValue?,
        busy: MutableValue?,
        completion: SuspendContinuation?
    ) : super(2, completion) {
        kind = 7
        owner = viewModel
        input = fileName
        payload = audio
        extra = transcript
        target = notice
        state = busy
    }

    /**
     * Kind 2. The event flow is stored in input, and the other values are handed unchanged to the
     * loader used as the flow collector.
     */
    constructor(
        source: EventFlow?,
        viewModel: WorkspaceViewModel?,
        view: RemoteFileView?,
        first: MutableValue?,
        second: MutableValue?,
        third: MutableValue?,
        completion: SuspendContinuation?
    ) : super(2, completion) {
        kind = 2
        input = source
        owner = viewModel
        payload = view
        extra = first
        target = second
        state = third
    }

    /**
     * Generic constructor for kinds 5 and 6. Kind 5 passes the host list, the NotificationSync and
     * the NotificationPrefs. Kind 6 passes the ComposeRunner, the FrameLoop and the FrameClock.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: SuspendContinuation?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        owner = first
        target = second
        state = third
    }

    /**
     * Entry point as a two-argument function: first is the coroutine scope and second is the
     * continuation. The work runs on the copy returned by create, so the fields of the instance
     * invoked stay unchanged and it can be started again. The copy is started with Unit as its
     * initial result.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val done = UnitValue.INSTANCE
        val scope = first as Scope?
        val completion = second as SuspendContinuation?
        return (create(completion, scope) as CoroutineTask).invokeSuspend(done)
    }

    /**
     * Builds a new instance of the same kind from the stored fields, attached to completion. Only
     * kinds 0 and 6 keep value, the scope, by writing it into extra; every other kind drops it.
     */
    override fun create(completion: SuspendContinuation?, value: Any?): SuspendContinuation {
        when (kind.toInt()) {
            0 -> {
                val task = CoroutineTask(
                    owner as WorkspaceViewModel?,
                    target as ConversationKey?,
                    payload as PermissionEvent?,
                    state as v3?,
                    completion
                )
                // Kind 0 takes the scope here rather than through a constructor parameter.
                task.extra = value
                return task
            }
            1 -> return CoroutineTask(
                owner as WorkspaceViewModel?,
                input as String?,
                payload as UriOpener?,
                state as v3?,
                extra as String?,
                target as String?,
                completion
            )
            2 -> return CoroutineTask(
                input as EventFlow?,
                owner as WorkspaceViewModel?,
                payload as RemoteFileView?,
                extra as MutableValue?,
                target as MutableValue?,
                state as MutableValue?,
                completion
            )
            3 -> return CoroutineTask(
                owner as WorkspaceViewModel?,
                payload as String?,
                extra as MutableValue?,
                target as MutableValue?,
                state as MutableValue?,
                completion,
                3.toByte()
            )
            4 -> return CoroutineTask(
                owner as WorkspaceViewModel?,
                payload as DirectoryView?,
                extra as MutableValue?,
                target as MutableValue?,
                state as MutableValue?,
                completion,
                4.toByte()
            )
            5 -> return CoroutineTask(
                owner as List<*>?,
                target as NotificationSync?,
                state as NotificationPrefs?,
                completion,
                5.toByte()
            )
            6 -> {
                val task = CoroutineTask(
                    owner as ComposeRunner?,
                    target as FrameLoop?,
                    state as FrameClock?,
                    completion,
                    6.toByte()
                )
                // Kind 6 needs the scope on its first entry to get the job from the scope's
                // coroutine context.
                task.extra = value
                return task
            }
            else -> return CoroutineTask(
                owner as WorkspaceViewModel?,
                input as String?,
                payload as ByteArray?,
                extra as MutableValue?,
                target as MutableValue?,
                state as MutableValue?,
                completion
            )
        }
    }

    /**
     * Returns the suspension marker while a branch waits on a call. Otherwise it returns Unit, or
     * throws where a branch rethrows.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                // Answers a pending permission request automatically with an allowing option
                var event = payload as PermissionEvent
                // conversation selects both the cached request in pendingPermissions and the
                // request list that is queried.
                val conversation = target as ConversationKey?
                val viewModel = owner as WorkspaceViewModel
                val done = UnitValue.INSTANCE
                extra as Scope?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                var request: PermissionRequest? = null
                var lookupNeeded = true
                var fetched: Any? = null
                var failure: Throwable? = null
                // Resume path: the event saved in input is read back. A failed result is kept in
                // failure instead of being thrown, so it passes through the same FailedResult
                // handling as a lookup error.
                if (invoked) {
                    event = input as PermissionEvent
                    try {
                        ResultChecks.throwOnFailure(result)
                        fetched = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The cached request is used as-is when the event has no request id, or when
                    // its id matches. For example, if the event id is null and any request is
                    // cached for the conversation, no query is made.
                    request = (viewModel.pendingPermissions.getValue() as Map<*, *>)[conversation] as PermissionRequest?
                    val requestId = event.requestId
                    if (request != null && (requestId == null || request.id == requestId)) {
                        lookupNeeded = false
                    } else {
                        // Otherwise CoreQueryTask runs through runOnIo. extra is set to null and
                        // the event is saved in input first, because this instance is resumed with
                        // the query result.
                        val client = state as v3?
                        try {
                            val query = CoreQueryTask(client, conversation, null, 1.toByte())
                            extra = null
                            input = event
                            invoked = true
                            fetched = WorkspaceViewModel.runOnIo(query, this)
                            if (fetched === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                }
                // From the fetched list, takes the first request whose id equals the event's id,
                // or simply the first request when the event has no id. A query error, a cast
                // error or an empty list gives a null request, and then nothing is answered.
                if (lookupNeeded) {
                    var found: Any?
                    if (failure == null) {
                        try {
                            val requests = (fetched as PermissionRequestList).requests
                            val size = requests.size
                            var match: Any? = null
                            for (index in 0 until size) {
                                val candidate = requests.get(index) as PermissionRequest
                                val requestId = event.requestId
                                if (requestId == null || candidate.id == requestId) {
                                    match = candidate
                                    break
                                }
                            }
                            found = match as PermissionRequest?
                        } catch (e: Throwable) {
                            found = FailedResult(e)
                        }
                    } else {
                        found = FailedResult(failure)
                    }
                    request = (if (found is FailedResult) null else found) as PermissionRequest?
                }
                // Choice order: the first option of kind "allowOnce" or "allow" in list order;
                // failing that, the first option whose kind is not "deny". For example, [deny,
                // allowAlways] gives allowAlways from the second loop. A list that is empty or all
                // "deny" sends no reply.
                if (request != null) {
                    val options = request.options
                    val size = options.size
                    var choice: PermissionOption? = null
                    for (index in 0 until size) {
                        val option = options.get(index) as PermissionOption
                        if (option.kind == "allowOnce" || option.kind == "allow") {
                            choice = option
                            break
                        }
                    }
                    if (choice == null) {
                        var fallback: Any? = null
                        for (index in 0 until options.size) {
                            val option = options.get(index)
                            if ((option as PermissionOption).kind != "deny") {
                                fallback = option
                                break
                            }
                        }
                        choice = fallback as PermissionOption?
                    }
                    if (choice != null) {
                        val optionId = choice.optionId
                        // Sends the reply through launchAction. The start action carries the
                        // conversation and the request, and PermissionReplyTask carries the chosen
                        // option id.
                        val starter = SimpleAction(29.toByte())
                        viewModel.launchAction(
                            PermissionStartAction(viewModel, starter, conversation, request),
                            PermissionReplyTask(viewModel, conversation, request, optionId, null, null)
                        )
                    }
                }
                // Returns Unit whether or not a reply was sent; failures in this branch are never
                // reported.
                return done
            }
            1 -> {
                // Resolves a path and shows it as file, folder, link or error
                val hostId = input as String?
                val viewModel = owner as WorkspaceViewModel
                // Errors from resolving or from showing the result are written into this status
                // value.
                val status = viewModel.statusMessage
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                // line stays null unless a file result carries a location.
                var line: Int? = null
                var opened: Any? = null
                var failure: Exception? = null
                if (invoked) {
                    try {
                        ResultChecks.throwOnFailure(result)
                        opened = result
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        // Resolves the path on the IO dispatcher. The v3 value in state and the
                        // two strings stored in extra and target are passed in that order.
                        val resolve = ResolvePathTask(
                            state as v3?,
                            extra as String?,
                            target as String?,
                            null,
                            0.toByte()
                        )
                        invoked = true
                        opened = WorkspaceViewModel.runOnIo(resolve, this)
                        if (opened === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // Maps each result type to an action. A file becomes a FileView with its name and
                // optional line; a directory becomes a DirectoryView; a missing path sets a fixed
                // prefix plus the path in the status; a remote file becomes a RemoteFileView; a
                // link is passed to the opener only when UriChecks.isOpenable accepts it.
                if (failure == null) {
                    try {
                        val outcome = opened as OpenPathResult?
                        if (outcome is FileResult) {
                            val path = outcome.path
                            val name = PathNames.fileName(outcome.path)
                            val location = outcome.location
                            if (location != null) {
                                line = location.line
                            }
                            viewModel.showResult(FileView(hostId, path, name, line))
                        } else if (outcome is DirectoryResult) {
                            viewModel.showResult(DirectoryView(hostId, outcome.path, PathNames.fileName(outcome.path)))
                        } else if (outcome is MissingResult) {
                            val message = "\u7535\u8111\u4e0a\u627e\u4e0d\u5230 " + outcome.path
                            status.updateState(null, message)
                        } else if (outcome is RemoteFileResult) {
                            viewModel.showResult(RemoteFileView(hostId, outcome.path))
                        } else {
                            // Any other result type throws NoBranchMatched, which the catch below
                            // turns into a status message.
                            if (outcome !is LinkResult) {
                                throw NoBranchMatched()
                            }
                            if (UriChecks.isOpenable(outcome.target)) {
                                (payload as UriOpener).openUri(outcome.target)
                            }
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure != null) {
                    // Only Exception subclasses reach this point; an Error escapes invokeSuspend.
                    // The message written may be null.
                    status.setValue(failure.message)
                }
                return UnitValue.INSTANCE
            }
            2 -> {
                // Collects the event flow with the remote file loader
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                // On resume there is nothing left to do: the collector has handled every emission
                // and the flow has finished.
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // RemoteFileLoadTask is the collector for the whole flow. It gets the view
                    // model, the view and the three values as captured, so the collector does all
                    // the state updates.
                    val source = input as EventFlow?
                    val loader = RemoteFileLoadTask(
                        owner as WorkspaceViewModel?,
                        payload as RemoteFileView?,
                        extra as MutableValue?,
                        target as MutableValue?,
                        state as MutableValue?,
                        null,
                        2.toByte()
                    )
                    invoked = true
                    if (FlowOps.collect(source, loader, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            3 -> {
                // Loads usage statistics for the selected period
                var stats = target as MutableValue
                // extra is the error value, target the stats value and state the selected period,
                // in the layout of the shared kind 3 and 4 constructor.
                val error = extra as MutableValue
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                var loaded: Any? = null
                var failure: Exception? = null
                if (invoked) {
                    // The stats value is read back from input, where it was saved before
                    // suspending.
                    stats = input as MutableValue
                    try {
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Clears both the error and the old stats before loading, so a stale result
                    // and a fresh error are never shown together.
                    error.setValue(null)
                    stats.setValue(null)
                    try {
                        // The period is read at call time from the state value. The zone is the
                        // device's default time zone id, so the same period can give different
                        // stats on devices set to different zones.
                        val viewModel = owner as WorkspaceViewModel?
                        val subject = payload as String?
                        val period = (state as MutableValue).getValue() as String?
                        val zone = TimeZone.getDefault().getID()
                        // Saves stats in input because this instance is resumed with the loaded
                        // result and needs it back.
                        input = stats
                        invoked = true
                        loaded = WorkspaceViewModel.runOnIo(
                            LoadUsageTask(viewModel, subject, period, zone, null, 0.toByte()),
                            this
                        )
                        if (loaded === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure == null) {
                    try {
                        // A null result is stored as null stats; a result of another type fails
                        // the cast and is reported as an error.
                        stats.setValue(loaded as UsageStats?)
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure != null) {
                    val message = failure.message
                    // Uses a fixed fallback text when the exception has no message.
                    error.setValue(message ?: "\u8bfb\u53d6\u7528\u91cf\u7edf\u8ba1\u5931\u8d25")
                }
                return UnitValue.INSTANCE
            }
            4 -> {
                // Lists the entries of a directory
                val error = extra as MutableValue
                // extra is the error value, target the show-hidden flag and state the listing.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                lateinit var listing: MutableValue
                var loaded: Any? = null
                var failure: Exception? = null
                if (invoked) {
                    // The listing value is read back from input on resume.
                    listing = input as MutableValue
                    try {
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    PathNames.DEFAULT_ENTRIES
                    // Only the error is cleared here, so the previous entries stay visible while
                    // the new listing loads.
                    error.setValue(null)
                    try {
                        listing = state as MutableValue
                        val viewModel = owner as WorkspaceViewModel?
                        val directory = payload as DirectoryView
                        val hostId = directory.hostId
                        val path = directory.path
                        // The flag must hold a non-null Boolean; a null value fails the cast and
                        // ends in the error text below.
                        val showHidden = (target as MutableValue).getValue() as Boolean
                        input = listing
                        invoked = true
                        loaded = WorkspaceViewModel.runOnIo(
                            ListDirectoryTask(viewModel, hostId, path, showHidden, null, 1.toByte()),
                            this
                        )
                        if (loaded === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure == null) {
                    try {
                        val entries = loaded as List<*>?
                        PathNames.DEFAULT_ENTRIES
                        // Replaces the listing with the loaded entries, which may be null.
                        listing.setValue(entries)
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure != null) {
                    val message = failure.message
                    // Uses a fixed fallback text when the exception has no message.
                    val text = message ?: "\u8bfb\u4e0d\u5230\u8fd9\u4e2a\u76ee\u5f55"
                    PathNames.DEFAULT_ENTRIES
                    error.setValue(text)
                }
                return UnitValue.INSTANCE
            }
            5 -> {
                // Syncs notification settings to every host in turn
                val sync = target as NotificationSync
                // The cache receives the settings of each host and, at the end, the default
                // settings.
                val cache = sync.cache
                // pendingHosts collects the ids of hosts that were not synced: disconnected ones
                // and failed ones.
                val pending = sync.pendingHosts
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val hosts: Iterator<*>
                // first holds the first non-null settings any host returns. It is carried across
                // suspensions in input.
                var first: NotificationSettings?
                var host: HostEntry? = null
                var fetched: Any? = null
                var failure: Exception? = null
                var step: Int
                // Resume path: the current host, the iterator and first are restored from extra,
                // payload and input. step becomes 2 on success or 1 on failure.
                if (invoked) {
                    host = extra as HostEntry?
                    hosts = payload as Iterator<*>
                    first = input as NotificationSettings?
                    try {
                        ResultChecks.throwOnFailure(result)
                        fetched = result
                        step = 2
                    } catch (e: Exception) {
                        failure = e
                        step = 1
                    }
                } else {
                    // First entry: starts iterating the host list held in owner.
                    ResultChecks.throwOnFailure(result)
                    hosts = (owner as List<*>).iterator()
                    first = null
                    step = 0
                }
                // State machine: step 0 takes the next host, step 1 records a failure for the
                // current host, and step 2 stores the settings fetched for it.
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            if (hosts.hasNext()) {
                                host = hosts.next() as HostEntry
                                // A disconnected host is only added to pending; no call is made
                                // for it.
                                if (!host.connected) {
                                    pending.add(host.id)
                                    step = 0
                                    continue@loop
                                }
                                // Saves first, the iterator and the host into fields before the
                                // call, because the loop continues from them on resume.
                                try {
                                    val client = host.client
                                    val prefs = state as NotificationPrefs?
                                    input = first
                                    payload = hosts
                                    extra = host
                                    invoked = true
                                    fetched = v3.l(client, prefs, this)
                                    if (fetched === suspended) {
                                        return suspended
                                    }
                                    step = 2
                                    continue@loop
                                } catch (e: Exception) {
                                    failure = e
                                    step = 1
                                    continue@loop
                                }
                            }
                            // After the last host, the first settings returned become the shown
                            // settings, and they are cached as default only when a push token
                            // exists. With hosts [A off, B gives S1, C gives S2], pending is {A}
                            // and S1 is shown.
                            if (first != null) {
                                val settingsState = sync.settingsState
                                settingsState.updateState(null, first)
                                val token = sync.pushToken
                                if (token != null) {
                                    cache.saveDefault(first, token)
                                }
                            }
                            return UnitValue.INSTANCE
                        }
                        // A failing host goes back into pending, and its message, or a fixed
                        // fallback, is reported. The loop then moves on, so one failure does not
                        // stop the other hosts.
                        1 -> {
                            pending.add(host!!.id)
                            val errors = sync.errors
                            var message = failure!!.message
                            if (message == null) {
                                message = "\u901a\u77e5\u8bbe\u7f6e\u6ca1\u6709\u540c\u6b65\u6210\u529f"
                            }
                            errors.report(message)
                            step = 0
                        }
                        else -> {
                            // The host leaves pending whenever a result arrived, even a null one.
                            // Non-null settings are recorded in synced and in the cache only when
                            // a push token exists.
                            try {
                                val settings = fetched as NotificationSettings?
                                pending.remove(host!!.id)
                                if (settings != null) {
                                    if (first == null) {
                                        first = settings
                                    }
                                    val token = sync.pushToken
                                    if (token != null) {
                                        sync.synced.put(host.id, SyncedSettings(settings, token))
                                        cache.save(host.id, settings, token)
                                    }
                                }
                                step = 0
                            } catch (e: Exception) {
                                failure = e
                                step = 1
                            }
                        }
                    }
                }
            }
            6 -> {
                // Registers the runner, runs its loop and unregisters it afterwards
                val scope = extra as Scope?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                // job and handle are saved in input and payload so cleanup after a resume can find
                // them.
                val job: JobHandle
                val handle: ObserverHandle
                var failure: Throwable? = null
                if (!invoked) {
                    ResultChecks.throwOnFailure(result)
                    // The job comes from the scope that create stored in extra.
                    job = Jobs.jobOf(scope!!.coroutineContext())
                    val runner = owner as ComposeRunner
                    ComposeRunner.RUNNING
                    // Under the runner lock: rethrows a recorded close cause, refuses a runner at
                    // or past ShuttingDown, refuses a second concurrent run, and only then records
                    // this job. Errors thrown here escape before any observer exists.
                    synchronized(runner.lock) {
                        val cause = runner.closeCause
                        if (cause != null) {
                            throw cause
                        }
                        if ((runner.runnerState.getValue() as RunnerState).compareTo(RunnerState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (runner.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        runner.runnerJob = job
                        if (runner.pendingWork() != null) {
                            RuntimeErrors.fail("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    // Registers an apply observer by appending to SnapshotRegistry.applyObservers
                    // under the registry lock, after calling advance on the global snapshot.
                    // handle wraps the observer and is disposed at the end.
                    val observer = ApplyObserver(owner as ComposeRunner, 24.toByte())
                    SnapshotRegistry.advance(SnapshotRegistry.GLOBAL)
                    synchronized(SnapshotRegistry.LOCK) {
                        SnapshotRegistry.applyObservers = ListOps.plus(SnapshotRegistry.applyObservers, observer)
                    }
                    handle = ObserverHandle(observer, 8.toByte())
                    val info = (owner as ComposeRunner).info
                    // Lock-free insertion of info into the RUNNING set, a persistent map linking
                    // each entry to its previous and next. Adding b to {a} with a:(END,END) gives
                    // a:(END,b) and b:(a,END). The loop retries when compareAndSet loses to
                    // another thread, and stops without writing if info is already present.
                    do {
                        val runningSet = ComposeRunner.RUNNING
                        val current = runningSet.getValue() as OrderedSet
                        val links = current.links
                        val updated: OrderedSet
                        if (links.containsKey(info)) {
                            updated = current
                        } else if (current.isEmpty()) {
                            val end = ChainEnd.END
                            updated = OrderedSet(info, info, links.put(info, Links(end, end)))
                        } else {
                            val last = current.last
                            val lastLinks = links.get(last)!! as Links
                            val relinked = links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, ChainEnd.END))
                            updated = OrderedSet(current.first, info, relinked)
                        }
                    } while (current !== updated && !runningSet.compareAndSet(current, updated))
                    var outcome: Any? = null
                    try {
                        val registered = owner as ComposeRunner
                        // Copies the known compositions under the lock, then invalidates every
                        // ScopeNode found in their slot tables outside it.
                        val compositions = synchronized(registered.lock) {
                            registered.knownCompositions()
                        }
                        val size = compositions.size
                        for (index in 0 until size) {
                            for (item in (compositions.get(index) as CompositionNode).slotTable.slots) {
                                val scopeNode = if (item is ScopeNode) item else null
                                if (scopeNode != null) {
                                    val composition = scopeNode.composition
                                    if (composition != null) {
                                        composition.invalidate(scopeNode, null)
                                    }
                                }
                            }
                        }
                        // Runs the frame loop inside coroutineScope. The scope in extra is cleared
                        // and the job and handle are saved for the resume path.
                        val loop = RunLoopTask(target as FrameLoop?, state as FrameClock?, null, 22.toByte())
                        extra = null
                        input = job
                        payload = handle
                        invoked = true
                        outcome = Scopes.coroutineScope(loop, this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // Only a suspension returns early. A synchronous finish or a failure falls
                    // through to the same cleanup as the resume path.
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                } else {
                    // Resume path: restores the handle and the job, and keeps a failed result in
                    // failure so cleanup still runs.
                    handle = payload as ObserverHandle
                    job = input as JobHandle
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup on every path past registration: dispose the handle, clear runnerJob
                // only if it is still this run's job, then remove info from RUNNING with the same
                // compareAndSet retry.
                handle.dispose()
                val runner = owner as ComposeRunner
                synchronized(runner.lock) {
                    if (runner.runnerJob === job) {
                        runner.runnerJob = null
                    }
                    if (runner.pendingWork() != null) {
                        RuntimeErrors.fail("called outside of runRecomposeAndApplyChanges")
                    }
                }
                ComposeRunner.RUNNING
                val info = (owner as ComposeRunner).info
                do {
                    val runningSet = ComposeRunner.RUNNING
                    val current = runningSet.getValue() as OrderedSet
                    val updated = current.remove(info)
                } while (current !== updated && !runningSet.compareAndSet(current, updated))
                // The failure is rethrown only after cleanup, so the runner never stays marked as
                // running.
                if (failure != null) {
                    throw failure
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // Transcribes recorded audio and appends the text
                val transcript = extra as MutableValue
                // extra is the transcript value, target the notice and state the busy flag.
                val viewModel = owner as WorkspaceViewModel
                val busy = state as MutableValue
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                var text: Any? = null
                var failure: Exception? = null
                // This check runs outside the try below, so a failure at this point leaves busy
                // unchanged.
                if (!invoked) {
                    ResultChecks.throwOnFailure(result)
                }
                // The outer catch resets busy and rethrows on any Throwable. A return of the
                // suspension marker goes through neither reset, so busy stays set until the
                // resumed call finishes.
                try {
                    if (invoked) {
                        try {
                            ResultChecks.throwOnFailure(result)
                            text = result
                        } catch (e: Exception) {
                            failure = e
                        }
                    } else {
                        try {
                            val fileName = input as String?
                            val audio = payload as ByteArray?
                            invoked = true
                            // Transcribes on the IO dispatcher with the file name and audio
                            // captured at construction.
                            text = WorkspaceViewModel.runOnIo(
                                TranscribeTask(viewModel, fileName, audio, null, 4.toByte()),
                                this
                            )
                            if (text === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    if (failure == null) {
                        try {
                            // Non-empty text is appended after a single space unless the existing
                            // transcript is blank. For example, "hello" plus " world " gives
                            // "hello world".
                            val trimmed = TextOps.trim(text as String?).toString()
                            if (trimmed.length > 0) {
                                TimeFormats.FORMATTER
                                transcript.setValue(
                                    if (!TextOps.isBlank(transcript.getValue() as String?))
                                        (transcript.getValue() as String?) + " " + trimmed
                                    else trimmed
                                )
                            } else {
                                // Empty or all-whitespace text leaves the transcript unchanged and
                                // sets a fixed notice instead.
                                val notice = target as MutableValue
                                TimeFormats.FORMATTER
                                notice.setValue("\u672a\u8bc6\u522b\u5230\u8bed\u97f3\u5185\u5bb9")
                            }
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    // A cast or transcription failure is shown through showError, with a fixed
                    // text when the message is null.
                    if (failure != null) {
                        val message = failure.message
                        viewModel.showError(message ?: "\u8bed\u97f3\u8f6c\u5199\u5931\u8d25")
                        TimeFormats.FORMATTER
                    }
                } catch (e: Throwable) {
                    TimeFormats.FORMATTER
                    busy.setValue(false)
                    throw e
                }
                busy.setValue(false)
                return UnitValue.INSTANCE
            }
        }
    }
}
