/*
 * Shows the header for the needs section as one lazy-list item; its count is the list size, so an
 * empty list shows zero.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import uniffi.zenwork_mobile_core.TaskSummary

internal class NeedsSectionItem(
    private val needs: List<TaskSummary>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SectionHeader(title = "等你处理", count = needs.size)
    }
}
