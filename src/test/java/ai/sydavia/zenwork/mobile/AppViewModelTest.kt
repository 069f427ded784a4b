/*
 * Drives AppViewModel directly, with no screen, and checks what it publishes in its hosts, tasks,
 * attention, stack and conversation flows after connect, push and forget. Each test pairs a fresh
 * model by handing connect the endpoint that endpointFromScan parses from a pairing link. Some
 * results arrive later, on coroutines that resume on the main looper, so those tests poll with
 * awaitUntil instead of asserting at once. A second AppViewModel, built on the same Application
 * and started with an empty list, shows what the first model kept.
 */
package ai.sydavia.zenwork.mobile

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreStandIn
import uniffi.zenwork_mobile_core.ConnectionStatus
import uniffi.zenwork_mobile_core.TerminalLine
import uniffi.zenwork_mobile_core.TerminalRun
import uniffi.zenwork_mobile_core.TerminalScreen
import uniffi.zenwork_mobile_core.endpointFromScan

/**
 * The app's model on Robolectric against the core's stand-in (stubs/zenwork_mobile_core), through
 * AppViewModel as the screens call it. The computers come from src/test/resources/core-state.txt.
 */
@RunWith(RobolectricTestRunner::class)
class AppViewModelTest {
    /**
     * Every model the tests build shares this one context, including the second models that check
     * what a first model kept.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs before each test, so every model built afterwards finds the keystore installed by
     * AndroidKeyStoreStandIn.
     */
    @Before
    fun installKeystore() = AndroidKeyStoreStandIn.install()

    /** Runs the main looper until [done] holds; the model's coroutines resume there. */
    private fun awaitUntil(what: String, done: () -> Boolean) {
        // The deadline is ten seconds of wall-clock time. Past it, check throws
        // IllegalStateException naming [what], so the test fails instead of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            // Idling the main looper runs the coroutine work the model has posted there. Without
            // this, done() would never change and the loop would only end at the deadline.
            shadowOf(Looper.getMainLooper()).idle()
            // A short pause keeps the loop from spinning flat out between idles.
            Thread.sleep(5)
        }
    }

    /**
     * The !! makes a link that parses to null fail here, at pairing, rather than at a later
     * assertion.
     */
    private fun pairedWith(link: String): AppViewModel =
        AppViewModel(app).apply { connect(endpointFromScan(link)!!) }

    /**
     * Every test below that expects a connected computer with tasks starts from this link.
     */
    private fun studio() = pairedWith("https://pair.zenwork.test/j/studio")

    /**
     * single throws unless exactly one task has [title], so a missing or duplicated title fails
     * right at the lookup.
     */
    private fun AppViewModel.task(title: String) = tasks.value.single { it.title == title }

    @Test
    fun tasksComeFromConnectedComputersWithWaitingOnesInAttention() {
        val model = studio()
        // This host is added but stays DISCONNECTED, as the next line asserts. That lets the task
        // check below show that tasks come only from the connected computer.
        model.connect(endpointFromScan("https://pair.zenwork.test/j/nobody")!!)
        assertEquals(listOf(ConnectionStatus.CONNECTED, ConnectionStatus.DISCONNECTED), model.hosts.value.map { it.connection.status })
        val studioId = model.hosts.value.first().info.id
        // hostOf maps a task address back to its host, and every task must map to the studio's id.
        assertTrue(model.tasks.value.all { model.hostOf(it.address)?.id == studioId })

        val waiting = model.task("Deploy a preview build")
        // Attention fills in later than the task list, so the test waits for the entry keyed by
        // the waiting task's address.
        awaitUntil("the pending permission") { model.attention.value.containsKey(waiting.address) }
        // The attention entry and the task summary must carry the same pending interaction id.
        assertEquals(waiting.pendingInteractionId, model.attention.value.getValue(waiting.address).interactionId)
        // A task with nothing pending gets no attention entry.
        assertFalse(model.attention.value.containsKey(model.task("Fix the login button").address))
    }

    @Test
    fun forgottenComputerLeavesEverything() {
        val model = studio()
        val hostId = model.hosts.value.single().info.id
        // A task screen is opened first, so the test can see forget also clear navigation and the
        // open conversation.
        model.push(Screen.Task(model.task("Fix the login button").address))
        model.forget(hostId)

        assertTrue(model.hosts.value.isEmpty())
        assertTrue(model.tasks.value.isEmpty())
        // After forget, the stack falls back to Inbox alone.
        assertEquals(listOf<Screen>(Screen.Inbox), model.stack.value)
        assertNull(model.conversation.value)
        // A model started afterwards finds no computer, so forget also removed it from what is
        // kept across starts.
        assertTrue(AppViewModel(app).apply { start(emptyList()) }.hosts.value.isEmpty())
    }

    @Test
    fun sameComputerPairedTwiceFoldsIntoTheFirstHost() {
        val model = studio()
        val first = model.hosts.value.single().info
        // Pairs the same link again while the first host is still connected.
        model.connect(endpointFromScan("https://pair.zenwork.test/j/studio")!!)
        // Folding happens asynchronously, so the host count is polled until it is back to one.
        awaitUntil("the duplicate to fold") { model.hosts.value.size == 1 }
        // The surviving host keeps the first pairing's info unchanged.
        assertEquals(first, model.hosts.value.single().info)
        assertEquals(ConnectionStatus.CONNECTED, model.hosts.value.single().connection.status)
        // What is kept for the next start also holds only the first host.
        assertEquals(listOf(first), AppViewModel(app).apply { start(emptyList()) }.hosts.value.map { it.info })
    }

    @Test
    fun terminalScreenMergesOntoTheFrameItContinues() {
        // Builds a line with a single run holding [text]; the run's other fields are fixed.
        fun line(text: String) = TerminalLine(listOf(TerminalRun(text, null, null, false, false, false, false, false)))
        // Builds a screen [id] whose lines begin at linesOffset [offset]; the other fields are
        // fixed.
        fun screen(id: String, offset: UInt, vararg texts: String) =
            TerminalScreen(id, 80u, 24u, 0u, 0u, 0u, false, true, false, linesOffset = offset, lines = texts.map(::line))

        val full = screen("t1", 0u, "a", "b", "c")
        // A frame that starts at offset 0, merged onto nothing, comes back unchanged.
        assertEquals(full, full.mergedOnto(null))
        // Offset 2 with one line, over the three-line frame a, b, c: rows 0 and 1 are kept and row
        // 2 becomes x, giving a, b, x.
        assertEquals(listOf("a", "b", "x"), screen("t1", 2u, "x").mergedOnto(full)?.lines?.map { it.runs.single().text })
        // A partial frame with nothing to continue merges to null.
        assertNull(screen("t1", 2u, "x").mergedOnto(null))
        // A different screen id gives null, even though the offset would fit.
        assertNull(screen("t2", 2u, "x").mergedOnto(full))
        // Offset 4 lies past the three rows 0 to 2 of the earlier frame, so the merge gives null.
        assertNull(screen("t1", 4u, "x").mergedOnto(full))
    }
}
