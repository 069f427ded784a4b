/*
 * Bridges calls from the Rust core into a Kotlin MobileListener. Rust holds only a Long handle,
 * and each callback object here turns that handle back into the registered listener through
 * FfiConverterTypeMobileListener.handleMap. Arguments arrive as RustBuffer values and are lifted
 * with the matching FfiConverter before the listener method runs. The free and clone entries let
 * Rust drop or copy its handle, and all entries are bundled into one vtable that register passes
 * to the native library; that call must come before Rust invokes any listener method. An Exception
 * thrown by a listener is reported through the call status instead of being returned.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Pointer

/**
 * A singleton holder, so the vtable and every callback object stay reachable for as long as the
 * class is loaded, which JNA needs while native code keeps pointers to them.
 */
internal object uniffiCallbackInterfaceMobileListener {
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Rust calls this when it drops a handle, and removing the map entry releases the
            // listener reference stored under it.
            FfiConverterTypeMobileListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Returns the handle that handleMap.clone gives back, for Rust to hold as its own
            // copy; each copy is later passed to uniffiFree on its own.
            return FfiConverterTypeMobileListener.handleMap.clone(handle)
        }
    }

    // Table of callback methods handed to the Rust side.
    internal var vtable = UniffiVTableCallbackInterfaceMobileListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onConnection`,
        `onTasks`,
        `onWorkspaces`,
        `onConversation`,
        `onEndpoint`,
        `onTerminal`,
        `onLinkStats`,
        `onClaudeConversation`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        // Passing the vtable by value hands Rust the function pointers, so Rust cannot reach any
        // listener callback until this call has run.
        lib.uniffi_zenwork_mobile_core_fn_init_callback_vtable_mobilelistener(vtable)
    }

    /**
     * Each method object follows the same steps; this one lifts a ConnectionState from the buffer
     * and forwards it to onConnection.
     */
    internal object `onConnection`: UniffiCallbackInterfaceMobileListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`state`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus, ) {
            // The handle lookup runs outside the try block, so a failure here is not written into
            // uniffiCallStatus.
            val uniffiObj = FfiConverterTypeMobileListener.handleMap.get(`uniffiHandle`)
            // Lifting happens inside the lambda, so a decode error in the converter is caught
            // below together with any error thrown by the listener.
            val makeCall = { ->
                uniffiObj.`onConnection`(FfiConverterTypeConnectionState.lift(`state`))
            }
            // Listener methods return Unit, so nothing is written through uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            try {
                // Only Exception subclasses are caught here, so a Throwable that is not an
                // Exception, such as an Error, leaves this method without setting the status.
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report an unexpected error to Rust, carrying the stack trace
                val trace = try { e.stackTraceToString() } catch (t: Throwable) { "" }
                // The code and error_buf are set together so that Rust finds the trace text in
                // error_buf alongside the failure code.
                uniffiCallStatus.code = 2
                // Lowering copies the trace into a RustBuffer, which Rust then receives through
                // the status object.
                uniffiCallStatus.error_buf = FfiConverterString.lower(trace)
            }
        }
    }
    /**
     * Lifts the buffer as a sequence of TaskSummary values, so onTasks receives the whole list in
     * a single call.
     */
    internal object `onTasks`: UniffiCallbackInterfaceMobileListenerMethod1 {
        override fun callback(`uniffiHandle`: Long,`tasks`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus, ) {
            val uniffiObj = FfiConverterTypeMobileListener.handleMap.get(`uniffiHandle`)
            val makeCall = { ->
                uniffiObj.`onTasks`(FfiConverterSequenceTypeTaskSummary.lift(`tasks`))
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report an unexpected error to Rust, carrying the stack trace
                val trace = try { e.stackTraceToString() } catch (t: Throwable) { "" }
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(trace)
            }
        }
    }
    /**
     * Lifts the buffer as a sequence of WorkspaceSummary values, so onWorkspaces receives the
     * whole list in a single call.
     */
    internal object `onWorkspaces`: UniffiCallbackInterfaceMobileListenerMethod2 {
        override fun callback(`uniffiHandle`: Long,`workspaces`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus, ) {
            val uniffiObj = FfiConverterTypeMobileListener.handleMap.get(`uniffiHandle`)
            val makeCall = { ->
                uniffiObj.`onWorkspaces`(FfiConverterSequenceTypeWorkspaceSummary.lift(`workspaces`))
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report an unexpected error to Rust, carrying the stack trace
                val trace = try { e.stackTraceToString() } catch (t: Throwable) { "" }
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(trace)
            }
        }
    }
    /**
     * Lifts a single ConversationView from the buffer for onConversation.
     */
    internal object `onConversation`: UniffiCallbackInterfaceMobileListenerMethod3 {
        override fun callback(`uniffiHandle`: Long,`conversation`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus, ) {
            val uniffiObj = FfiConverterTypeMobileListener.handleMap.get(`uniffiHandle`)
            val makeCall = { ->
                uniffiObj.`onConversation`(FfiConverterTypeConversationView.lift(`conversation`))
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report an unexpected error to Rust, carrying the stack trace
                val trace = try { e.stackTraceToString() } catch (t: Throwable) { "" }
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(trace)
            }
        }
    }
    /**
     * Lifts an Endpoint value from the buffer for onEndpoint.
     */
    internal object `onEndpoint`: UniffiCallbackInterfaceMobileListenerMethod4 {
        override fun callback(`uniffiHandle`: Long,`endpoint`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus, ) {
            val uniffiObj = FfiConverterTypeMobileListener.handleMap.get(`uniffiHandle`)
            val makeCall = { ->
                uniffiObj.`onEndpoint`(FfiConverterTypeEndpoint.lift(`endpoint`))
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report an unexpected error to Rust, carrying the stack trace
                val trace = try { e.stackTraceToString() } catch (t: Throwable) { "" }
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(trace)
            }
        }
    }
    /**
     * The parameter is named screen and is lifted as a TerminalScreen before it is handed to
     * onTerminal.
     */
    internal object `onTerminal`: UniffiCallbackInterfaceMobileListenerMethod5 {
        override fun callback(`uniffiHandle`: Long,`screen`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus, ) {
            val uniffiObj = FfiConverterTypeMobileListener.handleMap.get(`uniffiHandle`)
            val makeCall = { ->
                uniffiObj.`onTerminal`(FfiConverterTypeTerminalScreen.lift(`screen`))
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report an unexpected error to Rust, carrying the stack trace
                val trace = try { e.stackTraceToString() } catch (t: Throwable) { "" }
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(trace)
            }
        }
    }
    /**
     * Lifts a LinkStats value from the buffer for onLinkStats.
     */
    internal object `onLinkStats`: UniffiCallbackInterfaceMobileListenerMethod6 {
        override fun callback(`uniffiHandle`: Long,`stats`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus, ) {
            val uniffiObj = FfiConverterTypeMobileListener.handleMap.get(`uniffiHandle`)
            val makeCall = { ->
                uniffiObj.`onLinkStats`(FfiConverterTypeLinkStats.lift(`stats`))
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report an unexpected error to Rust, carrying the stack trace
                val trace = try { e.stackTraceToString() } catch (t: Throwable) { "" }
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(trace)
            }
        }
    }
    /**
     * Uses the ClaudeConversation converter rather than the ConversationView converter used by
     * onConversation, even though both arrive as a RustBuffer named conversation.
     */
    internal object `onClaudeConversation`: UniffiCallbackInterfaceMobileListenerMethod7 {
        override fun callback(`uniffiHandle`: Long,`conversation`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus, ) {
            val uniffiObj = FfiConverterTypeMobileListener.handleMap.get(`uniffiHandle`)
            val makeCall = { ->
                uniffiObj.`onClaudeConversation`(FfiConverterTypeClaudeConversation.lift(`conversation`))
            }
            val writeReturn = { _: Unit -> Unit }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // Report an unexpected error to Rust, carrying the stack trace
                val trace = try { e.stackTraceToString() } catch (t: Throwable) { "" }
                // This code and the error buffer below are the only signal Rust gets that the
                // listener failed, because the method itself returns normally.
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(trace)
            }
        }
    }
}
