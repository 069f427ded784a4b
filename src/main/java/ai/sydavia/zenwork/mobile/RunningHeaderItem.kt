/*
 * Draws the running group's header as one lazy-list item, with the count taken from the size of
 * the running list.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import uniffi.zenwork_mobile_core.TaskSummary

/** Header row for the running group. */
internal class RunningHeaderItem(
    private val running: List<TaskSummary>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SectionHeader(title = "正在跑", count = running.size)
    }
}
