/*
 * Wraps a native client object, reached through UniffiLib functions by a Long handle, in a Kotlin
 * class whose methods lower their arguments to FFI values, call the native side and lift the
 * results back. Every method runs its native call inside callWithHandle, which raises callCounter
 * so that destroy() or close() cannot free the native object while that call is using it, and
 * which hands the block a handle from uniffiCloneHandle. Blocking methods go through
 * uniffiRustCall with a status slot. Suspend methods pass the native future to uniffiRustCallAsync
 * with matching poll, complete and free functions, a lift function and an error handler. The
 * native object is freed once the counter reaches zero, through the Cleanable registered by the
 * handle constructor, whose UniffiCleanAction calls the native free function.
 */
package uniffi.zenwork_mobile_core

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Implements MobileClientInterface, Disposable and AutoCloseable, so destroy() and close() both
 * end the same lifetime. Because the class is open, subclasses can reach the protected handle and
 * cleanable. No method is usable once the counter has hit zero.
 */
open class MobileClient :
    Disposable,
    AutoCloseable,
    MobileClientInterface
{

    // Adopts a handle that already exists on the native side. The withHandle argument only selects
    // this overload and is never read. Registration with UniffiLib.CLEANER pairs this object with
    // a UniffiCleanAction for the same handle, and cleanable.clean() in destroy() and
    // callWithHandle runs that action.
    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The action is a separate nested class holding just the Long, so the action itself keeps
        // no reference back to this MobileClient.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * @suppress
     */
    constructor(noHandle: NoHandle) {
        // A zero handle marks an object with no native counterpart. uniffiCloneHandle throws on
        // it, and because cleanable is null, neither destroy() nor callWithHandle has anything to
        // clean.
        this.handle = 0
        this.cleanable = null
    }

    // Creates a new native client. The listener and the three strings are lowered in parameter
    // order, the native constructor returns a handle, and that handle is passed to the
    // UniffiWithHandle constructor, which registers cleanup. If lowering or the native call fails,
    // the object is never built and nothing is registered.
    constructor(
        listener: MobileListener,
    `clientId`: kotlin.String,
    `appVersion`: kotlin.String,
    `deviceName`: kotlin.String) : this(UniffiWithHandle, 
    uniffiRustCall() { 
    
        // _status is the call-status slot that uniffiRustCall supplies. It is passed last, after
        // the lowered listener, clientId, appVersion and deviceName, and that order has to match
        // the native constructor's parameters.
        _status -> 
    UniffiLib.uniffi_zenwork_mobile_core_fn_constructor_mobileclient_new(FfiConverterTypeMobileListener.lower(listener),FfiConverterString.lower(`clientId`),FfiConverterString.lower(`appVersion`),FfiConverterString.lower(`deviceName`),_status)
}
    )

    // Kotlin runs property initializers before secondary-constructor bodies, so this flag and
    // callCounter are set before either constructor assigns handle. The flag turns true once and
    // never back. The compareAndSet in destroy() uses it so that the owner's count is dropped a
    // single time, however often destroy() or close() is called.
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the live object's own reference, and each running call adds one. Example: 1
    // at rest; 2 while a call runs; destroy() during that call brings it to 1; the call's finally
    // then brings it to 0 and cleans. Zero is final, because callWithHandle refuses to raise it
    // again.
    private val callCounter: AtomicLong = AtomicLong(1L)

    // The value that UniffiCleanAction frees and that uniffiCloneHandle clones. It is zero only
    // for objects made with NoHandle, or if the handle constructor was given zero.
    protected val handle: Long
    // Null only for NoHandle objects, so the safe calls to clean() in destroy() and callWithHandle
    // do nothing for them.
    protected val cleanable: UniffiCleaner.Cleanable?

    /**
     * @suppress
     */
    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    /**
     * @suppress
     */
    override fun destroy() {
        // Only the first call wins this compareAndSet and releases the owner's count. If calls are
        // still in flight, the counter stays above zero, and the last callWithHandle to finish
        // does the cleaning instead of this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call holds the counter, so freeing here cannot overlap a
                // block that is still using a handle from this object.
                this.cleanable?.clean()
            }
        }
    }

    /**
     * @suppress
     */
    @Synchronized
    override fun close() {
        // close() is @Synchronized, but destroy() already guards itself with compareAndSet.
        // Calling close() twice, or after destroy(), therefore changes nothing further.
        this.destroy()
    }

    /**
     * @suppress
     */
    internal fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // The read and the compareAndSet below form a retry loop. If another thread changed
            // the count between them, for example a parallel call or destroy(), the compareAndSet
            // fails and the checks run again on the fresh value.
            val c = this.callCounter.get()
            // Zero means destroy() has run and no call was left holding the object, so the native
            // object may already be freed. Using it would touch released memory, so the call is
            // refused instead.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Checked before adding one so that c + 1 cannot wrap around to a negative count.
            // Reaching it would take Long.MAX_VALUE - 1 calls in flight at once, on top of the
            // owner's count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a fresh handle from uniffiCloneHandle, not the stored one. For
            // suspend methods, the block only starts the native future, so the count is released
            // as soon as that start call returns, not when the future completes.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy() ran while this call was in flight, this decrement is the one that
                // reaches zero, so the native object is freed here rather than in destroy().
                this.cleanable?.clean()
            }
        }
    }

    /**
     * @suppress
     */
    fun uniffiCloneHandle(): Long {
        // A NoHandle object has no native object to clone, so this throws InternalException rather
        // than passing zero to the native clone function. Inside callWithHandle, the finally block
        // still undoes the counter increment.
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        // The result is a new handle from the native clone function. The stored handle stays with
        // this object, and only UniffiCleanAction passes it to the free function.
        return uniffiRustCall() { status ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_clone_mobileclient(handle, status)
}
    }

    
    // Suspends until the native future finishes. The address is lowered before the future starts.
    // The unit future is polled, completed and freed through the _void functions, and its result
    // is lifted to Unit. A failing status goes to CoreException.ErrorHandler, matching the
    // declared @Throws(CoreException).
    @Throws(CoreException::class) override suspend fun `archiveTask`(`address`: uniffi.zenwork_mobile_core.TaskAddress) {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_archive_task(
                
                    handle,
                    FfiConverterTypeTaskAddress.lower(`address`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_void(future) },
        { Unit },
        CoreException.ErrorHandler,
    )
    }

    
    // Blocking call. The native function returns a buffer under uniffiRustCall, and
    // FfiConverterSequenceTypeTaskSummary lifts it into a list only after callWithHandle has
    // already released the counter, because lifting does not need the handle.
    override fun `archivedTasks`(): List<uniffi.zenwork_mobile_core.TaskSummary> {
        return FfiConverterSequenceTypeTaskSummary.lift(
    callWithHandle {
    // it is the cloned handle that callWithHandle passes to the block, and it goes first, ahead of
    // the status slot.
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_archived_tasks(
                it, _status)
}
    }
    
    )
    }

    // Blocking call with no arguments and no result. Unlike most suspend methods, it passes no
    // error handler and declares no exception.
    override fun `closeConversation`() {
        return callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_close_conversation(
                it, _status)
}
    }
    
    }

    // Same blocking, argument-free shape as closeConversation, but it calls the native
    // close_terminal function.
    override fun `closeTerminal`() {
        return callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_close_terminal(
                it, _status)
}
    }
    
    }

    // The result arrives as a buffer future, handled by the _rust_buffer poll, complete and free
    // functions. FfiConverterTypeComputerLoad then lifts it into a ComputerLoad.
    @Throws(CoreException::class) override suspend fun `computerLoad`(): uniffi.zenwork_mobile_core.ComputerLoad {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_computer_load(
                
                    handle,
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeComputerLoad.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // Blocking call. The endpoint is lowered by FfiConverterTypeEndpoint and passed between the
    // handle and the status slot. Nothing is returned and no exception is declared.
    override fun `connect`(`endpoint`: uniffi.zenwork_mobile_core.Endpoint) {
        return callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_connect(
                it,
                FfiConverterTypeEndpoint.lower(`endpoint`),
                    _status)
}
    }
    
    }

    
    // The arguments are lowered in parameter order, workspace, text, then config, and that order
    // must match the native function. The buffer result is lifted as a CommandResult, and a
    // failing status is handled by CoreException.ErrorHandler.
    @Throws(CoreException::class) override suspend fun `createTask`(`workspace`: uniffi.zenwork_mobile_core.WorkspaceSummary, `text`: kotlin.String, `config`: uniffi.zenwork_mobile_core.NewTaskConfig): uniffi.zenwork_mobile_core.CommandResult {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_create_task(
                
                    handle,
                    FfiConverterTypeWorkspaceSummary.lower(`workspace`),FfiConverterString.lower(`text`),FfiConverterTypeNewTaskConfig.lower(`config`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeCommandResult.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // The whole request record is lowered as one value by FfiConverterTypeNewTerminal. The buffer
    // future is lifted into the TerminalCard that is returned.
    @Throws(CoreException::class) override suspend fun `createTerminal`(`request`: uniffi.zenwork_mobile_core.NewTerminal): uniffi.zenwork_mobile_core.TerminalCard {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_create_terminal(
                
                    handle,
                    FfiConverterTypeNewTerminal.lower(`request`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeTerminalCard.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    
    // Same shape as archiveTask: an address goes in, a void future comes out lifted to Unit, and a
    // failing status goes to CoreException.ErrorHandler.
    @Throws(CoreException::class) override suspend fun `deleteTask`(`address`: uniffi.zenwork_mobile_core.TaskAddress) {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_delete_task(
                
                    handle,
                    FfiConverterTypeTaskAddress.lower(`address`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_void(future) },
        { Unit },
        CoreException.ErrorHandler,
    )
    }

    // Blocking and argument-free. Like every method here, it needs the counter above zero, so once
    // destroy() has brought it to zero this throws IllegalStateException from callWithHandle.
    override fun `disconnect`() {
        return callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_disconnect(
                it, _status)
}
    }
    
    }

    /**
     * Downloads a remote file to `localPath`.
     */
    @Throws(CoreException::class) override suspend fun `downloadFile`(`remotePath`: kotlin.String, `localPath`: kotlin.String): kotlin.ULong {
        // Both paths are lowered as strings before the future starts. The result is a u64 future,
        // so the _u64 poll, complete and free functions are used, and FfiConverterULong lifts the
        // raw value into an unsigned ULong.
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_download_file(
                
                    handle,
                    FfiConverterString.lower(`remotePath`),FfiConverterString.lower(`localPath`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_u64(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_u64(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_u64(future) },
        { FfiConverterULong.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    
    // The id string is lowered before the future starts. The call returns Unit once the void
    // future completes, and a failing status goes to CoreException.ErrorHandler.
    @Throws(CoreException::class) override suspend fun `endTerminal`(`id`: kotlin.String) {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_end_terminal(
                
                    handle,
                    FfiConverterString.lower(`id`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_void(future) },
        { Unit },
        CoreException.ErrorHandler,
    )
    }

    
    // Takes only the turnId string. FfiConverterTypeFileChangesView lifts the buffer result into
    // the FileChangesView that is returned.
    @Throws(CoreException::class) override suspend fun `fileChanges`(`turnId`: kotlin.String): uniffi.zenwork_mobile_core.FileChangesView {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_file_changes(
                
                    handle,
                    FfiConverterString.lower(`turnId`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeFileChangesView.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // Needs no argument besides the handle. The buffer holds a sequence that
    // FfiConverterSequenceTypeHeadModelOption lifts into a List of HeadModelOption.
    @Throws(CoreException::class) override suspend fun `headModels`(): List<uniffi.zenwork_mobile_core.HeadModelOption> {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_head_models(
                
                    handle,
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterSequenceTypeHeadModelOption.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // The string result travels in a rust buffer, and FfiConverterString lifts it back into a
    // Kotlin String.
    @Throws(CoreException::class) override suspend fun `homeDirectory`(): kotlin.String {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_home_directory(
                
                    handle,
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterString.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    
    // includeHidden is lowered by FfiConverterBoolean and passed after the path string. Each
    // element of the lifted list is a FileEntry.
    @Throws(CoreException::class) override suspend fun `listDirectory`(`path`: kotlin.String, `includeHidden`: kotlin.Boolean): List<uniffi.zenwork_mobile_core.FileEntry> {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_list_directory(
                
                    handle,
                    FfiConverterString.lower(`path`),FfiConverterBoolean.lower(`includeHidden`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterSequenceTypeFileEntry.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // Argument-free suspend call. Its buffer result is lifted by
    // FfiConverterSequenceTypeModelOption, which is a different converter and element type from
    // the one headModels uses.
    @Throws(CoreException::class) override suspend fun `listModels`(): List<uniffi.zenwork_mobile_core.ModelOption> {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_list_models(
                
                    handle,
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterSequenceTypeModelOption.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // Returns every TerminalCard the native side reports, lifted from a buffer sequence.
    // createTerminal returns the same TerminalCard type for a single terminal.
    @Throws(CoreException::class) override suspend fun `listTerminals`(): List<uniffi.zenwork_mobile_core.TerminalCard> {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_list_terminals(
                
                    handle,
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterSequenceTypeTerminalCard.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    
    // A Boolean comes back through the _i8 future functions, and FfiConverterBoolean turns that
    // byte into a Kotlin Boolean.
    @Throws(CoreException::class) override suspend fun `loadOlder`(): kotlin.Boolean {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_load_older(
                
                    handle,
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_i8(future) },
        { FfiConverterBoolean.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // Blocking, argument-free and without a result. It passes only the cloned handle and the
    // status slot to the native function.
    override fun `networkChanged`() {
        return callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_network_changed(
                it, _status)
}
    }
    
    }

    
    // Takes the same WorkspaceSummary type that createTask accepts, and lifts a NewTaskOptions
    // from the buffer result.
    @Throws(CoreException::class) override suspend fun `newTaskOptions`(`workspace`: uniffi.zenwork_mobile_core.WorkspaceSummary): uniffi.zenwork_mobile_core.NewTaskOptions {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_new_task_options(
                
                    handle,
                    FfiConverterTypeWorkspaceSummary.lower(`workspace`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeNewTaskOptions.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // Blocking call that lowers the TaskAddress and returns nothing. By contrast, peekTask takes
    // the same address type, is a suspend call and returns a ConversationView.
    override fun `openConversation`(`address`: uniffi.zenwork_mobile_core.TaskAddress) {
        return callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_open_conversation(
                it,
                FfiConverterTypeTaskAddress.lower(`address`),
                    _status)
}
    }
    
    }

    // Blocking call that lowers the id string and returns nothing. endTerminal takes the same kind
    // of id but runs as a suspend call.
    override fun `openTerminal`(`id`: kotlin.String) {
        return callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_open_terminal(
                it,
                FfiConverterString.lower(`id`),
                    _status)
}
    }
    
    }

    
    // Suspend lookup by address. FfiConverterTypeConversationView lifts the buffer result, and a
    // failing status goes to CoreException.ErrorHandler.
    @Throws(CoreException::class) override suspend fun `peekTask`(`address`: uniffi.zenwork_mobile_core.TaskAddress): uniffi.zenwork_mobile_core.ConversationView {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_peek_task(
                
                    handle,
                    FfiConverterTypeTaskAddress.lower(`address`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeConversationView.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // Argument-free suspend call whose buffer is lifted into a List of ProjectFolder by the
    // matching sequence converter.
    @Throws(CoreException::class) override suspend fun `projectFolders`(): List<uniffi.zenwork_mobile_core.ProjectFolder> {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_project_folders(
                
                    handle,
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterSequenceTypeProjectFolder.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // Lowers the path and lifts the buffer into a FileBytes. readTextFile takes the same path
    // argument but lifts a TextFile instead.
    @Throws(CoreException::class) override suspend fun `readFile`(`path`: kotlin.String): uniffi.zenwork_mobile_core.FileBytes {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_read_file(
                
                    handle,
                    FfiConverterString.lower(`path`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeFileBytes.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // Same call shape as readFile, except that the result is lifted by FfiConverterTypeTextFile.
    @Throws(CoreException::class) override suspend fun `readTextFile`(`path`: kotlin.String): uniffi.zenwork_mobile_core.TextFile {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_read_text_file(
                
                    handle,
                    FfiConverterString.lower(`path`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeTextFile.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    
    // The four strings are lowered in the order platform, token, environment, bundleId, and that
    // order must match the native function. The buffer result is lifted into a PushRegistration.
    @Throws(CoreException::class) override suspend fun `registerPush`(`platform`: kotlin.String, `token`: kotlin.String, `environment`: kotlin.String, `bundleId`: kotlin.String): uniffi.zenwork_mobile_core.PushRegistration {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_register_push(
                
                    handle,
                    FfiConverterString.lower(`platform`),FfiConverterString.lower(`token`),FfiConverterString.lower(`environment`),FfiConverterString.lower(`bundleId`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypePushRegistration.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    
    // cols and rows are UInt values lowered by FfiConverterUInt, with cols first. The void future
    // yields Unit.
    @Throws(CoreException::class) override suspend fun `resizeTerminal`(`cols`: kotlin.UInt, `rows`: kotlin.UInt) {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_resize_terminal(
                
                    handle,
                    FfiConverterUInt.lower(`cols`),FfiConverterUInt.lower(`rows`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_void(future) },
        { Unit },
        CoreException.ErrorHandler,
    )
    }

    
    // optionId and freeText may each be null. FfiConverterOptionalString lowers both null and
    // non-null values, so either, both or neither can be sent alongside the required
    // interactionId.
    @Throws(CoreException::class) override suspend fun `resolveInteraction`(`interactionId`: kotlin.String, `optionId`: kotlin.String?, `freeText`: kotlin.String?): uniffi.zenwork_mobile_core.CommandResult {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_resolve_interaction(
                
                    handle,
                    FfiConverterString.lower(`interactionId`),FfiConverterOptionalString.lower(`optionId`),FfiConverterOptionalString.lower(`freeText`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeCommandResult.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // Same as resolveInteraction, with a TaskAddress lowered first. The remaining arguments follow
    // in the same order: interactionId, optionId, freeText.
    @Throws(CoreException::class) override suspend fun `resolveInteractionFor`(`address`: uniffi.zenwork_mobile_core.TaskAddress, `interactionId`: kotlin.String, `optionId`: kotlin.String?, `freeText`: kotlin.String?): uniffi.zenwork_mobile_core.CommandResult {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_resolve_interaction_for(
                
                    handle,
                    FfiConverterTypeTaskAddress.lower(`address`),FfiConverterString.lower(`interactionId`),FfiConverterOptionalString.lower(`optionId`),FfiConverterOptionalString.lower(`freeText`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeCommandResult.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // Blocking call. The registration may be null and is lowered by
    // FfiConverterOptionalTypePushRegistration. Its type is the same PushRegistration that
    // registerPush returns.
    override fun `restorePush`(`registration`: uniffi.zenwork_mobile_core.PushRegistration?) {
        return callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_restore_push(
                it,
                FfiConverterOptionalTypePushRegistration.lower(`registration`),
                    _status)
}
    }
    
    }

    // The image list is lowered as one sequence by FfiConverterSequenceTypeLocalImage. The buffer
    // result is lifted into a List of String by FfiConverterSequenceString.
    @Throws(CoreException::class) override suspend fun `sendImagesToTerminal`(`images`: List<uniffi.zenwork_mobile_core.LocalImage>): List<kotlin.String> {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_send_images_to_terminal(
                
                    handle,
                    FfiConverterSequenceTypeLocalImage.lower(`images`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterSequenceString.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // Lowers the text and lifts the buffer result as a CommandResult. A failing status goes to
    // CoreException.ErrorHandler.
    @Throws(CoreException::class) override suspend fun `sendText`(`text`: kotlin.String): uniffi.zenwork_mobile_core.CommandResult {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_send_text(
                
                    handle,
                    FfiConverterString.lower(`text`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeCommandResult.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // Combines the arguments of sendText and sendImagesToTerminal, text first and then the image
    // sequence, but returns a CommandResult rather than a list of strings.
    @Throws(CoreException::class) override suspend fun `sendTextWithImages`(`text`: kotlin.String, `images`: List<uniffi.zenwork_mobile_core.LocalImage>): uniffi.zenwork_mobile_core.CommandResult {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_send_text_with_images(
                
                    handle,
                    FfiConverterString.lower(`text`),FfiConverterSequenceTypeLocalImage.lower(`images`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeCommandResult.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // Lowers the model string and lifts a CommandResult from the buffer future.
    @Throws(CoreException::class) override suspend fun `setHeadModel`(`model`: kotlin.String): uniffi.zenwork_mobile_core.CommandResult {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_set_head_model(
                
                    handle,
                    FfiConverterString.lower(`model`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeCommandResult.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    
    // The result is optional. FfiConverterOptionalTypePushRegistration can lift the buffer to
    // null, so callers have to handle a missing registration.
    @Throws(CoreException::class) override suspend fun `setPushPreferences`(`prefs`: uniffi.zenwork_mobile_core.PushPrefs): uniffi.zenwork_mobile_core.PushRegistration? {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_set_push_preferences(
                
                    handle,
                    FfiConverterTypePushPrefs.lower(`prefs`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterOptionalTypePushRegistration.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    
    // The id and note strings are lowered in that order. The void future completes with Unit.
    @Throws(CoreException::class) override suspend fun `setTerminalNote`(`id`: kotlin.String, `note`: kotlin.String) {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_set_terminal_note(
                
                    handle,
                    FfiConverterString.lower(`id`),FfiConverterString.lower(`note`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_void(future) },
        { Unit },
        CoreException.ErrorHandler,
    )
    }

    // Blocking call. The mode is lowered by FfiConverterTypeTerminalViewMode, and viewCols and
    // viewRows by FfiConverterUInt, in parameter order. No exception is declared.
    override fun `setTerminalView`(`mode`: uniffi.zenwork_mobile_core.TerminalViewMode, `viewCols`: kotlin.UInt, `viewRows`: kotlin.UInt) {
        return callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_set_terminal_view(
                it,
                FfiConverterTypeTerminalViewMode.lower(`mode`),FfiConverterUInt.lower(`viewCols`),FfiConverterUInt.lower(`viewRows`),
                    _status)
}
    }
    
    }

    // Argument-free suspend call that returns a CommandResult lifted from the buffer future.
    @Throws(CoreException::class) override suspend fun `stop`(): uniffi.zenwork_mobile_core.CommandResult {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_stop(
                
                    handle,
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeCommandResult.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // Lowers the mode as a plain string, unlike setTerminalView, which takes the TerminalViewMode
    // type. The result is a CommandResult.
    @Throws(CoreException::class) override suspend fun `switchMode`(`mode`: kotlin.String): uniffi.zenwork_mobile_core.CommandResult {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_switch_mode(
                
                    handle,
                    FfiConverterString.lower(`mode`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeCommandResult.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    // providerId, modelId and thought are lowered as strings in that order before the future
    // starts. The buffer result is lifted into a CommandResult.
    @Throws(CoreException::class) override suspend fun `switchModel`(`providerId`: kotlin.String, `modelId`: kotlin.String, `thought`: kotlin.String): uniffi.zenwork_mobile_core.CommandResult {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_switch_model(
                
                    handle,
                    FfiConverterString.lower(`providerId`),FfiConverterString.lower(`modelId`),FfiConverterString.lower(`thought`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterTypeCommandResult.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    
    // Same blocking pattern as archivedTasks, and the same TaskSummary list converter, but it
    // calls the native tasks function.
    override fun `tasks`(): List<uniffi.zenwork_mobile_core.TaskSummary> {
        return FfiConverterSequenceTypeTaskSummary.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_tasks(
                it, _status)
}
    }
    
    )
    }

    
    // The error status goes to UniffiNullRustCallStatusErrorHandler rather than
    // CoreException.ErrorHandler, and no @Throws is declared. The Boolean comes back through the
    // _i8 future functions.
    override suspend fun `terminalCreateAllowed`(): kotlin.Boolean {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_terminal_create_allowed(
                
                    handle,
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_i8(future) },
        { FfiConverterBoolean.lift(it) },
        UniffiNullRustCallStatusErrorHandler,
    )
    }

    // The input record is lowered by FfiConverterTypeTerminalInput. The void future yields Unit,
    // and a failing status goes to CoreException.ErrorHandler.
    @Throws(CoreException::class) override suspend fun `terminalInput`(`input`: uniffi.zenwork_mobile_core.TerminalInput) {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_terminal_input(
                
                    handle,
                    FfiConverterTypeTerminalInput.lower(`input`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_void(future) },
        { Unit },
        CoreException.ErrorHandler,
    )
    }

    // Blocking call whose buffer is lifted by FfiConverterOptionalTypeTransferProgress, so the
    // result can be null. The lift runs after the counter is released.
    override fun `transferProgress`(): uniffi.zenwork_mobile_core.TransferProgress? {
        return FfiConverterOptionalTypeTransferProgress.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_transfer_progress(
                it, _status)
}
    }
    
    )
    }

    
    // Same shape as archiveTask and deleteTask: the address is lowered, a void future is awaited,
    // and Unit is returned.
    @Throws(CoreException::class) override suspend fun `unarchiveTask`(`address`: uniffi.zenwork_mobile_core.TaskAddress) {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_unarchive_task(
                
                    handle,
                    FfiConverterTypeTaskAddress.lower(`address`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_void(future) },
        { Unit },
        CoreException.ErrorHandler,
    )
    }

    // Like terminalCreateAllowed, it passes UniffiNullRustCallStatusErrorHandler and declares no
    // exception. The void future completes with Unit.
    override suspend fun `unregisterPush`() {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_unregister_push(
                
                    handle,
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_void(future) },
        { Unit },
        UniffiNullRustCallStatusErrorHandler,
    )
    }

    
    // directory, name and localPath are lowered as strings in that order. The buffer result is
    // lifted into the String that is returned.
    @Throws(CoreException::class) override suspend fun `uploadFile`(`directory`: kotlin.String, `name`: kotlin.String, `localPath`: kotlin.String): kotlin.String {
        return uniffiRustCallAsync(
        callWithHandle { handle ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_upload_file(
                
                    handle,
                    FfiConverterString.lower(`directory`),FfiConverterString.lower(`name`),FfiConverterString.lower(`localPath`),
                )
},
        { future, callback, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_zenwork_mobile_core_rust_future_free_rust_buffer(future) },
        { FfiConverterString.lift(it) },
        CoreException.ErrorHandler,
    )
    }

    
    // Blocking call. FfiConverterSequenceTypeWorkspaceSummary lifts the buffer into the list after
    // callWithHandle returns. Its elements are the WorkspaceSummary type that createTask and
    // newTaskOptions take.
    override fun `workspaces`(): List<uniffi.zenwork_mobile_core.WorkspaceSummary> {
        return FfiConverterSequenceTypeWorkspaceSummary.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_zenwork_mobile_core_fn_method_mobileclient_workspaces(
                it, _status)
}
    }
    
    )
    }

    

    // The Runnable registered in the handle constructor. It holds only the handle value, so
    // running it needs nothing from the MobileClient instance.
    private class UniffiCleanAction(
        private val handle: Long
    ) : Runnable {
        override fun run() {
            // Zero is the NoHandle marker, so returning early keeps zero from ever reaching the
            // native free function. NoHandle objects register no action at all, so this guard
            // matters only when the handle constructor was given zero.
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            // The free call runs under uniffiRustCall with its own status slot. In the code shown,
            // this action is reached through cleanable.clean() in destroy() and callWithHandle.
            uniffiRustCall() { status ->
                // Call the FFI function to free the object.
                UniffiLib.uniffi_zenwork_mobile_core_fn_free_mobileclient(handle, status)
            }
        }
    }

    
    // Empty. A companion still lets extension members be declared on MobileClient.Companion.
    companion object
}
