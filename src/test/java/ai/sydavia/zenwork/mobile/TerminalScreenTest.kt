/*
 * Exercises the terminal screen as TerminalsHost shows it. Each test opens a terminal from the
 * tab, either an existing card by its text or a new one through the new-terminal button. It then
 * drives input, resizing, the conversation view, image picking, ending, notes or the menu. Every
 * step that depends on the core's output waits through awaitText or waitUntil for up to 20 seconds
 * instead of asserting at once. The open terminal's card is read off the top of the model's
 * navigation stack, which TerminalsHost also uses to choose between the screen and the tab.
 */
package ai.sydavia.zenwork.mobile

import android.net.Uri
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TerminalScreenTest {
    @get:Rule val rule = createComposeRule()

    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own paired
     * model.
     */
    private val model = pairedModel("studio")

    /** Opens the tab, then the terminal whose card reads [card], or a new one when it is null. */
    private fun open(card: String?) {
        // Waits for a known card first, so the list has loaded before anything is tapped.
        rule.awaitText("gradle watch")
        if (card == null) {
            rule.awaitTag("new-terminal")
            rule.onNodeWithTag("new-terminal").performClick()
        } else {
            rule.onNodeWithText(card).performClick()
        }
        // The input field appearing shows that the terminal screen has replaced the tab.
        rule.awaitTag("terminal-input")
    }

    /** The size the header reports for a terminal the phone has resized, as (columns, rows). */
    private fun leasedSize(): Pair<Int, Int>? =
        rule.onAllNodes(hasText("电脑终端临时改为", substring = true)).fetchSemanticsNodes().firstOrNull()
            ?.config?.getOrNull(SemanticsProperties.Text)?.joinToString("")
            ?.let { Regex("(\\d+)×(\\d+)").find(it) }?.destructured?.let { (c, r) -> c.toInt() to r.toInt() }

    @Test
    fun typedLinesAndKeysReachTheShell() {
        rule.setContent { ZenworkTheme { TerminalsHost(model) } }
        open("gradle watch")
        rule.awaitText("BUILD SUCCESSFUL in 4s")
        // A terminal opened on the computer is not the phone's to end.
        rule.onAllNodesWithText("结束").assertCountEquals(0)

        // The escaped dollar reaches the shell as $((6*7)), and its arithmetic expansion turns
        // that into 42, so hello-42 shows that the line ran in a shell rather than being echoed
        // back.
        rule.onNodeWithTag("terminal-input").performTextInput("echo hello-\$((6*7))")
        rule.onNodeWithText("发送").performClick()
        rule.awaitText("hello-42")

        // Ctrl C goes out as a key, and the shell's echo of it, ^C after the prompt, shows that it
        // arrived.
        rule.onNodeWithText("Ctrl C").performClick()
        rule.awaitText("$ ^C")
    }

    @Test
    fun thePhonesViewSetsTheSizeOfItsTerminal() {
        rule.setContent { ZenworkTheme { TerminalsHost(model) } }
        // Made at 80×24; the phone's view then asks for the grid it can show.
        open(null)
        // The header reports 80×24 until the phone's layout asks for another grid; the loop waits
        // until leasedSize parses a pair that differs from it.
        rule.waitUntil(20_000) { leasedSize().let { it != null && it != (80 to 24) } }
        val (cols, rows) = leasedSize()!!
        // The grid depends on the Robolectric screen and font, so only loose bounds are checked,
        // not an exact size.
        assertTrue(cols in 20..400 && rows in 5..200)
    }

    @Test
    fun conversationViewShowsWhatClaudeCodeIsTold() {
        rule.setContent { ZenworkTheme { TerminalsHost(model) } }
        open("claude")
        rule.awaitText("对话视图")

        // Switching views on the claude card: a message sent in the conversation view should
        // appear as a turn there and, back in the terminal view, after the > prompt.
        rule.onNodeWithText("对话视图").performClick()
        rule.awaitText("还没有消息。在下面输入，发给 Claude Code。")
        rule.onNodeWithTag("terminal-input").performTextInput("Explain the build")
        rule.onNodeWithText("发送").performClick()
        rule.awaitText("Explain the build")

        rule.onNodeWithText("终端视图").performClick()
        rule.awaitText("> Explain the build")
    }

    @Test
    fun pickedImagesArePastedAtThePrompt() {
        // Three bytes are written to the app's files directory; their length is checked at the end
        // to show that the file was copied whole.
        val picked = File(ApplicationProvider.getApplicationContext<android.app.Application>().filesDir, "shot.png")
            .apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The system's photo picker answers with the picked image.
        val picker = object : ActivityResultRegistryOwner {
            // The registry answers every launch at once with the picked file's Uri, wrapped in a
            // list as the result for the launched contract.
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                    dispatchResult(requestCode, listOf(Uri.fromFile(picked)))
                }
            }
        }
        rule.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker) { ZenworkTheme { TerminalsHost(model) } }
        }
        open(null)
        val card = (model.stack.value.last() as Screen.Terminal).card

        rule.onNodeWithTag("terminal-images").performClick()
        // The new terminal's screen is its prompt alone, which the pasted path follows.
        fun prompt() = rule.onAllNodesWithTag("terminal-screen").fetchSemanticsNodes().firstOrNull()?.children
            ?.joinToString("") { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("").orEmpty() }.orEmpty()
        // The pasted path must begin with the card's cwd followed by .zenwork/images/shot;
        // whatever follows shot is not checked.
        rule.waitUntil(20_000) { prompt().startsWith("$ ${card.cwd}/.zenwork/images/shot") }
        // The prompt without its $ prefix is read as a path on the same file system, so a length
        // of 3 shows that the picked bytes landed there.
        assertEquals(3L, File(prompt().removePrefix("$ ")).length())
    }

    @Test
    fun anEndedTerminalTakesNoMoreInputAndLeavesTheList() {
        rule.setContent { ZenworkTheme { TerminalsHost(model) } }
        open(null)
        val card = (model.stack.value.last() as Screen.Terminal).card
        rule.onAllNodesWithText("适宽").assertCountEquals(0)

        // Ending a terminal the phone opened asks for confirmation; afterwards the input field is
        // gone.
        rule.onNodeWithText("结束").performClick()
        rule.onNodeWithTag("terminal-end-confirm").performClick()
        rule.awaitText("已结束")
        rule.onAllNodesWithTag("terminal-input").assertCountEquals(0)

        rule.onNodeWithContentDescription("返回").performClick()
        rule.awaitText("gradle watch")
        // runBlocking calls the suspending terminals() directly, so the core's own list is checked
        // rather than only what is rendered.
        assertTrue(runBlocking { model.terminals() }.none { it.card.id == card.id })
    }

    @Test
    fun aNoteFromTheMenuNamesTheTerminal() {
        rule.setContent { ZenworkTheme { TerminalsHost(model) } }
        open(null)

        rule.onNodeWithTag("terminal-menu").performClick()
        rule.onNodeWithText("编辑备注").performClick()
        rule.onNodeWithTag("terminal-note-field").performTextInput("nightly build")
        rule.onNodeWithTag("terminal-note-save").performClick()
        rule.awaitText("nightly build")

        rule.onNodeWithContentDescription("返回").performClick()
        rule.awaitText("gradle watch")
        rule.onNodeWithTag("terminals-list").performScrollToNode(hasText("nightly build"))
    }

    @Test
    fun theMenuOpensTheTerminalsFolder() {
        rule.setContent { ZenworkTheme { TerminalsHost(model) } }
        open("gradle watch")
        val card = (model.stack.value.last() as Screen.Terminal).card

        rule.onNodeWithTag("terminal-menu").performClick()
        rule.onNodeWithText("打开目录").performClick()
        // The directory screen carries the single host's id, the card's cwd and the project name.
        assertEquals(
            Screen.Directory(model.hosts.value.single().info.id, card.cwd, "zenwork-app"),
            model.stack.value.last(),
        )
    }
}
