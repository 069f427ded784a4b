/*
 * Turns a TaskStatusSnapshot into RemoteViews for each placed widget and hands them to
 * AppWidgetManager. refresh looks up the widget ids and calls bindWidget for each one. Every tap
 * target gets its own PendingIntent request code, because intents that differ only in extras would
 * otherwise share one PendingIntent.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import ai.sydavia.zenwork.mobile.MainActivity
import ai.sydavia.zenwork.mobile.R
import ai.sydavia.zenwork.mobile.ZenworkWidgetProvider

/**
 * Binds the home-screen widget: its header opens the app, its buttons ask for a new task and a
 * refresh, and up to three rows show the snapshot's first tasks (status dot, title, project), each
 * opening its task. Rows without a task are hidden.
 */
class WidgetUpdater {
    fun bindWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int, snapshot: TaskStatusSnapshot) {
        // The views are built fresh on each call, so every row's visibility is set again below
        // rather than kept from an earlier bind.
        val views = RemoteViews(context.packageName, R.layout.zenwork_widget)
        views.setOnClickPendingIntent(
            R.id.widget_header,
            activity(context, ZenworkWidgetProvider.REQUEST_CODE_OPEN_APP, app(context).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)),
        )
        views.setOnClickPendingIntent(
            R.id.widget_new_task,
            activity(context, ZenworkWidgetProvider.REQUEST_CODE_NEW_TASK, app(context).setAction(Intent.ACTION_VIEW).setData(Uri.parse("zenwork://new-task"))),
        )
        // Refresh is a broadcast aimed explicitly at the provider by component, not an activity
        // launch.
        val refresh = Intent(ZenworkWidgetProvider.ACTION_REFRESH).setComponent(ComponentName(context, ZenworkWidgetProvider::class.java))
        views.setOnClickPendingIntent(
            R.id.widget_refresh,
            PendingIntent.getBroadcast(context, ZenworkWidgetProvider.REQUEST_CODE_REFRESH, refresh, FLAGS),
        )
        // The row count comes from rowIds. dotIds, titleIds and projectIds are indexed with the
        // same i, so they must be at least as long.
        for (i in ZenworkWidgetProvider.rowIds.indices) {
            // getOrNull gives null past the end, so an empty snapshot hides every row.
            val task = snapshot.tasks.getOrNull(i)
            if (task == null) {
                views.setViewVisibility(ZenworkWidgetProvider.rowIds[i], View.GONE)
                continue
            }
            views.setViewVisibility(ZenworkWidgetProvider.rowIds[i], View.VISIBLE)
            views.setTextColor(ZenworkWidgetProvider.dotIds[i], dotColor(task.status))
            views.setTextViewText(ZenworkWidgetProvider.titleIds[i], task.title)
            views.setTextViewText(ZenworkWidgetProvider.projectIds[i], task.project)
            // Row 2 gets REQUEST_CODE_TASK_BASE + 2. Distinct codes keep each row's taskRef extra
            // from overwriting another's.
            views.setOnClickPendingIntent(
                ZenworkWidgetProvider.rowIds[i],
                activity(context, ZenworkWidgetProvider.REQUEST_CODE_TASK_BASE + i, app(context).putExtra("taskRef", task.ref)),
            )
        }
        // Pushes the whole view set, replacing what the widget showed before.
        manager.updateAppWidget(appWidgetId, views)
    }

    /** Binds every placed widget of this app. */
    fun refresh(context: Context, snapshot: TaskStatusSnapshot) {
        // With no manager nothing is bound.
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (id in manager.getAppWidgetIds(ComponentName(context, ZenworkWidgetProvider::class.java))) {
            bindWidget(context, manager, id, snapshot)
        }
    }

    private fun app(context: Context) = Intent(context, MainActivity::class.java)

    private fun activity(context: Context, requestCode: Int, intent: Intent) =
        PendingIntent.getActivity(context, requestCode, intent, FLAGS)

    /** The palette's roles: warning, brand, danger, success, else the muted ink. */
    private fun dotColor(status: String): Int =
        when (status) {
            "attention" -> 0xFFA8620A.toInt()
            "running" -> 0xFF1B6B3A.toInt()
            "error" -> 0xFFC8372D.toInt()
            "completed" -> 0xFF0D8065.toInt()
            else -> 0x661E282E
        }

    private companion object {
        /**
         * Because of UPDATE_CURRENT, a matching PendingIntent that already exists takes the new
         * extras, so rebinding moves a row to its new task id. IMMUTABLE stops the receiver from
         * filling in the intent.
         */
        const val FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}
