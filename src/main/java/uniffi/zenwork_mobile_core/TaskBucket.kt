/*
 * Names the three values a TaskSummary's bucket field can take.
 */
package uniffi.zenwork_mobile_core

enum class TaskBucket {
    NEEDS_ATTENTION,
    RUNNING,
    RECENT;
    companion object
}
