/*
 * Loads the zenwork_mobile_core native library through JNA direct mapping and, once per class
 * load, compares the library's contract version and a long list of per-function checksums against
 * constants held on the Java side. The static initializer first binds the native methods, then
 * uses the singleton INSTANCE to call the version function and then the checksum functions one
 * after another in a single else-if chain. A mismatch is written to DebugLog and ends the chain,
 * but no exception is raised, so class initialization completes whether or not the values match.
 * All native methods here take no arguments and return an int that feeds this chain. Other code
 * starts the whole sequence by first touching INSTANCE, for example through ensureInitialized$app.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Native;

import unnamed.DebugLog;

/// A JNA Library to expose the extern-C FFI definitions.
public final class IntegrityCheckingUniffiLib {
    /**
     * A static final int set to a literal is a compile-time constant, so javac copies its value
     * into any class that reads it. Reading $stable from elsewhere therefore does not trigger this
     * class's static initializer, and does not cause library registration or the checks.
     */
    public static final int $stable = 0;

    /**
     * Static initializers run in textual order, so this field is assigned before the static block
     * below runs. The block reads INSTANCE through the local lib. If this declaration were moved
     * below the block, lib would be null and the first native call would throw
     * NullPointerException during class initialization. Unlike $stable, a read of INSTANCE from
     * other code does trigger class initialization.
     */
    public static final IntegrityCheckingUniffiLib INSTANCE = new IntegrityCheckingUniffiLib();

    static {
        // JNA direct mapping binds each native method declared in this class to the exported
        // symbol of the same name in the library named by NativeLibraryLocator.libraryName(). This
        // must run before any native call below, because invoking an unbound native method throws
        // UnsatisfiedLinkError. If this call throws, the JVM reports ExceptionInInitializerError,
        // and later uses of the class fail with NoClassDefFoundError.
        Native.register(IntegrityCheckingUniffiLib.class, NativeLibraryLocator.libraryName());
        // Keeps a local alias for the long chain of calls below. It is non-null here only because
        // INSTANCE is declared above this block.
        IntegrityCheckingUniffiLib lib = INSTANCE;
        // Checks stop at the first mismatch: contract version first, then each API checksum.
        if (30 != lib.ffi_zenwork_mobile_core_uniffi_contract_version()) {
            // Reached when the library reports a contract version other than 30. The version is
            // compared as a whole int with no masking. Every checksum test sits in a later
            // else-if, so on this path none of the checksum functions is called.
            DebugLog.log("UniFFI contract version mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_func_parse_unified_diff() & 65535) != 9403) {
            // Reached when the low 16 bits of the parse_unified_diff checksum differ from 9403.
            // The & 65535 keeps only bits 0 to 15. For example, a native return of 74939 (65536 +
            // 9403) masks to 9403 and passes, while -1 masks to 65535 and fails. Every checksum
            // test below uses the same mask, so only the low half of each returned int affects the
            // result.
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_func_linkify_markdown() & 65535) != 52114) {
            // The message text is identical in every checksum branch. The logged line alone
            // therefore does not show which function's checksum differed; only the position
            // reached in this chain would.
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_func_parse_link() & 65535) != 64246) {
            // Each condition evaluated calls into the native library once. When everything
            // matches, every checksum function in the chain runs once during class initialization.
            // On a mismatch, the calls after the failing branch are skipped.
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_func_resolve_link_path() & 65535) != 62945) {
            // Branch order decides only which mismatch gets logged. While an earlier branch keeps
            // failing, any later mismatch stays hidden, because at most one message is logged per
            // class load.
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_func_highlight_code() & 65535) != 17545) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_func_parse_markdown() & 65535) != 15400) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_func_merge_terminal_screen() & 65535) != 62624) {
            // Like the other checksum branches, this one only logs. Execution then leaves the
            // if-chain and the static block ends, so nothing stops INSTANCE from being handed out
            // afterwards.
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_func_project_group_key() & 65535) != 30115) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_func_recommend_host() & 65535) != 10589) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_func_endpoint_from_json() & 65535) != 41912) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_func_endpoint_from_scan() & 65535) != 7380) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_func_endpoint_to_json() & 65535) != 56152) {
            // This is the last of the free-function checksums. From the next branch on, the chain
            // covers mobileclient methods, then the mobileclient constructor, then mobilelistener
            // methods.
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_archive_task() & 65535) != 30278) {
            // This starts the mobileclient method checks. They appear here in a different order
            // from the alphabetical native declarations further down. Declaration order plays no
            // part in binding, because register matches by method name, not by position.
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_archived_tasks() & 65535) != 38691) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_cancel_transfer() & 65535) != 45967) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_close_conversation() & 65535) != 42501) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_close_terminal() & 65535) != 57535) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_computer_load() & 65535) != 52822) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_connect() & 65535) != 38981) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_create_task() & 65535) != 55537) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_create_terminal() & 65535) != 41177) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_delete_task() & 65535) != 2213) {
            // A small literal is compared the same way as the others. For example, 2213 matches a
            // native return of 2213 or of 67749 (65536 + 2213), since both have the same low 16
            // bits.
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_disconnect() & 65535) != 22993) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_download_file() & 65535) != 27885) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_end_terminal() & 65535) != 61830) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_file_changes() & 65535) != 9432) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_head_models() & 65535) != 60910) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_home_directory() & 65535) != 2915) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_directory() & 65535) != 28160) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_models() & 65535) != 43925) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_terminals() & 65535) != 10970) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_load_older() & 65535) != 63135) {
            // Each test here calls a method on lib. Removing a native declaration while keeping
            // its branch would therefore not compile. Adding a checked function needs both a
            // native declaration, so register binds it, and a branch in this chain.
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_network_changed() & 65535) != 21723) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_new_task_options() & 65535) != 56991) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_open_conversation() & 65535) != 32088) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_open_terminal() & 65535) != 45294) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_peek_task() & 65535) != 55928) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_project_folders() & 65535) != 28718) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_read_file() & 65535) != 29120) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_read_text_file() & 65535) != 51774) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_register_push() & 65535) != 60907) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_resize_terminal() & 65535) != 56112) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_resolve_interaction() & 65535) != 60815) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_resolve_interaction_for() & 65535) != 49055) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_restore_push() & 65535) != 3743) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_images_to_terminal() & 65535) != 29752) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_message() & 65535) != 64417) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_text() & 65535) != 28500) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_text_with_images() & 65535) != 39741) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_app_active() & 65535) != 9566) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_head_model() & 65535) != 25185) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_push_preferences() & 65535) != 59085) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_terminal_note() & 65535) != 31058) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_terminal_view() & 65535) != 23291) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_stop() & 65535) != 4076) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_switch_mode() & 65535) != 627) {
            // 627 is tested the same way as larger values. A native return of 66163 (65536 + 627)
            // masks to 627 and passes this test.
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_switch_model() & 65535) != 25504) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_tasks() & 65535) != 4569) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_terminal_create_allowed() & 65535) != 39207) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_terminal_input() & 65535) != 32276) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_transfer_progress() & 65535) != 9724) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_unarchive_task() & 65535) != 18104) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_unregister_push() & 65535) != 59452) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_upload_file() & 65535) != 30839) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_workspaces() & 65535) != 55919) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_app_usage_snapshot() & 65535) != 59678) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_connection_diagnostics() & 65535) != 28759) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_export_cache_json() & 65535) != 27877) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_import_cache_json() & 65535) != 44105) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_automation_runs() & 65535) != 40315) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_automations() & 65535) != 7007) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_skills() & 65535) != 35652) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_slash_commands() & 65535) != 31750) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_publish_conversation_share() & 65535) != 16170) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_resource_queue_snapshot() & 65535) != 16025) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_revoke_conversation_share() & 65535) != 52275) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_run_automation_now() & 65535) != 27490) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_automation_enabled() & 65535) != 28547) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_share_availability() & 65535) != 27763) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_ssh_compute_snapshot() & 65535) != 61687) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_transcribe_pcm16() & 65535) != 61876) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_voice_input_status() & 65535) != 58792) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_branches() & 65535) != 51102) {
            // This begins a run of git-related mobileclient checks. They are not separated from
            // the other method checks; any mismatch among them is reported with the same shared
            // message.
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_changes() & 65535) != 22910) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_commit() & 65535) != 19434) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_create_checkpoint() & 65535) != 52638) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_diff() & 65535) != 51931) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_generate_commit_message() & 65535) != 44626) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_push() & 65535) != 14394) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_restore_checkpoint() & 65535) != 12845) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_stage() & 65535) != 35583) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_summary() & 65535) != 23078) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_unstage() & 65535) != 11577) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_worktrees() & 65535) != 29407) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_extend_relay_allowance() & 65535) != 25720) {
            // The literal compared in each branch lies within 0 to 65535, the only range a value
            // masked with 65535 can take. A literal outside that range could never be equal to the
            // masked result.
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_local_ports() & 65535) != 32438) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_local_service_status() & 65535) != 50807) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_open_link() & 65535) != 46512) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_open_local_service() & 65535) != 11667) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_release_local_services() & 65535) != 4977) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_apply_file_rewind() & 65535) != 28023) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_cancel_background_work() & 65535) != 26218) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_compact_conversation() & 65535) != 1577) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_continue_turn() & 65535) != 2979) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_delete_queue_item() & 65535) != 51268) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_edit_queue_item() & 65535) != 24956) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_edit_user_query() & 65535) != 64370) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_fork_assistant() & 65535) != 31106) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_pin_task() & 65535) != 13874) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_preview_file_rewind() & 65535) != 50030) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_rename_task() & 65535) != 19672) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_reorder_queue_item() & 65535) != 25911) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_retry_turn() & 65535) != 52743) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_queued_now() & 65535) != 27783) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_auto_drain() & 65535) != 29634) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_followup_mode() & 65535) != 20214) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_constructor_mobileclient_new() & 65535) != 53910) {
            // The mobileclient constructor checksum is tested after all mobileclient method
            // checksums. It is masked and compared exactly like the method checksums.
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_connection() & 65535) != 4216) {
            // From here the chain checks the mobilelistener methods. These are tested last, so
            // they are reached only when the contract version and every earlier checksum matched.
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_tasks() & 65535) != 38331) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_workspaces() & 65535) != 20651) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_conversation() & 65535) != 20604) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_endpoint() & 65535) != 14936) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_terminal() & 65535) != 55862) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_link_stats() & 65535) != 12995) {
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        } else if ((lib.uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_claude_conversation() & 65535) != 25039) {
            // This is the final branch. When this test also passes, the if-chain ends without any
            // log output, so a full match is silent and leaves no trace in DebugLog.
            DebugLog.log("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
    }

    /**
     * The private constructor leaves INSTANCE as the only object of this class. The native methods
     * are instance methods, so callers reach them through INSTANCE, and that access guarantees the
     * static initializer, including registration and the checks, has already run.
     */
    private IntegrityCheckingUniffiLib() {
    }

    /**
     * The empty body is intended; the effect comes from the receiver. Calling this method requires
     * INSTANCE, and the first access to INSTANCE runs the static block. Later calls do nothing
     * more, because the JVM runs a class's static initializer only once.
     */
    public final void ensureInitialized$app() {
    }

    /**
     * The value returned here is compared as a full int against 30 in the static block, without
     * the 16-bit mask applied to the checksum functions.
     */
    public final native int ffi_zenwork_mobile_core_uniffi_contract_version();

    /**
     * The Java method name must equal the library's exported symbol name, because register
     * resolves symbols by that name. Renaming the Java method alone would leave it unbound.
     */
    public final native int uniffi_zenwork_mobile_core_checksum_constructor_mobileclient_new();

    /**
     * This starts the free-function checksums (the func_ names). Like every declaration here, it
     * takes no arguments and returns int, and the static block reads its result only through the
     * 65535 mask.
     */
    public final native int uniffi_zenwork_mobile_core_checksum_func_endpoint_from_json();

    public final native int uniffi_zenwork_mobile_core_checksum_func_endpoint_from_scan();

    public final native int uniffi_zenwork_mobile_core_checksum_func_endpoint_to_json();

    public final native int uniffi_zenwork_mobile_core_checksum_func_highlight_code();

    public final native int uniffi_zenwork_mobile_core_checksum_func_linkify_markdown();

    public final native int uniffi_zenwork_mobile_core_checksum_func_merge_terminal_screen();

    public final native int uniffi_zenwork_mobile_core_checksum_func_parse_link();

    public final native int uniffi_zenwork_mobile_core_checksum_func_parse_markdown();

    public final native int uniffi_zenwork_mobile_core_checksum_func_parse_unified_diff();

    public final native int uniffi_zenwork_mobile_core_checksum_func_project_group_key();

    public final native int uniffi_zenwork_mobile_core_checksum_func_recommend_host();

    public final native int uniffi_zenwork_mobile_core_checksum_func_resolve_link_path();

    /**
     * This starts the mobileclient method checksums. They are declared in alphabetical order,
     * which differs from the order in which the static block tests them; binding does not depend
     * on either order.
     */
    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_app_usage_snapshot();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_apply_file_rewind();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_archive_task();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_archived_tasks();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_cancel_background_work();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_cancel_transfer();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_close_conversation();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_close_terminal();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_compact_conversation();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_computer_load();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_connect();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_connection_diagnostics();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_continue_turn();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_create_task();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_create_terminal();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_delete_queue_item();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_delete_task();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_disconnect();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_download_file();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_edit_queue_item();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_edit_user_query();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_end_terminal();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_export_cache_json();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_extend_relay_allowance();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_file_changes();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_fork_assistant();

    /**
     * The Java int returned by any of these declarations may be negative. The static block masks
     * it before comparing, so -1, for instance, becomes 65535.
     */
    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_branches();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_changes();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_commit();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_create_checkpoint();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_diff();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_generate_commit_message();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_push();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_restore_checkpoint();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_stage();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_summary();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_unstage();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_git_worktrees();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_head_models();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_home_directory();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_import_cache_json();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_automation_runs();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_automations();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_directory();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_local_ports();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_models();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_skills();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_slash_commands();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_list_terminals();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_load_older();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_local_service_status();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_network_changed();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_new_task_options();

    /**
     * Each of these declarations is called at most once per class load, from the static block.
     * Nothing else in this class calls them again.
     */
    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_open_conversation();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_open_link();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_open_local_service();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_open_terminal();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_peek_task();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_pin_task();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_preview_file_rewind();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_project_folders();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_publish_conversation_share();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_read_file();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_read_text_file();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_register_push();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_release_local_services();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_rename_task();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_reorder_queue_item();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_resize_terminal();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_resolve_interaction();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_resolve_interaction_for();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_resource_queue_snapshot();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_restore_push();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_retry_turn();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_revoke_conversation_share();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_run_automation_now();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_images_to_terminal();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_message();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_queued_now();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_text();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_send_text_with_images();

    /**
     * The set_ declarations here belong to the same mobileclient group. Each still needs its
     * matching exported symbol for register to bind it.
     */
    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_app_active();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_auto_drain();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_automation_enabled();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_followup_mode();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_head_model();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_push_preferences();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_terminal_note();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_set_terminal_view();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_share_availability();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_ssh_compute_snapshot();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_stop();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_switch_mode();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_switch_model();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_tasks();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_terminal_create_allowed();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_terminal_input();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_transcribe_pcm16();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_transfer_progress();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_unarchive_task();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_unregister_push();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_upload_file();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_voice_input_status();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobileclient_workspaces();

    /**
     * This starts the mobilelistener method checksums, the last group declared. The static block
     * tests them at the end of its chain, after the constructor checksum.
     */
    public final native int uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_claude_conversation();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_connection();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_conversation();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_endpoint();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_link_stats();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_tasks();

    public final native int uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_terminal();

    /**
     * This is the last native declaration in the class. Its checksum is tested in the static block
     * with the same 65535 mask as the others.
     */
    public final native int uniffi_zenwork_mobile_core_checksum_method_mobilelistener_on_workspaces();
}
