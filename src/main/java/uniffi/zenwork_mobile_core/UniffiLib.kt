/*
 * Binds Kotlin to the native zenwork_mobile_core library through JNA direct mapping, so each
 * external fun in UniffiLib calls straight into that library. The first access to UniffiLib runs
 * its initializer: the integrity check, then Native.register, then MobileListener registration, in
 * that order. The declarations form groups: a poll/cancel/free/complete set per result type, the
 * MobileClient constructor, clone, free and methods, free-standing functions, the callback vtable
 * entry, and RustBuffer management. Calls that take a UniffiRustCallStatus finish within the call;
 * calls returning a bare Long without one hand back a future handle for the first group.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Native

/**
 * A Kotlin object is initialized at most once per class loader, on first access to any member, so
 * the native binding below is shared by every call site.
 */
internal object UniffiLib {
    /**
     * by lazy defers UniffiCleaner.create() until CLEANER is first read, not when the init block
     * runs; its default synchronized mode makes concurrent first readers share one instance.
     */
    internal val CLEANER: UniffiCleaner by lazy { UniffiCleaner.create() }
    
    /**
     * If any step here throws, the JVM raises ExceptionInInitializerError on this first access and
     * NoClassDefFoundError on every later one, so a failed load cannot be retried in the same
     * class loader.
     */
    init {
        // The contract version and checksums are checked once, before anything else is bound.
        IntegrityCheckingUniffiLib.ensureInitialized()
        // Direct mapping binds the external functions of this class by name to symbols of the
        // named library; it comes before the listener registration below, which is handed this
        // object and so finds the natives already bound.
        Native.register(UniffiLib::class.java, findLibraryName(componentName = "zenwork_mobile_core"))
        
        // Because this runs inside the initializer, the MobileListener callback interface is set
        // up before any caller can reach the MobileClient constructor, which takes its listener as
        // a Long handle.
        uniffiCallbackInterfaceMobileListener.register(lib = this)
        
    }

    // Loading is done by the static initializer; calling this only forces it to run.
    internal fun ensureInitialized() {
    }
    

    
    // Method declarations
    external fun ffi_zenwork_mobile_core_rust_future_poll_u8(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ) 
    /**
     * Each result type gets four entry points sharing one future handle: poll takes a continuation
     * callback plus an opaque callbackData Long, which come back in the callback together with a
     * poll result byte; complete reads the value and fills the status; cancel asks the future to
     * stop; free releases the handle.
     */
    external fun ffi_zenwork_mobile_core_rust_future_cancel_u8(
        `handle`: Long,
    ) 
    /**
     * Free ends the handle's life, so it must not reach poll, complete or cancel again afterwards.
     */
    external fun ffi_zenwork_mobile_core_rust_future_free_u8(
        `handle`: Long,
    ) 
    /**
     * Unsigned results come back in the signed Kotlin type of the same width: a u8 of 200 arrives
     * as Byte -56, and toUByte turns it back into 200.
     */
    external fun ffi_zenwork_mobile_core_rust_future_complete_u8(
        `handle`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Byte
    external fun ffi_zenwork_mobile_core_rust_future_poll_i8(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_cancel_i8(
        `handle`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_free_i8(
        `handle`: Long,
    ) 
    /**
     * The i8 variant returns the same Byte type, so only the family a future belongs to tells a
     * caller whether to read its value as signed.
     */
    external fun ffi_zenwork_mobile_core_rust_future_complete_i8(
        `handle`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Byte
    external fun ffi_zenwork_mobile_core_rust_future_poll_u16(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_cancel_u16(
        `handle`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_free_u16(
        `handle`: Long,
    ) 
    /**
     * A u16 of 40000 arrives as Short -25536, because 40000 - 65536 = -25536.
     */
    external fun ffi_zenwork_mobile_core_rust_future_complete_u16(
        `handle`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Short
    external fun ffi_zenwork_mobile_core_rust_future_poll_i16(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_cancel_i16(
        `handle`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_free_i16(
        `handle`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_complete_i16(
        `handle`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Short
    external fun ffi_zenwork_mobile_core_rust_future_poll_u32(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_cancel_u32(
        `handle`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_free_u32(
        `handle`: Long,
    ) 
    /**
     * A u32 above 2147483647 arrives as a negative Int; for example, 3000000000 becomes 3000000000
     * - 4294967296 = -1294967296.
     */
    external fun ffi_zenwork_mobile_core_rust_future_complete_u32(
        `handle`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Int
    external fun ffi_zenwork_mobile_core_rust_future_poll_i32(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_cancel_i32(
        `handle`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_free_i32(
        `handle`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_complete_i32(
        `handle`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Int
    external fun ffi_zenwork_mobile_core_rust_future_poll_u64(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_cancel_u64(
        `handle`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_free_u64(
        `handle`: Long,
    ) 
    /**
     * A u64 at or above 2^63 likewise arrives as a negative Long; 18446744073709551615 reads as
     * -1.
     */
    external fun ffi_zenwork_mobile_core_rust_future_complete_u64(
        `handle`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Long
    external fun ffi_zenwork_mobile_core_rust_future_poll_i64(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_cancel_i64(
        `handle`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_free_i64(
        `handle`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_complete_i64(
        `handle`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Long
    external fun ffi_zenwork_mobile_core_rust_future_poll_f32(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_cancel_f32(
        `handle`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_free_f32(
        `handle`: Long,
    ) 
    /**
     * Float and Double keep their IEEE widths, so unlike unsigned integers they need no
     * reinterpretation.
     */
    external fun ffi_zenwork_mobile_core_rust_future_complete_f32(
        `handle`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Float
    external fun ffi_zenwork_mobile_core_rust_future_poll_f64(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_cancel_f64(
        `handle`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_free_f64(
        `handle`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_complete_f64(
        `handle`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Double
    external fun ffi_zenwork_mobile_core_rust_future_poll_rust_buffer(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_cancel_rust_buffer(
        `handle`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_free_rust_buffer(
        `handle`: Long,
    ) 
    /**
     * The returned RustBuffer.ByValue holds a serialized result in native-owned memory; once it
     * has been read, it goes back through ffi_zenwork_mobile_core_rustbuffer_free.
     */
    external fun ffi_zenwork_mobile_core_rust_future_complete_rust_buffer(
        `handle`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun ffi_zenwork_mobile_core_rust_future_poll_void(
        `handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_cancel_void(
        `handle`: Long,
    ) 
    external fun ffi_zenwork_mobile_core_rust_future_free_void(
        `handle`: Long,
    ) 
    /**
     * The void variant returns nothing, so the status struct is the only signal that the future
     * failed or panicked.
     */
    external fun ffi_zenwork_mobile_core_rust_future_complete_void(
        `handle`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ) 
    /**
     * Returns another handle to the same MobileClient; the original and each clone are released by
     * separate free calls.
     */
    external fun uniffi_zenwork_mobile_core_fn_clone_mobileclient(
        `handle`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Long
    /**
     * Releases one handle, which must not be used once this returns.
     */
    external fun uniffi_zenwork_mobile_core_fn_free_mobileclient(
        `handle`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Unit
    /**
     * The listener arrives as a Long handle for a Kotlin-side MobileListener and the three strings
     * as RustBuffers; the returned Long is the new client's handle and is usable only when the
     * status reports success.
     */
    external fun uniffi_zenwork_mobile_core_fn_constructor_mobileclient_new(
        `listener`: Long,
        `clientId`: RustBuffer.ByValue,
        `appVersion`: RustBuffer.ByValue,
        `deviceName`: RustBuffer.ByValue,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Long
    /**
     * Methods shaped like this one take the client handle as ptr and return a Long with no status
     * argument; that Long is a future handle driven through a rust_future family, and errors
     * surface at its complete call.
     */
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_archive_task(`ptr`: Long,
        `address`: RustBuffer.ByValue,
    ): Long
    /**
     * Methods that take a status run to completion inside the call; a RustBuffer result like this
     * one is a serialized value that the caller decodes and then frees.
     */
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_archived_tasks(`ptr`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_close_conversation(`ptr`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_close_terminal(`ptr`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_computer_load(`ptr`: Long,
    ): Long
    /**
     * Synchronous Unit methods such as this report failure only through the status struct; the
     * endpoint crosses as a serialized buffer.
     */
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_connect(`ptr`: Long,
        `endpoint`: RustBuffer.ByValue,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_create_task(`ptr`: Long,
        `workspace`: RustBuffer.ByValue,
        `text`: RustBuffer.ByValue,
        `config`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_create_terminal(`ptr`: Long,
        `request`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_delete_task(`ptr`: Long,
        `address`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_disconnect(`ptr`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_download_file(`ptr`: Long,
        `remotePath`: RustBuffer.ByValue,
        `localPath`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_end_terminal(`ptr`: Long,
        `id`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_file_changes(`ptr`: Long,
        `turnId`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_head_models(`ptr`: Long,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_home_directory(`ptr`: Long,
    ): Long
    /**
     * The boolean crosses as a Byte, 1 for true and 0 for false.
     */
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_list_directory(`ptr`: Long,
        `path`: RustBuffer.ByValue,
        `includeHidden`: Byte,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_list_models(`ptr`: Long,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_list_terminals(`ptr`: Long,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_load_older(`ptr`: Long,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_network_changed(`ptr`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_new_task_options(`ptr`: Long,
        `workspace`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_open_conversation(`ptr`: Long,
        `address`: RustBuffer.ByValue,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_open_terminal(`ptr`: Long,
        `id`: RustBuffer.ByValue,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_peek_task(`ptr`: Long,
        `address`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_project_folders(`ptr`: Long,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_read_file(`ptr`: Long,
        `path`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_read_text_file(`ptr`: Long,
        `path`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_register_push(`ptr`: Long,
        `platform`: RustBuffer.ByValue,
        `token`: RustBuffer.ByValue,
        `environment`: RustBuffer.ByValue,
        `bundleId`: RustBuffer.ByValue,
    ): Long
    /**
     * The terminal size crosses as two plain Int values rather than a serialized buffer.
     */
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_resize_terminal(`ptr`: Long,
        `cols`: Int,
        `rows`: Int,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_resolve_interaction(`ptr`: Long,
        `interactionId`: RustBuffer.ByValue,
        `optionId`: RustBuffer.ByValue,
        `freeText`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_resolve_interaction_for(`ptr`: Long,
        `address`: RustBuffer.ByValue,
        `interactionId`: RustBuffer.ByValue,
        `optionId`: RustBuffer.ByValue,
        `freeText`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_restore_push(`ptr`: Long,
        `registration`: RustBuffer.ByValue,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_send_images_to_terminal(`ptr`: Long,
        `images`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_send_text(`ptr`: Long,
        `text`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_send_text_with_images(`ptr`: Long,
        `text`: RustBuffer.ByValue,
        `images`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_set_head_model(`ptr`: Long,
        `model`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_set_push_preferences(`ptr`: Long,
        `prefs`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_set_terminal_note(`ptr`: Long,
        `id`: RustBuffer.ByValue,
        `note`: RustBuffer.ByValue,
    ): Long
    /**
     * Unlike most terminal calls here, this one is synchronous: it takes a status, returns Unit,
     * and mixes a serialized mode with two Int dimensions.
     */
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_set_terminal_view(`ptr`: Long,
        `mode`: RustBuffer.ByValue,
        `viewCols`: Int,
        `viewRows`: Int,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_stop(`ptr`: Long,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_switch_mode(`ptr`: Long,
        `mode`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_switch_model(`ptr`: Long,
        `providerId`: RustBuffer.ByValue,
        `modelId`: RustBuffer.ByValue,
        `thought`: RustBuffer.ByValue,
    ): Long
    /**
     * Snapshot getters such as this one return their data at once as a serialized buffer, with no
     * future to drive.
     */
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_tasks(`ptr`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_terminal_create_allowed(`ptr`: Long,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_terminal_input(`ptr`: Long,
        `input`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_transfer_progress(`ptr`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_unarchive_task(`ptr`: Long,
        `address`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_unregister_push(`ptr`: Long,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_upload_file(`ptr`: Long,
        `directory`: RustBuffer.ByValue,
        `name`: RustBuffer.ByValue,
        `localPath`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_zenwork_mobile_core_fn_method_mobileclient_workspaces(`ptr`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Free-standing functions take no client handle; each input and result is a serialized
     * RustBuffer, and errors come back through the status.
     */
    external fun uniffi_zenwork_mobile_core_fn_func_endpoint_from_json(`json`: RustBuffer.ByValue,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_zenwork_mobile_core_fn_func_endpoint_from_scan(`text`: RustBuffer.ByValue,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_zenwork_mobile_core_fn_func_endpoint_to_json(`endpoint`: RustBuffer.ByValue,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_zenwork_mobile_core_fn_func_project_group_key(`projectName`: RustBuffer.ByValue,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_zenwork_mobile_core_fn_func_recommend_host(`loads`: RustBuffer.ByValue,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The vtable struct carries the MobileListener callbacks, and JNA invalidates callback objects
     * that are garbage collected, so the struct must stay referenced from Kotlin while native code
     * may call through it.
     */
    external fun uniffi_zenwork_mobile_core_fn_init_callback_vtable_mobilelistener(`vtable`: UniffiVTableCallbackInterfaceMobileListener,
    ): Unit
    /**
     * The size crosses as a Long; the returned buffer is native-owned and, like every RustBuffer,
     * ends with rustbuffer_free.
     */
    external fun ffi_zenwork_mobile_core_rustbuffer_alloc(`size`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Takes a ForeignBytes struct by value and returns a native RustBuffer that is released like
     * any other.
     */
    external fun ffi_zenwork_mobile_core_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Every RustBuffer received from the native side, including the error_buf of a failed status,
     * is released here once.
     */
    external fun ffi_zenwork_mobile_core_rustbuffer_free(`buf`: RustBuffer.ByValue,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): Unit
    /**
     * The buffer goes in by value and a buffer comes back, so callers continue with the returned
     * struct and drop the one they passed in.
     */
    external fun ffi_zenwork_mobile_core_rustbuffer_reserve(`buf`: RustBuffer.ByValue,
        `additional`: Long,
        `uniffi_out_err`: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    
}
