package uniffi.zenwork_mobile_core

/// A model option for the agent.
data class ModelOption(
    var `providerId`: kotlin.String, 
    var `providerName`: kotlin.String, 
    var `modelId`: kotlin.String, 
    var `name`: kotlin.String, 
) {
    /**
     * providerId and modelId form the pair that switchModel takes.
     */
    companion object
}
