/*
 * Feeds ZenworkMessagingService messages and tokens in the form Firebase delivers them. It checks
 * the notifications the service posts, the intents behind them, and what reaches the paired
 * computers. push builds the Bundle that a RemoteMessage wraps, and posted reads back what
 * NotificationManager holds. Tests that involve a task, an action or a token pair a model first,
 * so there are computers for the service to act on.
 */
package ai.sydavia.zenwork.mobile

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.service.notification.StatusBarNotification
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uniffi.zenwork_mobile_core.endpointFromScan
import unnamed.MobileBridge

/**
 * Push messages and tokens handed to ZenworkMessagingService as Firebase hands them, with the app's
 * model paired with the core stand-in's computers (src/test/resources/core-state.txt).
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The system notification manager; posted reads its activeNotifications.
     */
    private val notifications = app.getSystemService(NotificationManager::class.java)!!
    /**
     * One service instance per test, created and started through Robolectric.
     */
    private val service = Robolectric.setupService(ZenworkMessagingService::class.java)

    /** A message as Firebase delivers it: a notification part (title and body when given) and data. */
    private fun push(title: String? = null, body: String? = null, vararg data: Pair<String, String>) {
        val bundle = Bundle().apply {
            // The gcm.n keys are where RemoteMessage reads the notification part's fields.
            putString("gcm.n.e", "1")
            title?.let { putString("gcm.n.title", it) }
            body?.let { putString("gcm.n.body", it) }
            // Data pairs go in as top-level string extras, which RemoteMessage exposes as its
            // data.
            data.forEach { (k, v) -> putString(k, v) }
        }
        service.onMessageReceived(RemoteMessage(bundle))
    }

    /** Robolectric keeps one class loader for the class's tests: no task stays open from an earlier one. */
    @Before
    fun noTaskOpen() {
        MobileBridge.activeTaskRef = null
    }

    private fun posted(): List<StatusBarNotification> = notifications.activeNotifications.toList()

    private val Notification.title get() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
    private val Notification.text get() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    @Test
    fun messagePostsOnTheChannelItsKindNamesWithFallbackTitleAndText() {
        // With no title or body given, the title falls back to the taskRef and the text to an
        // empty string. An error gets no action buttons.
        push(data = arrayOf("kind" to "error", "taskRef" to "t1.login-fix.9f2c01ab"))
        val error = posted().single().notification
        assertEquals("zenwork_error", error.channelId)
        assertEquals("t1.login-fix.9f2c01ab", error.title)
        assertEquals("", error.text)
        assertTrue(error.actions.isNullOrEmpty())

        // A kind's channel, and the title and text that a message gives.
        push("任务已完成", "Fix the login button", "kind" to "completed", "taskRef" to "t1.login-fix.9f2c01ab")
        // The completed message for the same taskRef replaces the error notification, so exactly
        // one is posted.
        val finished = posted().single().notification
        // completed maps to the zenwork_finished channel, and the message's own title and body are
        // used as given.
        assertEquals(listOf("zenwork_finished", "任务已完成", "Fix the login button"), listOf(finished.channelId, finished.title, finished.text))
        push(data = arrayOf("kind" to "question", "taskRef" to "t1.icon-question.9f2c01ab"))
        // The tag is the task id taken from the middle of the taskRef, here icon-question; a
        // question goes on the attention channel.
        assertEquals("zenwork_attention", posted().single { it.tag == "icon-question" }.notification.channelId)
        // No kind and no task: the general channel, titled zenwork.
        push()
        // A message with no data at all posts on zenwork_tasks with the title zenwork.
        val general = posted().single { it.notification.channelId == "zenwork_tasks" }.notification
        assertEquals("zenwork", general.title)
    }

    @Test
    fun messageForTheOpenTaskPostsNothing() {
        val model = pairedModel("studio")
        val task = model.tasks.value.single { it.address.taskId == "login-fix" }
        // With the login-fix task's screen on top, a message naming that task posts nothing.
        model.push(Screen.Task(task.address))

        push("任务已完成", data = arrayOf("kind" to "finished", "taskRef" to "t1.login-fix.9f2c01ab"))
        assertTrue(posted().isEmpty())
        // Another task's message still shows.
        push("任务在问你", data = arrayOf("kind" to "question", "taskRef" to "t1.icon-question.9f2c01ab"))
        // Only the other task's notification is posted, tagged with its task id.
        assertEquals(listOf("icon-question"), posted().map { it.tag })
    }

    @Test
    fun tappingTheNotificationOpensTheTask() {
        val model = pairedModel("studio")
        push("任务在问你", data = arrayOf("kind" to "question", "taskRef" to "t1.icon-question.9f2c01ab"))
        // savedIntent is the Intent inside the notification's PendingIntent. It targets
        // MainActivity and carries the taskRef extra.
        val tap = shadowOf(posted().single().notification.contentIntent).savedIntent
        assertEquals("ai.sydavia.zenwork.mobile.MainActivity", tap.component?.className)

        // What MainActivity does with the extra.
        model.openTask(tap.getStringExtra("taskRef")!!)
        // Opening by taskRef resolves to the icon-question task and pushes its screen.
        awaitMain("the task to open") { (model.stack.value.last() as? Screen.Task)?.address?.taskId == "icon-question" }
    }

    @Test
    fun approveResolvesTheInteractionOnTheComputerAndDismissesTheNotification() {
        val model = pairedModel("studio")
        push("需要你批准", "Run ./gradlew publishPreview?", "kind" to "permission", "taskRef" to "t1.preview-deploy.9f2c01ab", "interactionId" to "p1")
        // A permission message with an interactionId gets exactly one action, the approve button.
        val approve = posted().single().notification.actions.single()
        assertEquals("批准", approve.title)

        // The button's broadcast, delivered as the phone delivers it.
        val pressed = shadowOf(approve.actionIntent).savedIntent
        // The action is a broadcast to NotificationActionReceiver, which is called here directly
        // with the saved intent.
        assertEquals(NotificationActionReceiver::class.java.name, pressed.component?.className)
        NotificationActionReceiver().onReceive(app, pressed)
        awaitMain("the permission to be answered") {
            // pendingInteractions drops to 0 once the computer has the answer.
            model.tasks.value.single { it.address.taskId == "preview-deploy" }.pendingInteractions == 0u
        }
        // Approving removes the notification.
        assertTrue(posted().isEmpty())
        // The computer took the option that allows it.
        model.push(Screen.Task(model.tasks.value.single { it.address.taskId == "preview-deploy" }.address))
        awaitMain("the answer in the conversation") {
            // Some step in the conversation must have Allow as its output, the option that was
            // chosen.
            model.conversation.value?.turns?.flatMap { it.steps }?.any { it.output == "Allow" } == true
        }
    }

    @Test
    fun newTokenReachesEachConnectedComputerAndOneThatConnectsLater() {
        val model = pairedModel("studio")
        // The new token arrives while only the studio is connected.
        service.onNewToken("fcm-token-1")
        val studio = model.hosts.value.single().info.id
        // pushRegistrations maps each host id to a pair, and the pair's first value is the token.
        awaitMain("studio's registration") { model.pushRegistrations[studio]?.first == "fcm-token-1" }
        // The studio's registration handle starts with studio:.
        assertTrue(model.pushRegistrations.getValue(studio).second.handle.startsWith("studio:"))

        // A computer connected after the token arrived is registered too, with no new onNewToken
        // call.
        model.connect(endpointFromScan("https://pair.zenwork.test/j/laptop")!!)
        val laptop = model.hosts.value.last().info.id
        awaitMain("laptop's registration") { model.pushRegistrations[laptop]?.first == "fcm-token-1" }
        // The laptop's handle starts with laptop:, so each computer gets its own registration.
        assertTrue(model.pushRegistrations.getValue(laptop).second.handle.startsWith("laptop:"))
    }
}
