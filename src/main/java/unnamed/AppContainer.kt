package unnamed

import android.content.Context
import ai.sydavia.zenwork.mobile.taskOrder
import org.json.JSONArray
import org.json.JSONObject
import uniffi.zenwork_mobile_core.TaskBucket
import uniffi.zenwork_mobile_core.TaskSummary

/**
 * What outlives the app's screens: the tasks the app last saw, kept in the app's preferences, so
 * the widget reads them while the app is not running.
 */
class AppContainer private constructor() {
    /** Keeps [tasks] as the snapshot, in the tasks tab's order; a task waiting for an answer reads "attention". */
    fun keep(context: Context, tasks: List<TaskSummary>) {
        val list = JSONArray()
        for (task in tasks.sortedWith(taskOrder)) {
            val status =
                when (task.bucket) {
                    TaskBucket.NEEDS_ATTENTION -> "attention"
                    TaskBucket.RUNNING -> "running"
                    TaskBucket.RECENT -> task.liveStatus
                }
            list.put(
                JSONObject()
                    .put("ref", task.address.taskId)
                    .put("title", task.title)
                    .put("project", task.projectName)
                    .put("status", status)
            )
        }
        prefs(context).edit().putString(KEY, list.toString()).apply()
    }

    /** The tasks last kept; none before the app has seen any. */
    fun snapshot(context: Context): TaskStatusSnapshot {
        val list = JSONArray(prefs(context).getString(KEY, null) ?: "[]")
        return TaskStatusSnapshot(
            (0 until list.length()).map { i ->
                val o = list.getJSONObject(i)
                TaskStatusSnapshot.Task(o.getString("ref"), o.getString("title"), o.getString("project"), o.getString("status"))
            }
        )
    }

    private fun prefs(context: Context) = context.getSharedPreferences("zenwork_tasks_snapshot", Context.MODE_PRIVATE)

    companion object {
        private const val KEY = "tasks"

        @JvmField val shared = AppContainer()
    }
}
