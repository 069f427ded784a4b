/*
 * Gives task summaries a descending order by lastActivityAt.
 */
package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.TaskSummary

// newest activity first.
private class AppViewModelArchivedComparator : Comparator<TaskSummary> {
    /**
     * Passing right before left reverses the ascending result of compareValues.
     */
    override fun compare(
        left: TaskSummary,
        right: TaskSummary,
    ): Int = compareValues(right.lastActivityAt, left.lastActivityAt)
}
