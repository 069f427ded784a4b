/*
 * Opens the new-task sheet from TasksTab with two computers paired, fills in the text and creates
 * the task, then reads the created task's summary through the model. The tall screen qualifier
 * gives the whole sheet room to lay out, and performScrollTo still brings each control into view
 * before it is clicked.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The new-task sheet that the tasks tab opens, on a screen tall enough to show the whole sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class NewTaskSheetTest {
    @get:Rule val rule = createComposeRule()

    private fun show(model: AppViewModel) = rule.setContent { ZenworkTheme { TasksTab(model) } }

    @Test
    fun newTaskIsCreatedOnThePickedComputerWithThePickedModelAndOpened() {
        // Two computers, named 电脑 1 and 电脑 2 in pairing order.
        val model = pairedModel("studio", "laptop")
        show(model)
        rule.onNodeWithTag("new-task-button").performClick()
        rule.onNodeWithTag("new-task-text").performTextInput("Add a dark theme")
        // The computer row is matched by its name together with its idle status text.
        rule.onNodeWithText("电脑 1 · 空闲").performScrollTo().performClick()
        rule.onNodeWithTag("model-picker").performScrollTo().performClick()
        // The option's text shows display name, then provider; the id that gets stored is checked
        // below as openai/gpt-5.
        rule.onNodeWithText("GPT-5  ·  OpenAI").performClick()
        rule.onNodeWithTag("create-task").performScrollTo().performClick()

        // Creating the task pushes its Task screen and closes the sheet.
        awaitMain("the new task") { model.stack.value.last() is Screen.Task }
        rule.onNodeWithTag("new-task-text").assertDoesNotExist()
        // summary gives null for an unknown address, and !! makes the test fail right there.
        val created = model.summary((model.stack.value.last() as Screen.Task).address)!!
        assertEquals("Add a dark theme", created.title)
        assertEquals("电脑 1", model.hostOf(created.address)?.name)
        assertEquals("openai/gpt-5", created.model)
    }

    @Test
    fun withNoPickTheNewTaskGoesToTheComputerTheCoreRecommends() {
        // The studio has three tasks waiting for an answer, the laptop none.
        val model = pairedModel("studio", "laptop")
        show(model)
        rule.onNodeWithTag("new-task-button").performClick()
        rule.onNodeWithTag("new-task-text").performTextInput("Add a dark theme")
        rule.onNodeWithTag("create-task").performScrollTo().performClick()

        awaitMain("the new task") { model.stack.value.last() is Screen.Task }
        // With no computer picked, the task lands on 电脑 2, the second computer paired.
        assertEquals("电脑 2", model.hostOf((model.stack.value.last() as Screen.Task).address)?.name)
    }
}
