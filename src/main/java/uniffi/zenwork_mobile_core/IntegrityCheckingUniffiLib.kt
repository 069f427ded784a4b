/*
 * Binds the native zenwork_mobile_core library through JNA and checks, before any other use, that
 * the loaded binary matches these bindings. Each checksum function returns an Int fingerprint for
 * one exported constructor, function or method, and the contract version call reports the binding
 * format. The init block registers the symbols and then hands this object to the version check and
 * the checksum check. Other code only has to touch the object, for example through
 * ensureInitialized, to force that sequence.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Native

// A JNA Library to expose the extern-C FFI definitions.
// This is an implementation detail which will be called internally by the public API.
//
// The `ffi_uniffi_contract_version` method and all checksum methods are put
// into `IntegrityCheckingUniffiLib` and these methods are called only once,
// when the library is loaded.
internal object IntegrityCheckingUniffiLib {
    /**
     * Runs once, on the first access to the object. If it throws, the JVM treats the class as
     * failed to initialize, and later accesses fail as well instead of retrying.
     */
    init {
        // Native.register links each external declaration in this class to the symbol of the same
        // name in the library found by findLibraryName. It has to come first, because the two
        // checks below call those externals and cannot reach unbound methods.
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName(componentName = "zenwork_mobile_core"))
        // The contract version is compared first, so a library built for another binding format is
        // rejected before any per-item checksum is read.
        uniffiCheckContractApiVersion(this)
        // Compares the checksum of each exported item with what these bindings were built for, so
        // a library whose signatures differ is refused here rather than failing partway through a
        // call.
        uniffiCheckApiChecksums(this)
    }

    // Touching the object runs the registration and integrity checks above.
    internal fun ensureInitialized() {}

    /**
     * Each checksum function takes no arguments and names its item by constructor, free function
     * (func), MobileClient method or MobileListener method.
     */
    external fun uniffi_zenwork_mobile_core_checksum_constructor_mobileclient_new(
    ): Int
    /**
     * Checksums for module-level functions, such as endpoint parsing and serialization and host
     * recommendation.
     */
    external fun uniffi_zenwork_mobile_core_checksum_func_endpoint_from_json(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_func_endpoint_from_scan(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_func_endpoint_to_json(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_func_project_group_key(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_func_recommend_host(
    ): Int
    /**
     * Checksums for MobileClient's methods, listed alphabetically by method name.
     */
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_archive_task(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_archived_tasks(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_close_conversation(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_close_terminal(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_computer_load(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_connect(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_create_task(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_create_terminal(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_delete_task(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_disconnect(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_download_file(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_end_terminal(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_file_changes(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_head_models(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_home_directory(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_directory(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_models(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_terminals(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_load_older(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_network_changed(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_new_task_options(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_open_conversation(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_open_terminal(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_peek_task(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_project_folders(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_read_file(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_read_text_file(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_register_push(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_resize_terminal(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_resolve_interaction(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_resolve_interaction_for(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_restore_push(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_images_to_terminal(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_text(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_text_with_images(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_head_model(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_push_preferences(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_terminal_note(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_terminal_view(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_stop(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_switch_mode(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_switch_model(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_tasks(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_terminal_create_allowed(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_terminal_input(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_transfer_progress(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_unarchive_task(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_unregister_push(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_upload_file(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobileclient_workspaces(
    ): Int
    /**
     * Checksums for the MobileListener methods, the callbacks through which the native side calls
     * into Kotlin.
     */
    external fun uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_claude_conversation(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_connection(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_conversation(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_endpoint(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_link_stats(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_tasks(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_terminal(
    ): Int
    external fun uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_workspaces(
    ): Int
    /**
     * Returns the native scaffolding's contract version, which covers the whole binding format
     * rather than a single item.
     */
    external fun ffi_zenwork_mobile_core_uniffi_contract_version(
    ): Int
}
