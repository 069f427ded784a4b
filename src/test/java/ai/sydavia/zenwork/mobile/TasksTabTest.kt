/*
 * Drives the tasks tab in Compose under Robolectric against a paired model. It checks that a
 * waiting task's question is answered in place, that tapping a task pushes its screen, that the
 * long-press menu archives and deletes, that search and the project chip filter together, and that
 * grouping by computer switches off once one computer is left. Each test builds its model with
 * pairedModel and waits through show until every task with pending interactions has its entry in
 * attention. Only then does it set the content, so the first frame already holds the questions.
 * Tasks are looked up by title through task.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tasks tab, against the core's stand-in. */
@RunWith(RobolectricTestRunner::class)
class TasksTabTest {
    @get:Rule val rule = createComposeRule()

    /**
     * Throws unless exactly one current task has this title, so a duplicate or missing title fails
     * the test at the lookup rather than at a later assertion.
     */
    private fun AppViewModel.task(title: String) = tasks.value.single { it.title == title }

    /** Shows the tab once every waiting task's question or approval has come. */
    private fun show(model: AppViewModel) {
        awaitMain("the waiting tasks' interactions") {
            // Counts tasks whose pendingInteractions is above zero and waits until attention holds
            // as many entries; with two waiting tasks, the tab is shown only after two entries
            // have arrived.
            model.attention.value.size == model.tasks.value.count { it.pendingInteractions > 0u }
        }
        rule.setContent { ZenworkTheme { TasksTab(model) } }
    }

    /**
     * Leaves out editable nodes under the attention card, so that onNode(search) matches the
     * search field alone.
     */
    private val search = hasSetTextAction() and !hasAnyAncestor(hasTestTag("attention-card"))

    /**
     * The list is lazy, so a row below the fold has no node until it is scrolled into view; this
     * scrolls the tasks list until a node with the text exists.
     */
    private fun scrollTo(text: String) = rule.onNodeWithTag("tasks-list").performScrollToNode(hasText(text))

    @Test
    fun waitingTaskIsAnsweredInPlace() {
        val model = pairedModel("studio")
        show(model)
        val task = model.task("Pick the app icon")
        awaitMain("the question") { model.attention.value.containsKey(task.address) }
        rule.onNodeWithText("等你处理").assertExists()
        scrollTo("Which shape should the icon take?")
        // Picks the square option; the answer should remove the task's address from attention and
        // bring its pending count to zero.
        rule.onNodeWithTag("interaction-option-square").performClick()

        awaitMain("the answer") { !model.attention.value.containsKey(task.address) }
        rule.onNodeWithTag("interaction-option-square").assertDoesNotExist()
        assertEquals(0u, model.task("Pick the app icon").pendingInteractions)
    }

    @Test
    fun tappingATaskOpensIt() {
        val model = pairedModel("studio")
        show(model)
        scrollTo("Fix the login button")
        rule.onNodeWithText("Fix the login button").performClick()
        // Opening a task pushes its screen, so only the top of the navigation stack is compared.
        assertEquals(Screen.Task(model.task("Fix the login button").address), model.stack.value.last())
    }

    @Test
    fun aTaskIsArchivedFromItsMenuAndDeletedAfterConfirming() {
        val model = pairedModel("studio")
        show(model)
        val login = model.task("Fix the login button")
        scrollTo("Fix the login button")
        rule.onNodeWithText("Fix the login button").performTouchInput { longClick() }
        rule.onNodeWithText("Archive").performClick()
        awaitMain("the archived task") { model.archived.value.any { it.address == login.address } }
        rule.onNodeWithText("Fix the login button").assertDoesNotExist()
        // The stand-in's computers live as long as the test class: the other tests want this task back.
        model.unarchive(login.address)
        awaitMain("the restored task") { model.tasks.value.any { it.address == login.address } }

        val spike = model.task("Spike: markdown renderer")
        scrollTo("Spike: markdown renderer")
        rule.onNodeWithText("Spike: markdown renderer").performTouchInput { longClick() }
        rule.onNodeWithText("Delete").performClick()
        rule.onNodeWithText("删除任务？").assertExists()
        rule.onNodeWithText("删除").performClick()
        awaitMain("the deleted task") { model.tasks.value.none { it.address == spike.address } }
        // Deleting goes through the confirmation dialog and removes the task outright, so it must
        // not turn up among the archived tasks either.
        assertTrue(model.archived.value.none { it.address == spike.address })
    }

    @Test
    fun searchAndTheProjectChipFilterTogether() {
        val model = pairedModel("studio", "laptop")
        show(model)
        rule.onNode(search).performTextInput("LOGIN")
        rule.onNodeWithText("Fix the login button").assertExists()
        rule.onNodeWithText("Fix the login copy").assertExists()
        rule.onNodeWithText("Add offline cache").assertDoesNotExist()

        // The project name can match more than one node, so the first match is clicked; with LOGIN
        // still in the search, only the login copy task remains.
        rule.onAllNodesWithText("Zenwork App").onFirst().performClick()
        rule.onNodeWithText("Fix the login button").assertDoesNotExist()
        rule.onNodeWithText("Fix the login copy").assertExists()

        // Tapping the chosen project again lets every project's tasks back in.
        rule.onAllNodesWithText("Zenwork App").onFirst().performClick()
        rule.onNodeWithText("Fix the login button").assertExists()
        // Typed text is added to the query already in the field, giving LOGIN-nothing, which
        // matches no task and brings up the empty-result message.
        rule.onNode(search).performTextInput("-nothing")
        rule.onNodeWithText("没有匹配的任务").assertExists()
    }

    @Test
    fun groupingByComputerFallsBackWhenOnlyOneComputerIsLeft() {
        val model = pairedModel("studio", "laptop")
        show(model)
        // With grouping by computer on, the 等你处理 heading goes away and the groups are headed by
        // computer instead.
        rule.onNodeWithTag("arrange-host").performClick()
        rule.onNodeWithText("等你处理").assertDoesNotExist()
        scrollTo("电脑 2")

        // Forgetting the last host leaves a single computer, so the arrange-host control
        // disappears and the list falls back to the grouping that shows the 等你处理 heading.
        model.forget(model.hosts.value.last().info.id)
        rule.onNodeWithTag("arrange-host").assertDoesNotExist()
        scrollTo("等你处理")
    }
}
