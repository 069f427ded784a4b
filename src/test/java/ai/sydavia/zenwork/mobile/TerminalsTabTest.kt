/*
 * Supplies the helpers that the terminal tests share, and tests the terminals tab. TerminalsHost
 * renders the terminal screen when the top of the model's stack is a terminal and the tab
 * otherwise, so navigation in these tests comes down to pushing and popping that stack. awaitText
 * and awaitTag poll the semantics tree for up to 20 seconds, since the model's updates reach the
 * UI asynchronously. The tests cover listing and creating terminals, the empty state before and
 * after a computer that lets the phone open terminals connects, choosing between two computers,
 * and editing or clearing a card's note by long press.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uniffi.zenwork_mobile_core.endpointFromScan

/** The terminals, as the app shows them: the tab, and the terminal that is opened on top of it. */
@Composable
internal fun TerminalsHost(model: AppViewModel) {
    // Collected as state, so a push or a pop recomposes and switches between the screen and the
    // tab.
    val stack by model.stack.collectAsState()
    // last() throws on an empty list, so the host needs the stack to hold at least one screen.
    when (val top = stack.last()) {
        is Screen.Terminal -> TerminalScreen(model, top.card)
        else -> TerminalsTab(model)
    }
}

/**
 * fetchSemanticsNodes returns an empty list instead of failing, so this polls until some node
 * carries the text, exactly or as a substring; waitUntil throws after 20 000 ms.
 */
internal fun ComposeContentTestRule.awaitText(text: String, substring: Boolean = false) =
    waitUntil(20_000) { onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }

/**
 * Same polling as awaitText, keyed on a test tag.
 */
internal fun ComposeContentTestRule.awaitTag(tag: String) =
    waitUntil(20_000) { onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

@RunWith(RobolectricTestRunner::class)
class TerminalsTabTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun listsTheComputersTerminalsAndCreatesOneThatOpens() {
        val model = pairedModel("studio")
        rule.setContent { ZenworkTheme { TerminalsHost(model) } }
        rule.awaitText("gradle watch")
        rule.awaitTag("new-terminal")

        rule.onNodeWithTag("new-terminal").performClick()
        rule.awaitTag("terminal-input")
        val opened = (model.stack.value.last() as Screen.Terminal).card
        // A terminal created from the phone carries the source mobile.
        assertEquals("mobile", opened.source)
        rule.awaitText(opened.title)

        rule.onNodeWithContentDescription("返回").performClick()
        // The tab's header and chips come first: the new card may lie below the fold.
        rule.waitUntil(20_000) {
            // performScrollToNode throws while no node matches, so runCatching turns each attempt
            // into one poll until the new card appears.
            runCatching { rule.onNodeWithTag("terminals-list").performScrollToNode(hasText("手机开的")) }.isSuccess
        }
        rule.onNodeWithText("gradle watch").assertExists()
    }

    @Test
    fun emptyListTellsWhereTerminalsComeFrom() {
        val model = pairedModel("laptop")
        rule.setContent { ZenworkTheme { TerminalsHost(model) } }
        rule.awaitText("在电脑的终端工作台里打开一个终端，这里就能看到并操作它。")
        rule.onNodeWithText("还没有打开的终端").assertExists()
        // With only this computer paired, no new-terminal button is offered.
        rule.onAllNodesWithTag("new-terminal").assertCountEquals(0)

        // A computer that lets the phone open terminals joins: the hint and the button follow.
        model.connect(endpointFromScan("https://pair.zenwork.test/j/bench")!!)
        // The connect call returns before the new computer's workspaces show up, so the hint is
        // awaited rather than asserted at once.
        rule.awaitText("点右下角新建一个，不需要先在电脑上打开项目。")
        rule.onNodeWithTag("new-terminal").assertExists()
    }

    @Test
    fun withTwoComputersTheUserPicksOneAndCardsNameTheirComputer() {
        val model = pairedModel("studio", "lab")
        val lab = model.hosts.value.last().info
        rule.setContent { ZenworkTheme { TerminalsHost(model) } }
        rule.awaitText("gradle watch")
        rule.awaitTag("new-terminal")

        rule.onNodeWithTag("new-terminal").performClick()
        // With two hosts, the button opens a chooser with one entry per host name; the first
        // host's entry only has to exist, and the second is tapped.
        rule.onNodeWithText("在「${model.hosts.value.first().info.name}」上新建").assertExists()
        rule.onNodeWithText("在「${lab.name}」上新建").performClick()
        rule.awaitTag("terminal-input")
        // hostIdOfTerminal maps the opened card back to the computer it was made on, which must be
        // the one chosen.
        assertEquals(lab.id, model.hostIdOfTerminal((model.stack.value.last() as Screen.Terminal).card.id))

        rule.onNodeWithContentDescription("返回").performClick()
        rule.awaitText("gradle watch")
        // Cards name their computer followed by " · ", so a substring match finds the lab card.
        rule.onNodeWithTag("terminals-list").performScrollToNode(hasText("${lab.name} · ", substring = true))
    }

    @Test
    fun longPressEditsTheNoteAndABlankNoteClearsIt() {
        val model = pairedModel("studio")
        rule.setContent { ZenworkTheme { TerminalsHost(model) } }
        rule.awaitText("deploy watcher")

        rule.onNodeWithText("deploy watcher").performTouchInput { longClick() }
        // Saving a cleared field removes the note, after which the card shows scratch in place of
        // deploy watcher.
        rule.onNodeWithTag("terminal-note-field").performTextClearance()
        rule.onNodeWithTag("terminal-note-save").performClick()
        rule.awaitText("scratch")
        rule.onAllNodesWithText("deploy watcher").assertCountEquals(0)

        rule.onNodeWithText("scratch").performTouchInput { longClick() }
        rule.onNodeWithTag("terminal-note-field").performTextInput("release")
        rule.onNodeWithTag("terminal-note-save").performClick()
        rule.awaitText("release")
        // Once the note release is set, scratch still shows, followed by " · ", next to it.
        rule.onNodeWithText("scratch · ", substring = true).assertExists()
    }
}
