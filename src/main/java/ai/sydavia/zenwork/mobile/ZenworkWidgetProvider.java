/*
 * Keeps the home-screen widgets in step with task status: onUpdate takes one snapshot and binds
 * every widget id through the shared WidgetUpdater, while onReceive handles the refresh broadcast
 * after the standard ones. A refresh must target this app's own component and pass a throttle on
 * elapsed time before it re-reads the snapshot, refreshes the widgets and signals WidgetEvents.
 */
package ai.sydavia.zenwork.mobile;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;

import unnamed.AppContainer;
import unnamed.RefreshSignal;
import unnamed.TaskStatusSnapshot;
import unnamed.WidgetEvents;
import unnamed.WidgetUpdater;

/**
 * Home-screen widget with three task rows.
 *
 * <p>An ACTION_REFRESH broadcast aimed at this app re-binds the widgets, at most
 * once per REFRESH_THROTTLE_MS.
 */
public final class ZenworkWidgetProvider extends AppWidgetProvider {

    public static final int REQUEST_CODE_OPEN_APP = 4100;
    public static final int REQUEST_CODE_NEW_TASK = 4101;
    public static final int REQUEST_CODE_REFRESH = 4102;
    public static final int REQUEST_CODE_TASK_BASE = 4110;
    private static final Object refreshLock = new Object();
    /**
     * Elapsed realtime of the last accepted refresh, read and written only while holding
     * refreshLock.
     */
    private static long lastRefreshElapsedMs = 0;

    @Override
    public void onUpdate(
            @NotNull Context context,
            @NotNull AppWidgetManager appWidgetManager,
            @NotNull int[] appWidgetIds
    ) {
        // One snapshot is shared by every widget id, so all widgets in one update show the same
        // state.
        TaskStatusSnapshot snapshot = AppContainer.shared.snapshot(context);
        for (int appWidgetId : appWidgetIds) {
            Companion.bindWidget(context, appWidgetManager, appWidgetId, snapshot);
        }
    }

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        // The superclass still dispatches the standard widget broadcasts, such as update, before
        // the refresh check runs.
        super.onReceive(context, intent);
        if (ACTION_REFRESH.equals(intent.getAction())) {
            ComponentName cn = intent.getComponent();
            // An implicit broadcast with no component, or one naming another package, is dropped
            // before it touches the throttle.
            if (cn == null || !cn.getPackageName().contentEquals(context.getPackageName())) return;
            long now = SystemClock.elapsedRealtime();
            synchronized (refreshLock) {
                // Check and set sit in one lock so concurrent refreshes cannot both pass; with the
                // last refresh at 1000 ms, a broadcast at 1300 is dropped and one at 1500 is
                // accepted.
                if (now - lastRefreshElapsedMs < REFRESH_THROTTLE_MS) return;
                lastRefreshElapsedMs = now;
            }
            TaskStatusSnapshot snapshot = AppContainer.shared.snapshot(context);
            Companion.refresh(context, snapshot);
            WidgetEvents.refreshRequests.tryEmit(RefreshSignal.INSTANCE);
        }
    }

    public static final WidgetUpdater Companion = new WidgetUpdater();

    private static final long REFRESH_THROTTLE_MS = 500;

    // ── Refresh action ────────────────────────────────────────────────────────

    public static final String ACTION_REFRESH =
            "ai.sydavia.zenwork.mobile.WIDGET_REFRESH";

    // ── View id tables (indexed 0–2) ──────────────────────────────────────────

    public static final int[] rowIds = {R.id.widget_row_0, R.id.widget_row_1, R.id.widget_row_2};
    /**
     * Entry i of each table is the same row's view, so the tables must keep the same length and
     * order.
     */
    public static final int[] dotIds = {R.id.widget_dot_0, R.id.widget_dot_1, R.id.widget_dot_2};
    public static final int[] titleIds = {R.id.widget_title_0, R.id.widget_title_1, R.id.widget_title_2};
    public static final int[] projectIds = {
            R.id.widget_project_0, R.id.widget_project_1, R.id.widget_project_2
    };
}
