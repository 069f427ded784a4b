/*
 * States a step can be in, including awaiting approval and cancellation.
 */
package uniffi.zenwork_mobile_core

enum class StepStatus {
    
    PENDING,
    RUNNING,
    SUCCESS,
    ERROR,
    CANCELLED,
    AWAITING_APPROVAL;
    companion object
}
