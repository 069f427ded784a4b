/*
 * Composes TaskScreen or FileChangesScreen straight into the rule, with no activity, and picks
 * between them from the model's stack as the app's root would. opened() pairs a model with "desk",
 * waits for the task and pushes its screen; show() then sets the content under a result registry
 * that answers every launch at once. The tests drive the screen by tags and texts and check both
 * the screen and the model's flows.
 */
package ai.sydavia.zenwork.mobile

import android.app.Application
import android.net.Uri
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The task screen and the file changes of a turn, driven as the user does against the core's
 * stand-in: the tasks are those of the computer "desk" in src/test/resources/core-state.txt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class TaskScreenTest {
    /**
     * The rule hosts the content that show() sets; each test calls show() once, after its model is
     * ready.
     */
    @get:Rule val rule = createComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** A model paired with "desk" and the task titled [title] open, as a tap in the list leaves it. */
    private fun opened(title: String): AppViewModel {
        // Nothing drives the main looper before the content is set, so awaitMain runs it until
        // desk's tasks arrive.
        val model = pairedModel("desk")
        awaitMain("desk's tasks") { model.tasks.value.any { it.title == title } }
        model.push(Screen.Task(model.tasks.value.single { it.title == title }.address))
        return model
    }

    /** The screens of the stack's top, as the app's root shows them. */
    @Composable
    private fun Shown(model: AppViewModel) {
        // Collecting the stack as state makes Shown switch screens as the model pushes and pops.
        val stack by model.stack.collectAsState()
        // Any other top, such as Inbox after back, renders the plain "inbox" text that the back
        // test looks for.
        when (val top = stack.last()) {
            is Screen.Task -> TaskScreen(model, top.address)
            is Screen.FileChanges -> FileChangesScreen(model, top.turnId)
            else -> Text("inbox")
        }
    }

    private fun show(model: AppViewModel, picked: List<Uri> = emptyList()) {
        // The photo picker answers at once with [picked].
        val registry = object : ActivityResultRegistry() {
            // Answers every launch at once with [picked]; the unchecked cast holds for a contract
            // whose result is a list of URIs, as the image picker's is.
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                @Suppress("UNCHECKED_CAST")
                dispatchResult(requestCode, picked as O)
            }
        }
        val owner = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = registry
        }
        rule.setContent {
            // Screens that register for results pick up this owner from the composition local, so
            // they get the fake registry instead of an activity's.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides owner) {
                ZenworkTheme { Shown(model) }
            }
        }
    }

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun openedTaskShowsItsTurnWithStepsAndMarkdown() {
        show(opened("Explain the login flow"))
        waitForText("How does login work?")
        rule.onNodeWithTag("task-title").assertIsDisplayed()
        rule.onNodeWithText("Explain the login flow").assertIsDisplayed()
        rule.onNodeWithText("Login flow").assertIsDisplayed()
        rule.onNodeWithText("The button calls onLogin.").assertIsDisplayed()
        rule.onNodeWithText("attach the handler").assertIsDisplayed()
        rule.onNodeWithText("Button(onClick = onLogin)").assertIsDisplayed()

        rule.onNodeWithText("读了 2 个文件，改了 1 处").performClick()
        rule.onNodeWithText("src/ui/Auth.kt").assertIsDisplayed()
    }

    @Test
    fun olderTurnsLoadOnDemand() {
        show(opened("A long conversation"))
        waitForText("Question 12")
        // hasText matches whole texts by default, so "Question 12" isn't counted; zero means the
        // oldest turns are not loaded yet.
        assertEquals(0, rule.onAllNodes(hasText("Question 1")).fetchSemanticsNodes().size)

        // The turns list composes only what is in view, so the button must be scrolled to before
        // it can be tapped.
        rule.onNodeWithTag("task-turns").performScrollToNode(hasTestTag("load-older"))
        rule.waitForIdle()
        rule.onNodeWithText("加载更早的内容").performClick()
        // The load-older button vanishes once no older turns are left to load.
        rule.waitUntil(10_000) { rule.onAllNodes(hasTestTag("load-older")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithTag("task-turns").performScrollToNode(hasText("Question 1"))
        rule.onNodeWithText("Question 1").assertIsDisplayed()
    }

    @Test
    fun sendTextWithAPickedImageThenStopTheRunningTurn() {
        val model = opened("Send from the phone")
        // Two three-byte files in filesDir stand for the photos; their content is never read by
        // the checks here.
        val photos = listOf("a.png", "b.png").map { Uri.fromFile(File(app.filesDir, it).apply { writeBytes(byteArrayOf(1, 2, 3)) }) }
        show(model, picked = photos)
        waitForText("Start here")

        rule.onNodeWithTag("composer-attach").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasTestTag("image-strip")).fetchSemanticsNodes().isNotEmpty() }
        // Removing the first of the two images leaves one, which is why the sent turn carries
        // exactly one artifact.
        rule.onAllNodesWithContentDescription("移除图片")[0].performClick()
        rule.onNodeWithTag("composer-input").performTextInput("Also add a test")
        rule.onNodeWithTag("composer-send").performClick()

        // Sent: the turn runs, and the text has left the composer for the conversation.
        waitForText("运行中")
        // Exactly one node with the text means it shows in the conversation and no longer in the
        // composer.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Also add a test")).fetchSemanticsNodes().size == 1 }
        rule.onNodeWithTag("composer-input").assert(hasText("Also add a test").not())
        assertEquals(1, model.conversation.value!!.turns.last().artifacts.size)
        assertEquals(0, rule.onAllNodes(hasTestTag("image-strip")).fetchSemanticsNodes().size)

        rule.onNodeWithTag("composer-stop").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("运行中")).fetchSemanticsNodes().isEmpty() }
        // The stop must end the turn without the model reporting an error.
        assertNull(model.error.value)
    }

    @Test
    fun planDecisionAndTypedAnswerAreResolved() {
        show(opened("Plan an offline cache"))
        waitForText("Approve the plan?")

        rule.onNodeWithTag("interaction-option-approve").performClick()
        // Approving resolves the plan, whose pending node goes; the typed answer then resolves the
        // question the same way.
        rule.waitUntil(10_000) { rule.onAllNodes(hasTestTag("pending-plan1")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithTag("interaction-text").performTextInput("task_cache")
        rule.onNodeWithTag("interaction-send").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasTestTag("pending-q1")).fetchSemanticsNodes().isEmpty() }

        // The resolved steps are folded under this summary; tapping it shows the answered
        // question.
        rule.onNodeWithText("其他 2 步").performClick()
        rule.onNodeWithText("What should the cache table be called?").assertIsDisplayed()
    }

    @Test
    fun modelThoughtLevelAndModeSwitch() {
        val model = opened("Switch models")
        show(model)
        waitForText("Claude Sonnet 4")

        // The menu is opened twice: once to pick the model, then again for its thought level, and
        // the label joins both as "GPT-5 · high".
        rule.onNodeWithTag("model-menu").performClick()
        rule.onNodeWithText("GPT-5").performClick()
        waitForText("GPT-5")
        rule.onNodeWithTag("model-menu").performClick()
        rule.onNodeWithText("high").performClick()
        waitForText("GPT-5 · high")

        rule.onNodeWithTag("mode-menu").performClick()
        rule.onNodeWithText("编辑前先出计划。").performClick()
        // Picking the plan-first mode shows in the conversation's config as planEnabled.
        rule.waitUntil(10_000) { model.conversation.value?.config?.planEnabled == true }
    }

    @Test
    fun claudeHeadModelAndPermissionModeSwitch() {
        show(opened("Deploy with Claude"))
        waitForText("Claude · sonnet")

        rule.onNodeWithTag("model-menu").performClick()
        // The Claude menu shows a description for its head models alongside their names.
        rule.onNodeWithText("Most capable").assertIsDisplayed()
        rule.onNodeWithText("opus").performClick()
        waitForText("Claude · opus")

        rule.onNodeWithTag("mode-menu").performClick()
        rule.onNodeWithText("改文件不再询问。").performClick()
        waitForText("自动接受编辑")
    }

    @Test
    fun fileChangesOfATurnWithTheirDiffsPickerAndSearch() {
        show(opened("Tidy the settings screen"))
        waitForText("Done.")
        rule.onNodeWithTag("file-changes-button").performClick()

        waitForText("改动 3 个文件")
        rule.onNodeWithText("Button(onClick = onLogin)", substring = true).assertIsDisplayed()
        // The one-letter badges R and A must each be on screen for the changed files.
        rule.onNodeWithText("R").assertIsDisplayed()
        rule.onNodeWithText("A").assertIsDisplayed()

        // isSelectable singles out the picker entry from other nodes with the same text, such as
        // the diff's file header.
        rule.onNode(hasText("Settings.kt") and isSelectable()).performClick()
        rule.onNode(hasText("Settings.kt") and isSelectable()).assertIsSelected()
        rule.onNodeWithTag("diff-file-header").assertIsDisplayed()

        // Searching "logo" selects logo.png by itself and shows its binary line in place of a
        // diff.
        rule.onNodeWithTag("file-changes-search").performTextInput("logo")
        rule.onNode(hasText("logo.png") and isSelectable()).assertIsSelected()
        rule.onNodeWithText("Binary files /dev/null and b/art/logo.png differ").assertIsDisplayed()
    }

    @Test
    fun backLeavesTheTaskAndClosesItsConversation() {
        val model = opened("Leave me")
        show(model)
        rule.waitUntil(10_000) { model.conversation.value != null }

        // Back pops the task, leaving the stack as Inbox alone, and closes the conversation, so
        // the model's conversation becomes null.
        rule.onNodeWithTag("task-back").performClick()
        rule.onNodeWithText("inbox").assertIsDisplayed()
        assertEquals(listOf<Screen>(Screen.Inbox), model.stack.value)
        assertNull(model.conversation.value)
    }
}
