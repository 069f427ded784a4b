/*
 * Draws the chip for project i, passing its count and whether it is the selected project.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.ProjectChipItem(i: Int, projectList: List<String>, byProject: Map<String, Int>, selectedProjectState: MutableState<String?>) {
    val p = projectList[i]
    // remember(p) reuses the click handler until the project name at this index changes.
    ZChip(p, byProject[p], selectedProjectState.value == p, remember(p) { ProjectChipClick(p, selectedProjectState) })
}
