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
import uniffi.zenwork_mobile_core.NewTaskConfig
import uniffi.zenwork_mobile_core.TaskAddress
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
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun installKeystore() = AndroidKeyStoreStandIn.install()

    /** Runs the main looper until [done] holds; the model's coroutines resume there. */
    private fun awaitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun pairedWith(link: String): AppViewModel =
        AppViewModel(app).apply { connect(endpointFromScan(link)!!) }

    private fun studio() = pairedWith("https://pair.zenwork.test/j/studio")

    private fun AppViewModel.task(title: String) = tasks.value.single { it.title == title }

    @Test
    fun pairedComputerIsRememberedAtNextStart() {
        val first = studio()
        val host = first.hosts.value.single()
        assertEquals("电脑 1", host.info.name)
        assertEquals(ConnectionStatus.CONNECTED, host.connection.status)
        assertTrue(first.tasks.value.isNotEmpty())

        val next = AppViewModel(app).apply { start(emptyList()) }
        val again = next.hosts.value.single()
        assertEquals(host.info, again.info)
        assertEquals(ConnectionStatus.CONNECTED, again.connection.status)
    }

    @Test
    fun tasksComeFromConnectedComputersWithWaitingOnesInAttention() {
        val model = studio()
        model.connect(endpointFromScan("https://pair.zenwork.test/j/nobody")!!)
        assertEquals(listOf(ConnectionStatus.CONNECTED, ConnectionStatus.DISCONNECTED), model.hosts.value.map { it.connection.status })
        val studioId = model.hosts.value.first().info.id
        assertTrue(model.tasks.value.all { model.hostOf(it.address)?.id == studioId })

        val waiting = model.task("Deploy a preview build")
        awaitUntil("the pending permission") { model.attention.value.containsKey(waiting.address) }
        assertEquals(waiting.pendingInteractionId, model.attention.value.getValue(waiting.address).interactionId)
        assertFalse(model.attention.value.containsKey(model.task("Fix the login button").address))
    }

    @Test
    fun createdTaskOpensWithItsPrompt() {
        val model = studio()
        val host = model.hosts.value.single()
        val workspace = host.workspaces.first { it.name == "zenwork-app" }
        var created: TaskAddress? = null
        model.createTask(host.info.id, workspace, "Add a dark theme", NewTaskConfig()) { created = it }
        awaitUntil("the new task") { created != null }

        assertEquals("Add a dark theme", model.summary(created!!)?.title)
        model.push(Screen.Task(created!!))
        assertEquals(listOf("Add a dark theme"), model.conversation.value?.turns?.map { it.userText })
    }

    @Test
    fun sendThenStopTheOpenTask() {
        val model = studio()
        model.push(Screen.Task(model.task("Fix the login button").address))
        var sent: Boolean? = null
        model.send("Also add a test") { sent = it }
        awaitUntil("the sent text") { sent != null }
        assertEquals(true, sent)
        assertEquals("Also add a test", model.conversation.value?.turns?.last()?.userText)
        assertTrue(model.conversation.value!!.canStop)

        model.stop()
        awaitUntil("the stopped turn") { model.conversation.value?.canStop == false }
        assertNull(model.error.value)
    }

    @Test
    fun imagesGoWithTheTextAsPhoneFiles() {
        val model = studio()
        model.push(Screen.Task(model.task("Fix the login button").address))
        val picked = java.io.File(app.filesDir, "login.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        var sent: Boolean? = null
        model.sendWithImages("This is what I see", listOf(android.net.Uri.fromFile(picked))) { sent = it }
        awaitUntil("the sent images") { sent != null }

        assertEquals(true, sent)
        val turn = model.conversation.value!!.turns.last()
        assertEquals("This is what I see", turn.userText)
        assertEquals(listOf(3L), turn.artifacts.map { java.io.File(it).length() })
    }

    @Test
    fun answeredQuestionLeavesAttention() {
        val model = studio()
        val task = model.task("Pick the app icon")
        awaitUntil("the question") { model.attention.value.containsKey(task.address) }
        val question = model.attention.value.getValue(task.address)
        var answered: Boolean? = null
        model.resolveFor(task.address, question, question.options.first { it.label == "Square" }.optionId, null) { answered = it }
        awaitUntil("the answer") { answered != null }

        assertEquals(true, answered)
        assertFalse(model.attention.value.containsKey(task.address))
        assertEquals(0u, model.task("Pick the app icon").pendingInteractions)
    }

    @Test
    fun archiveUndoThenArchiveUnarchiveAndDelete() {
        val model = studio()
        val task = model.task("Spike: markdown renderer")
        model.archive(task)
        awaitUntil("the archived notice") { model.archivedNotice.value != null }
        assertEquals(ArchivedNotice(task.address, task.title), model.archivedNotice.value)
        assertTrue(model.archived.value.any { it.address == task.address })

        model.undoArchive()
        awaitUntil("the undone archive") { model.tasks.value.any { it.address == task.address } }
        assertNull(model.archivedNotice.value)

        model.archive(task)
        awaitUntil("the second archive") { model.archived.value.any { it.address == task.address } }
        model.unarchive(task.address)
        awaitUntil("the unarchived task") { model.tasks.value.any { it.address == task.address } }

        model.delete(task.address)
        awaitUntil("the deleted task") { model.tasks.value.none { it.address == task.address } }
        assertTrue(model.archived.value.none { it.address == task.address })
    }

    @Test
    fun listsAProjectFolderAndReadsAFile() = runBlocking {
        val model = studio()
        val hostId = model.hosts.value.single().info.id
        val folder = model.projectFolders(hostId).single { it.name == "zenwork-app" }
        val entries = model.listDirectory(hostId, folder.path, hidden = false)
        assertEquals(listOf("README.md", "src"), entries.map { it.name }.sorted())

        val readme = model.readTextFile(hostId, entries.single { it.name == "README.md" }.path)
        assertTrue(readme.content.startsWith("# zenwork-app"))
    }

    @Test
    fun forgottenComputerLeavesEverything() {
        val model = studio()
        val hostId = model.hosts.value.single().info.id
        model.push(Screen.Task(model.task("Fix the login button").address))
        model.forget(hostId)

        assertTrue(model.hosts.value.isEmpty())
        assertTrue(model.tasks.value.isEmpty())
        assertEquals(listOf<Screen>(Screen.Inbox), model.stack.value)
        assertNull(model.conversation.value)
        assertTrue(AppViewModel(app).apply { start(emptyList()) }.hosts.value.isEmpty())
    }

    @Test
    fun renameTrimsCutsAndIgnoresBlankNames() {
        val model = studio()
        val hostId = model.hosts.value.single().info.id
        model.rename(hostId, "  书房里的那台很长名字的工作站电脑，二楼靠窗，平时用来跑测试和构建  ")
        assertEquals("书房里的那台很长名字的工作站电脑，二楼靠窗，平时", model.hosts.value.single().info.name)
        model.rename(hostId, "   ")
        assertEquals("书房里的那台很长名字的工作站电脑，二楼靠窗，平时", model.hosts.value.single().info.name)
        assertEquals(model.hosts.value.single().info, AppViewModel(app).apply { start(emptyList()) }.hosts.value.single().info)
    }

    @Test
    fun sameComputerPairedTwiceFoldsIntoTheFirstHost() {
        val model = studio()
        val first = model.hosts.value.single().info
        model.connect(endpointFromScan("https://pair.zenwork.test/j/studio")!!)
        awaitUntil("the duplicate to fold") { model.hosts.value.size == 1 }
        assertEquals(first, model.hosts.value.single().info)
        assertEquals(ConnectionStatus.CONNECTED, model.hosts.value.single().connection.status)
        assertEquals(listOf(first), AppViewModel(app).apply { start(emptyList()) }.hosts.value.map { it.info })
    }

    @Test
    fun terminalScreenMergesOntoTheFrameItContinues() {
        fun line(text: String) = TerminalLine(listOf(TerminalRun(text, null, null, false, false, false, false, false)))
        fun screen(id: String, offset: UInt, vararg texts: String) =
            TerminalScreen(id, 80u, 24u, 0u, 0u, 0u, false, true, false, linesOffset = offset, lines = texts.map(::line))

        val full = screen("t1", 0u, "a", "b", "c")
        assertEquals(full, full.mergedOnto(null))
        assertEquals(listOf("a", "b", "x"), screen("t1", 2u, "x").mergedOnto(full)?.lines?.map { it.runs.single().text })
        assertNull(screen("t1", 2u, "x").mergedOnto(null))
        assertNull(screen("t2", 2u, "x").mergedOnto(full))
        assertNull(screen("t1", 4u, "x").mergedOnto(full))
    }
}
