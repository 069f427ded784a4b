package uniffi.zenwork_mobile_core

/// The new-task picker's choices. All fields optional.
data class NewTaskConfig(
    var `head`: kotlin.String? = null, 
    var `headModel`: kotlin.String? = null, 
    var `providerId`: kotlin.String? = null, 
    var `modelId`: kotlin.String? = null, 
) {
    /**
     * Passed to createTask; a no-argument NewTaskConfig() leaves every choice null.
     */
    companion object
}
