package unnamed

/** The tasks the app last saw, in the tasks tab's order, as the widget shows them. */
data class TaskStatusSnapshot(val tasks: List<Task>) {
    /** One task: its id (what the app opens), title, project and status. */
    data class Task(val ref: String, val title: String, val project: String, val status: String)
}
