/*
 * Seven named categories into which a step can be classified.
 */
package uniffi.zenwork_mobile_core

enum class StepCategory {
    
    READ,
    SEARCH,
    EDIT,
    COMMAND,
    WEB,
    AGENT,
    OTHER;
    companion object
}
