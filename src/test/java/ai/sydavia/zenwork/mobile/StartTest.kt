package ai.sydavia.zenwork.mobile

import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import stubs.keystore.AndroidKeyStoreStandIn

/**
 * The app from its start, MainActivity, against the core's stand-in: the first screen, the links
 * and shares that it is handed, the stored lock and the archived notice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartTest {
    /**
     * An empty rule sets no content of its own; it finds the composition of whatever activity
     * start() launched.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * The application context, used to store preferences and reach system services before any
     * activity exists.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Every controller started in a test, in order; closeTheApp pauses, stops and destroys each of
     * them.
     */
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun installKeystore() = AndroidKeyStoreStandIn.install()

    /** Each test's app is closed at its end, as the user leaves it. */
    @After
    fun closeTheApp() = launched.forEach { it.pause().stop().destroy() }

    /**
     * The default intent is the launcher's MAIN/LAUNCHER pair; the controller is recorded in
     * launched and only the activity is returned.
     */
    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): MainActivity =
        launchApp(intent).also { launched += it }.get()

    /**
     * Passes once any node's text contains [text] as a substring; waitUntil fails the test after
     * 10 seconds.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * True when no node carries [tag], whether it left the screen or never appeared.
     */
    private fun gone(tag: String) = rule.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().isEmpty()

    /** The app started by a pairing link from the computer, studio's tasks on screen. */
    private fun pairedByALink(): MainActivity {
        // The url parameter is the percent-encoded pairing link ending in "studio"; waiting for
        // "等你处理" waits for studio's tasks to be on screen.
        val activity = start(Intent(Intent.ACTION_VIEW, Uri.parse("zenwork://connect?url=https%3A%2F%2Fpair.zenwork.test%2Fj%2Fstudio")))
        waitFor("等你处理")
        return activity
    }

    /**
     * Hands the intent straight to the running activity, as a second link does; waitForIdle lets
     * the model and the screen catch up before the caller asserts.
     */
    private fun MainActivity.deliver(intent: Intent) {
        onNewIntent(intent)
        rule.waitForIdle()
    }

    private fun MainActivity.open(link: String) = deliver(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /**
     * single() fails the test if no task, or more than one, has this title.
     */
    private fun MainActivity.task(title: String) = model.tasks.value.single { it.title == title }

    @Test
    fun startsOnTheConnectScreenAndShowsTheTasksOnceAComputerIsPaired() {
        start()
        waitFor("扫码配对")

        rule.onNodeWithText("其他连接方式").performClick()
        rule.onNodeWithTag("pairing-link").performTextInput("https://pair.zenwork.test/j/studio")
        rule.onNodeWithText("连接").performClick()
        waitFor("等你处理")
        rule.onNodeWithTag("tab-tasks").assertIsDisplayed()
    }

    @Test
    fun linksLandWhereTheyShould() {
        val activity = pairedByALink()
        val model = activity.model
        val login = activity.task("Fix the login button")

        activity.open("zenwork://task/${login.address.taskId}")
        // A task link pushes Screen.Task with that task's address onto the stack, so the test
        // waits for the stack's top to be it.
        rule.waitUntil(10_000) { model.stack.value.last() == Screen.Task(login.address) }
        waitFor("The login button does nothing")

        activity.open("zenwork://terminals")
        // The terminals link replaces the whole stack with Inbox alone.
        assertEquals(listOf<Screen>(Screen.Inbox), model.stack.value)
        waitFor("电脑上的终端")

        activity.open("zenwork://new-task")
        // The new-task link only switches the tab; the stack is left as it is.
        assertEquals(HomeTab.TASKS, model.tab.value)
        rule.onNodeWithTag("new-task-text").assertIsDisplayed()

        activity.open("zenwork://git")
        // The cast fails the test if the git link put any screen other than a Directory on top.
        val directory = model.stack.value.last() as Screen.Directory
        assertEquals("zenwork-app", directory.title)

        // A link that names its task in the query, from another kind of link.
        val spike = activity.task("Spike: markdown renderer")
        activity.open("zenwork://open?taskRef=${spike.address.taskId}")
        rule.waitUntil(10_000) { model.stack.value.last() == Screen.Task(spike.address) }

        // The harmless mistakes: a link of no kind the app knows, and a task link with no task.
        for (link in listOf("zenwork://bogus", "zenwork://task")) {
            // For both links the notice must show and be dismissed, and the task opened earlier
            // must stay on top of the stack.
            activity.open(link)
            waitFor("无法识别的 Zenwork 链接")
            rule.onNodeWithText("知道了").performClick()
            rule.waitForIdle()
            assertEquals(Screen.Task(spike.address), model.stack.value.last())
        }
    }

    @Test
    fun sharedTextGoesToTheOpenTasksComposerElseToANewTask() {
        val activity = pairedByALink()
        fun share(text: String) = activity.deliver(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text))

        // No task is open yet, so the shared text lands in the new-task field; once a task is
        // open, the same share fills its composer.
        share("Crash log from the phone")
        rule.onNodeWithTag("new-task-text").assertTextContains("Crash log from the phone")

        activity.open("zenwork://task/${activity.task("Fix the login button").address.taskId}")
        waitFor("The login button does nothing")
        share("Also this screen")
        rule.onNodeWithTag("composer-input").assertTextContains("Also this screen")
    }

    @Test
    fun withTheStoredLockOnTheAppStaysLockedUntilThePromptSucceeds() {
        // Writes the lock flag into the default preferences file (package name plus
        // "_preferences"); commit() writes at once, so the flag is stored before start() runs.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().putBoolean("biometricLock", true).commit()
        // Makes the shadowed BiometricManager report that the phone can authenticate.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        start()
        waitFor("解锁")
        assertTrue(gone("scan-button"))

        // Turning the phone makes the activity anew; it stays locked.
        launched.single().recreate()
        waitFor("解锁")
        assertTrue(gone("scan-button"))

        // Tapping unlock only opens the prompt; the app stays locked until the shadowed prompt
        // reports success.
        rule.onNodeWithTag("unlock").performClick()
        assertTrue(gone("scan-button"))
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        rule.waitForIdle()
        rule.onNodeWithTag("scan-button").assertIsDisplayed()
        assertTrue(gone("unlock"))
    }

    @Test
    fun theArchivedNoticeUndoesTheArchive() {
        val activity = pairedByALink()
        val model = activity.model
        // The archive is done through the model rather than by a tap; the notice must still show
        // for it.
        model.archive(activity.task("Spike: markdown renderer"))
        rule.waitUntil(10_000) { !gone("archived-notice") }
        rule.onNodeWithText("已归档：Spike: markdown renderer").assertIsDisplayed()

        rule.onNodeWithTag("archived-undo").performClick()
        // Undo counts as done only when the task is back in the list and the notice has left the
        // screen.
        rule.waitUntil(10_000) { model.tasks.value.any { it.title == "Spike: markdown renderer" } && gone("archived-notice") }
    }
}
