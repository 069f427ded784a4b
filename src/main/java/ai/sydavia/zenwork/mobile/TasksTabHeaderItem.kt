/*
 * Draws the tasks tab header as one lazy-list item by passing the model and a fixed title to
 * HomeHeader.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** 任务 header row. */
internal class TasksTabHeaderItem(
    private val model: AppViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        HomeHeader(model, title = "任务")
    }
}
