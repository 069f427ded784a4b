/*
 * Picks which native library to load and checks that the loaded one matches these bindings.
 * findLibraryName yields either an override from a system property keyed by the component name or
 * a fixed library name. uniffiCheckContractApiVersion compares one version number for the whole
 * binding contract, and uniffiCheckApiChecksums compares one checksum per exported function,
 * constructor and listener method. Both throw RuntimeException on any mismatch, so a library built
 * from different definitions is rejected as a whole.
 */
package uniffi.zenwork_mobile_core

// The library's name, or the path that the system property
// uniffi.component.zenwork_mobile_core.libraryOverride gives in its place.
internal fun findLibraryName(componentName: String): String {
    // The property key is built from componentName, so each component reads its own override
    // property.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    // Any set value wins and is returned unchanged, with no check here; an unset property gives
    // null and falls through to the default.
    if (libOverride != null) {
        return libOverride
    }
    // The default ignores componentName and is a bare library name rather than a path.
    return "zenwork_mobile_core"
}

// The bindings were generated for contract version 30; a library of another version can't be
// called safely.
internal fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // Fixed in these bindings and compared for exact equality below.
    val bindingsContractVersion = 30
    // Asks the loaded library which contract version it was built against.
    val scaffoldingContractVersion = lib.ffi_zenwork_mobile_core_uniffi_contract_version()
    // Any difference fails, whether higher or lower: there is no compatible range, so 29 and 31
    // are rejected alike.
    if (bindingsContractVersion != scaffoldingContractVersion) {
        // Throws rather than returning a flag, so the caller stops here on a mismatch.
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

// Each function's checksum, in its low 16 bits, must be the one these bindings were made for.
internal fun uniffiCheckApiChecksums(lib: IntegrityCheckingUniffiLib) {
    // Each pair is (the value the library reports, the value these bindings expect). Every
    // checksum function is called while the list is built, before any comparison runs. The entries
    // cover the MobileClient constructor, the free functions, MobileClient's methods and
    // MobileListener's methods.
    val checksums = listOf(
        lib.uniffi_zenwork_mobile_core_checksum_constructor_mobileclient_new() to 53910,
        lib.uniffi_zenwork_mobile_core_checksum_func_endpoint_from_json() to 41912,
        lib.uniffi_zenwork_mobile_core_checksum_func_endpoint_from_scan() to 7380,
        lib.uniffi_zenwork_mobile_core_checksum_func_endpoint_to_json() to 56152,
        lib.uniffi_zenwork_mobile_core_checksum_func_project_group_key() to 30115,
        lib.uniffi_zenwork_mobile_core_checksum_func_recommend_host() to 10589,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_archive_task() to 30278,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_archived_tasks() to 38691,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_close_conversation() to 42501,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_close_terminal() to 57535,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_computer_load() to 52822,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_connect() to 38981,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_create_task() to 55537,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_create_terminal() to 41177,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_delete_task() to 2213,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_disconnect() to 22993,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_download_file() to 27885,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_end_terminal() to 61830,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_file_changes() to 9432,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_head_models() to 60910,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_home_directory() to 2915,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_directory() to 28160,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_models() to 43925,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_terminals() to 10970,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_load_older() to 63135,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_network_changed() to 21723,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_new_task_options() to 56991,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_open_conversation() to 32088,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_open_terminal() to 45294,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_peek_task() to 55928,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_project_folders() to 28718,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_read_file() to 29120,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_read_text_file() to 51774,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_register_push() to 60907,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_resize_terminal() to 56112,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_resolve_interaction() to 60815,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_resolve_interaction_for() to 49055,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_restore_push() to 3743,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_images_to_terminal() to 29752,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_text() to 28500,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_text_with_images() to 39741,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_head_model() to 25185,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_push_preferences() to 59085,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_terminal_note() to 31058,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_terminal_view() to 23291,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_stop() to 4076,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_switch_mode() to 627,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_switch_model() to 25504,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_tasks() to 4569,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_terminal_create_allowed() to 39207,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_terminal_input() to 32276,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_transfer_progress() to 9724,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_unarchive_task() to 18104,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_unregister_push() to 59452,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_upload_file() to 30839,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_workspaces() to 55919,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_claude_conversation() to 25039,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_connection() to 4216,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_conversation() to 20604,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_endpoint() to 14936,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_link_stats() to 12995,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_tasks() to 38331,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_terminal() to 55862,
        lib.uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_workspaces() to 20651,
    )
    // Pairs are checked in list order, and the first mismatch ends the loop.
    for ((actual, expected) in checksums) {
        // Only the low 16 bits count. A reported value whose low bits are 0xD296 passes against
        // 53910 whatever its higher bits are, while any other low bits fail.
        if ((actual and 0xffff) != expected) {
            // The message is the same for every function, so it does not say which one differed.
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
    }
}
