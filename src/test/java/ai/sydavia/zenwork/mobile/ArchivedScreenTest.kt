/*
 * Shows ArchivedScreen over a model paired with the laptop computer. It walks one archived task
 * through restore, archive again and permanent delete, waiting on the model's flows after each
 * step and checking the screen's empty-list text.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The archived tasks ("已归档" in the home menu). */
@RunWith(RobolectricTestRunner::class)
class ArchivedScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun archivedTaskIsRestoredThenArchivedAgainAndDeleted() {
        val model = pairedModel("laptop")
        rule.setContent { ZenworkTheme { ArchivedScreen(model) } }
        val task = model.archived.value.single { it.title == "Spike: QR scanning" }
        rule.onNodeWithText("Spike: QR scanning").assertExists()

        rule.onNodeWithText("恢复").performClick()
        awaitMain("the restored task") { model.tasks.value.any { it.address == task.address } }
        // Once the task has left the archive, the list shows its empty text.
        rule.onNodeWithText("没有已归档的任务").assertExists()

        // Archives through the model rather than the screen, so the same task shows up on this
        // screen again.
        model.archive(model.tasks.value.single { it.address == task.address })
        awaitMain("the archived task") { model.archived.value.isNotEmpty() }
        rule.onNodeWithText("永久删除").performClick()
        awaitMain("the deleted task") { model.archived.value.isEmpty() }
        // Permanent delete removes the task from the live tasks as well as from the archive.
        assertTrue(model.tasks.value.none { it.address == task.address })
        rule.onNodeWithText("没有已归档的任务").assertExists()
    }
}
