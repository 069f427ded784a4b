/*
 * Tests the MobileClient bindings against the core that the build links in for tests, connecting
 * through pairing links and recording every callback in a Recorder. connect builds a client with a
 * fresh Recorder and connects it before returning both. Callbacks arrive on the calling thread, so
 * the recorded lists are up to date when a client call returns, and assertions read their last
 * element directly. The tests cover pairing and endpoint JSON, a created task's conversation,
 * answering a pending question, a terminal's life, reading a folder and a file, and the exceptions
 * for calls made while disconnected or refused.
 */
package uniffi.zenwork_mobile_core

import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.test.assertFailsWith
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The bindings against the core's stand-in (stubs/zenwork_mobile_core), through MobileClient and
 * a MobileListener as the app uses them. The computers come from src/test/resources/core-state.txt,
 * which the build names in ZENWORK_CORE_STATE; their folders are under ZENWORK_CORE_ROOT.
 */
class CoreStandInTest {
    /** Keeps what the core reports; the stand-in reports on the calling thread. */
    private class Recorder : MobileListener {
        val connections = CopyOnWriteArrayList<ConnectionState>()
        val tasks = CopyOnWriteArrayList<List<TaskSummary>>()
        val workspaces = CopyOnWriteArrayList<List<WorkspaceSummary>>()
        val conversations = CopyOnWriteArrayList<ConversationView>()
        val endpoints = CopyOnWriteArrayList<Endpoint>()
        val screens = CopyOnWriteArrayList<TerminalScreen>()
        val stats = CopyOnWriteArrayList<LinkStats>()

        override fun onConnection(state: ConnectionState) { connections += state }
        override fun onTasks(tasks: List<TaskSummary>) { this.tasks += tasks }
        override fun onConversation(conversation: ConversationView) { conversations += conversation }
        override fun onEndpoint(endpoint: Endpoint) { endpoints += endpoint }
        override fun onWorkspaces(workspaces: List<WorkspaceSummary>) { this.workspaces += workspaces }
        override fun onTerminal(screen: TerminalScreen) { screens += screen }
        /**
         * Ignores its argument; no test here reads these updates.
         */
        override fun onClaudeConversation(conversation: ClaudeConversation) {}
        override fun onLinkStats(stats: LinkStats) { this.stats += stats }
    }

    private fun connect(link: String): Pair<MobileClient, Recorder> {
        val recorder = Recorder()
        val client = MobileClient(recorder, "junit-client", "1.0", "JUnit")
        // endpointFromScan returns null for a link it cannot read, so !! makes a bad link fail
        // here.
        client.connect(endpointFromScan(link)!!)
        return client to recorder
    }

    /**
     * Joins each line's runs and then the lines with newlines, so styled segments read as plain
     * text.
     */
    private fun screenText(screen: TerminalScreen) =
        screen.lines.joinToString("\n") { line -> line.runs.joinToString("") { it.text } }

    @Test
    fun pairingLinkConnects() {
        val endpoint = endpointFromScan("zenwork://connect?url=https%3A%2F%2Fpair.zenwork.test%2Fj%2Fstudio")
        assertEquals(Endpoint.Pairing("https://pair.zenwork.test/j/studio", null), endpoint)
        val recorder = Recorder()
        MobileClient(recorder, "junit-client", "1.0", "JUnit").use { client ->
            client.connect(endpoint!!)
            // Connecting reports exactly CONNECTING and then CONNECTED.
            assertEquals(listOf(ConnectionStatus.CONNECTING, ConnectionStatus.CONNECTED), recorder.connections.map { it.status })
            // The computer tells its direct route, which the app keeps as JSON.
            val learned = recorder.endpoints.single() as Endpoint.Pairing
            assertEquals("SHA256:studio-5f1c", learned.direct?.fingerprint)
            // A round trip through JSON must give back an equal endpoint, fingerprint included;
            // truncated JSON fails as InvalidPairing.
            assertEquals(learned, endpointFromJson(endpointToJson(learned)))
            assertFailsWith<CoreException.InvalidPairing> { endpointFromJson("{\"kind\":") }
            assertTrue(recorder.workspaces.last().any { it.name == "zenwork-app" && it.online })
            assertEquals(client.tasks(), recorder.tasks.last())
            // Stats report RELAY even though a direct route was learned.
            assertEquals(ConnectionPath.RELAY, recorder.stats.last().path)

            // Reusing the same client with a link that no computer answers ends in DISCONNECTED
            // with INVALID_PAIRING.
            client.connect(endpointFromScan("https://pair.zenwork.test/j/nobody")!!)
            val refused = recorder.connections.last()
            assertEquals(ConnectionStatus.DISCONNECTED, refused.status)
            assertEquals(DisconnectReason.INVALID_PAIRING, refused.reason)
        }
        // Text that is not a pairing link gives null rather than an exception.
        assertNull(endpointFromScan("not a pairing link"))
    }

    @Test
    fun createdTaskShowsItsConversation(): Unit = runBlocking {
        val (client, recorder) = connect("https://pair.zenwork.test/j/studio")
        client.use {
            val workspace = client.workspaces().first { it.name == "zenwork-app" }
            val created = client.createTask(workspace, "Add a settings screen", NewTaskConfig(providerId = "openai", modelId = "gpt-5"))
            assertEquals("accepted", created.status)
            // A task's address combines its workspace's path, identity and remote session with the
            // session id that createTask returned.
            val address = TaskAddress(workspace.workspacePath, workspace.workspaceIdentity, workspace.remoteSessionId, created.sessionId!!)
            assertEquals(TaskBucket.RUNNING, recorder.tasks.last().single { it.address == address }.bucket)

            client.openConversation(address)
            val opened = recorder.conversations.last()
            assertEquals(address, opened.address)
            assertEquals(listOf("Add a settings screen"), opened.turns.map { it.userText })
            assertEquals("gpt-5", opened.config?.model)
            assertTrue(opened.canStop)

            assertEquals("accepted", client.sendText("Use Material 3").status)
            // Stopping cancels the last turn, the Use Material 3 message, and canStop turns false.
            assertEquals("accepted", client.stop().status)
            val stopped = recorder.conversations.last()
            assertEquals(listOf("Add a settings screen", "Use Material 3"), stopped.turns.map { it.userText })
            assertEquals("cancelled", stopped.turns.last().state)
            assertFalse(stopped.canStop)
        }
    }

    @Test
    fun answeredQuestionLeavesAttention(): Unit = runBlocking {
        val (client, recorder) = connect("https://pair.zenwork.test/j/studio")
        client.use {
            val task = client.tasks().single { it.title == "Add offline cache" }
            assertEquals(TaskBucket.NEEDS_ATTENTION, task.bucket)
            // The question is picked from the task's pending interactions by the id that the
            // summary names.
            val question = client.peekTask(task.address).pending.single { it.interactionId == task.pendingInteractionId }
            val room = question.options.single { it.label == "Room (SQLite)" }

            // Answered by option id with no free text; the task is then left with no pending
            // interaction and moves back to RUNNING.
            val result = client.resolveInteractionFor(task.address, question.interactionId, room.optionId, null)
            assertEquals("accepted", result.status)
            val after = recorder.tasks.last().single { it.address == task.address }
            assertEquals(0u, after.pendingInteractions)
            assertNull(after.pendingInteractionId)
            assertEquals(TaskBucket.RUNNING, after.bucket)
            // The answer is recorded as the last step of the last turn, with the question's title
            // as its subject and the chosen label as its output.
            val answer = client.peekTask(task.address).turns.last().steps.last()
            assertEquals(question.title, answer.subject)
            assertEquals("Room (SQLite)", answer.output)
        }
    }

    @Test
    fun terminalRunsWhatIsTyped(): Unit = runBlocking {
        val (client, recorder) = connect("https://pair.zenwork.test/j/studio")
        client.use {
            val workspace = client.workspaces().first { it.name == "zenwork-app" }
            val card = client.createTerminal(NewTerminal(workspace, TerminalLaunch.SHELL, 60u, 20u))
            client.openTerminal(card.id)
            // A $ followed by ( is not a Kotlin template, so the shell receives $((6*7)) as typed;
            // only the Enter key that follows runs the line.
            client.terminalInput(TerminalInput.Text("echo hello-$((6*7))"))
            client.terminalInput(TerminalInput.Key(TerminalKey.ENTER))
            assertTrue(screenText(recorder.screens.last()).contains("$ echo hello-$((6*7))\nhello-42\n$ "))

            // Resizing to 40×10 pushes a new screen whose cols reads 40.
            client.resizeTerminal(40u, 10u)
            assertEquals(40u, recorder.screens.last().cols)
            client.setTerminalNote(card.id, "watch the tests")
            assertEquals("watch the tests", client.listTerminals().single { it.id == card.id }.note)
            // Ending marks the last screen as exited and removes the card from listTerminals.
            client.endTerminal(card.id)
            assertTrue(recorder.screens.last().exited)
            assertTrue(client.listTerminals().none { it.id == card.id })
        }
    }

    @Test
    fun listsAFolderAndReadsAFile(): Unit = runBlocking {
        val (client, _) = connect("https://pair.zenwork.test/j/studio")
        client.use {
            val folder = client.projectFolders().single { it.name == "zenwork-app" }
            // The boolean asks for hidden entries: .env is listed only when it is true.
            val entries = client.listDirectory(folder.path, false)
            assertTrue(entries.single { it.name == "src" }.isDirectory)
            assertTrue(entries.none { it.name == ".env" })
            assertTrue(client.listDirectory(folder.path, true).any { it.name == ".env" })

            val readme = client.readTextFile(entries.single { it.name == "README.md" }.path)
            // The content is compared with the file read straight from disk, and totalBytes with
            // its UTF-8 byte count.
            assertEquals(File(folder.path, "README.md").readText(), readme.content)
            assertEquals(readme.content.toByteArray().size.toULong(), readme.totalBytes)
            assertFalse(readme.isBinary)
        }
    }

    @Test
    fun refusedCallsArriveAsCoreExceptions(): Unit = runBlocking {
        // A client that never connected fails listModels with NotConnected.
        MobileClient(Recorder(), "junit-client", "1.0", "JUnit").use { idle ->
            assertFailsWith<CoreException.NotConnected> { idle.listModels() }
        }
        val (client, _) = connect("https://pair.zenwork.test/j/laptop")
        client.use {
            val workspace = client.workspaces().single()
            val refused = assertFailsWith<CoreException.Remote> {
                // The laptop computer refuses phone terminals, and the refusal arrives as Remote
                // with mobile_terminal_disabled in its message.
                client.createTerminal(NewTerminal(workspace, TerminalLaunch.SHELL, 80u, 24u))
            }
            assertTrue(refused.message!!.contains("mobile_terminal_disabled"))
            // Listing /etc is refused as Remote as well.
            assertFailsWith<CoreException.Remote> { client.listDirectory("/etc", false) }
        }
    }
}
