/*
 * Mutable record of one terminal; every field except note, which defaults to null, must be passed
 * when constructing it.
 */
package uniffi.zenwork_mobile_core

// A terminal card.
data class TerminalCard(
    var id: String,
    var title: String,
    var kind: String?,
    var source: String?,
    var workspaceKey: String?,
    var cwd: String,
    var running: Boolean?,
    var note: String? = null
) {
    companion object
}
