package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import uniffi.zenwork_mobile_core.TaskSummary

/** Header row for the running group. */
private class RunningHeaderItem(
    private val running: List<TaskSummary>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        // Count is running.size at composition, so an empty list passes zero.
        SectionHeader(title = "正在跑", count = running.size)
    }
}
