package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.TaskSummary

/** Per-row tap action: opens the task screen for [task]. */
internal class OpenTaskAction(
    private val model: AppViewModel,
    private val task: TaskSummary,
) : () -> Unit {
    override fun invoke() {
        // Navigation carries only the task address, not the summary itself.
        model.push(Screen.Task(task.address))
    }
}
