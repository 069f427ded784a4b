package uniffi.zenwork_mobile_core

/**
 * A project folder: its name, its path, and whether it is currently open.
 */
data class ProjectFolder (
    var `name`: kotlin.String, 
    var `path`: kotlin.String, 
    var `open`: kotlin.Boolean
) {
    /**
     * The empty companion lets extension functions be declared on ProjectFolder itself.
     */
    companion object
}
