package ai.sydavia.zenwork.mobile

import androidx.compose.runtime.MutableState

// Toggles the project filter: clicking the selected project clears it.
internal class ProjectChipClick(
    private val name: String,
    private val project: MutableState<String?>,
) : () -> Unit {
    /**
     * Clicking another project replaces the current selection, so at most one project is selected.
     */
    override fun invoke() {
        project.value = if (project.value == name) null else name
    }
}
