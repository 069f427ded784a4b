/*
 * Checks the home-screen widget through Robolectric's shadow AppWidgetManager. A widget created
 * after the app has seen rack's two tasks gets them bound into its rows. Refresh broadcasts are
 * filtered by component and throttled before they reach WidgetEvents.refreshRequests. Tapping a
 * row starts MainActivity with that task's reference. placedWidget pairs with rack and waits for
 * both tasks before creating the widget, so its first update already has data to bind.
 */
package ai.sydavia.zenwork.mobile

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.WidgetEvents

/** The home-screen widget, bound from the tasks the app last saw (src/test/resources/core-state.txt). */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Shadow of the real manager, used to create widget instances and inflate their views.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    /** The widget as the launcher places it, after the app has seen rack's tasks. */
    private fun placedWidget(): View {
        val model = pairedModel("rack")
        awaitMain("rack's tasks") { model.tasks.value.size == 2 }
        return widgets.getViewFor(widgets.createWidget(ZenworkWidgetProvider::class.java, R.layout.zenwork_widget))
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun updateBindsTheTasksIntoTheRowsAndHidesUnusedOnes() {
        val view = placedWidget()
        // Three rows exist; with two tasks, the third is hidden, which gives VISIBLE, VISIBLE,
        // GONE.
        val rows = (0..2).map { view.findViewById<View>(ZenworkWidgetProvider.rowIds[it])!!.visibility }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows)
        assertEquals(listOf("Migrate the database", "Fix the flaky upload test"), (0..1).map { view.text(ZenworkWidgetProvider.titleIds[it]) })
        assertEquals(listOf("api-server", "api-server"), (0..1).map { view.text(ZenworkWidgetProvider.projectIds[it]) })
        // The running task's dot and the failed one's differ.
        val dots = (0..1).map { view.findViewById<TextView>(ZenworkWidgetProvider.dotIds[it])!!.currentTextColor }
        // The colors are ARGB with full alpha; toInt turns them into the signed ints that
        // currentTextColor returns.
        assertEquals(listOf(0xFF1B6B3A.toInt(), 0xFFC8372D.toInt()), dots)
    }

    @Test
    fun refreshFromAnotherPackageAndASecondInsideTheThrottleDoNothing() {
        val signals = mutableListOf<Any>()
        // Unconfined runs the collector on the calling thread until it suspends, so a signal
        // emitted during onReceive is recorded before the next assertion.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { WidgetEvents.refreshRequests.collect { signals += it } }
        val provider = ZenworkWidgetProvider()
        fun refresh(component: ComponentName) = provider.onReceive(app, Intent(ZenworkWidgetProvider.ACTION_REFRESH).setComponent(component))
        val own = ComponentName(app, ZenworkWidgetProvider::class.java)
        // Robolectric's clock moves only when the main looper is idled, so this idle and the later
        // 500 ms one are how time passes between refreshes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The same class name under another package is ignored.
        refresh(ComponentName("com.example.other", ZenworkWidgetProvider::class.java.name))
        assertEquals(0, signals.size)
        refresh(own)
        assertEquals(1, signals.size)
        // A second refresh right after the first is dropped; after another 500 ms, the next one
        // gets through, so the throttle window lasts no longer than 500 ms.
        refresh(own)
        assertEquals(1, signals.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        refresh(own)
        assertEquals(2, signals.size)
        scope.cancel()
    }

    @Test
    fun tappingARowOpensItsTask() {
        val view = placedWidget()
        view.findViewById<View>(ZenworkWidgetProvider.rowIds[1])!!.performClick()
        // Row 1 holds the second task, whose taskRef is flaky-test.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("ai.sydavia.zenwork.mobile.MainActivity", opened.component?.className)
        assertEquals("flaky-test", opened.getStringExtra("taskRef"))
    }
}
