package ai.sydavia.zenwork.mobile

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.keystore.AndroidKeyStoreStandIn

/**
 * The README's start command: runs MainActivity in Robolectric as the launcher starts it, against
 * the core's stand-in, and plays the script that `-Dzenwork.script` names, one step a line:
 *
 *     tap <test tag or text>      type <test tag> <text>      back
 *     link <url>                  share <text>                wait <text>
 *     push <key=value; …>         approve                     widget
 *
 * It prints what the screen shows after each step and saves a screenshot at the end
 * (`-Dzenwork.screenshot`, target/screenshot.png by default). Not part of `mvn test`: the pom
 * leaves it out unless `-Dtest=RunApp` names it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class RunApp {
    init {
        AndroidKeyStoreStandIn.install()
        // The user allows notifications when the app asks at its first start.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions("android.permission.POST_NOTIFICATIONS")
    }

    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var activity: MainActivity

    @Test
    fun run() {
        val script = File(checkNotNull(System.getProperty("zenwork.script")) { "name a script with -Dzenwork.script=<file>" })
        activity = launchApp().get()
        settle()
        println("== start\n" + screenText())
        for (raw in script.readLines()) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            val verb = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            println("== $line")
            try {
                step(verb, rest, line)
            } catch (e: Throwable) {
                println("FAILED: ${e.message?.lineSequence()?.first()}\n" + screenText())
                throw e
            }
            settle()
            println(screenText())
        }
        val out = File(System.getProperty("zenwork.screenshot") ?: "target/screenshot.png")
        out.absoluteFile.parentFile.mkdirs()
        rule.runOnUiThread {
            val view = activity.window.decorView
            val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(image))
            out.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("== screenshot: ${out.absolutePath}")
    }

    private fun step(verb: String, rest: String, line: String) {
        when (verb) {
            "tap" -> find(rest).performClick()
            "type" -> rule.onNode(hasTestTag(rest.substringBefore(' '))).performTextInput(rest.substringAfter(' '))
            "back" -> rule.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
            "link" -> deliver(Intent(Intent.ACTION_VIEW, Uri.parse(rest)))
            "share" -> deliver(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, rest))
            "wait" -> rule.waitUntil(10_000) { screenText().contains(rest) }
            "push" -> push(rest)
            "approve" -> approve()
            "widget" -> widget()
            else -> error("unknown step: $line")
        }
    }

    /** A push message as Firebase hands it over: `key=value` pairs separated by `;` (title and
     *  body go to its notification, the rest to its data), then the notifications on show. */
    private fun push(pairs: String) {
        val fields = pairs.split(';').map { it.trim() }.filter { it.isNotEmpty() }
            .associate { it.substringBefore('=').trim() to it.substringAfter('=').trim() }
        val bundle = Bundle().apply {
            putString("gcm.n.e", "1")
            fields.forEach { (key, value) ->
                when (key) {
                    "title" -> putString("gcm.n.title", value)
                    "body" -> putString("gcm.n.body", value)
                    else -> putString(key, value)
                }
            }
        }
        Robolectric.setupService(ZenworkMessagingService::class.java).onMessageReceived(RemoteMessage(bundle))
        notifications().forEach { println("  [notification] $it") }
    }

    /** Taps the approve button of the latest notification that has one, as the phone does. */
    private fun approve() {
        val action = shadowOf(notificationManager()).allNotifications.reversed()
            .firstNotNullOfOrNull { it.actions?.firstOrNull() } ?: error("no notification has a button")
        NotificationActionReceiver().onReceive(activity, shadowOf(action.actionIntent).savedIntent)
    }

    /** Places the widget on the home screen, as the launcher does, and prints its rows. */
    private fun widget() {
        val widgets = shadowOf(AppWidgetManager.getInstance(activity))
        val view = widgets.getViewFor(widgets.createWidget(ZenworkWidgetProvider::class.java, R.layout.zenwork_widget))
        for (i in ZenworkWidgetProvider.rowIds.indices) {
            if (view.findViewById<View>(ZenworkWidgetProvider.rowIds[i])!!.visibility != View.VISIBLE) continue
            val title = view.findViewById<TextView>(ZenworkWidgetProvider.titleIds[i])!!.text
            val project = view.findViewById<TextView>(ZenworkWidgetProvider.projectIds[i])!!.text
            val dot = view.findViewById<TextView>(ZenworkWidgetProvider.dotIds[i])!!.currentTextColor
            println("  [widget row $i] $title · $project (dot #%06X)".format(dot and 0xFFFFFF))
        }
    }

    private fun notificationManager() = activity.getSystemService(NotificationManager::class.java)

    private fun notifications() = shadowOf(notificationManager()).allNotifications.map {
        val extras = it.extras
        listOfNotNull(it.channelId, extras.getCharSequence(Notification.EXTRA_TITLE), extras.getCharSequence(Notification.EXTRA_TEXT))
            .joinToString(" · ") + (it.actions?.joinToString("") { a -> "  [${a.title}]" } ?: "")
    }

    private fun deliver(intent: Intent) = rule.runOnUiThread { activity.onNewIntent(intent) }

    /** The first node with [what] as its test tag, else as its text, else within its text. */
    private fun find(what: String): SemanticsNodeInteraction =
        listOf(hasTestTag(what), hasText(what), hasText(what, substring = true))
            .map { rule.onAllNodes(it) }
            .firstOrNull { it.fetchSemanticsNodes().isNotEmpty() }?.get(0)
            ?: error("nothing on screen is tagged or reads \"$what\"")

    /** Lets the model's calls to the core come back and the screen settle. */
    private fun settle() {
        repeat(20) {
            rule.waitForIdle()
            Thread.sleep(25)
        }
    }

    /** The texts on screen, one node a line, in the order they are laid out. */
    private fun screenText(): String {
        val lines = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.let { "[$it]" })
            val tag = node.config.getOrNull(SemanticsProperties.TestTag)
            if (texts.isNotEmpty()) lines += texts.joinToString(" ") + (tag?.let { "  #$it" } ?: "")
            else if (tag != null && node.config.contains(SemanticsProperties.Role).not() && node.children.isEmpty()) lines += "#$tag"
            node.children.forEach(::walk)
        }
        rule.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes(atLeastOneRootRequired = false).forEach(::walk)
        return lines.joinToString("\n") { "  $it" }
    }
}
