package ai.sydavia.zenwork.mobile

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.KeyEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.net.URLConnection
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.keystore.AndroidKeyStoreStandIn

/**
 * The README's start command: runs MainActivity in Robolectric as the launcher starts it, against
 * the core's stand-in, and plays the script that `-Dzenwork.script` names, one step a line:
 *
 *     tap <tag or text>           hold <tag or text>          scroll <tag or text>
 *     type <tag or label> <text>  clear <tag or label>        back
 *     link <url>                  share <text>                wait <text>
 *     pick <file> [<file>…]       push <key=value; …>         approve
 *     notification                widget                      restart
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
        // A window takes the width it asks for, as on the phone; with the display's width forced on
        // it, a dialog with a text field is measured at two widths by turns and never settles.
        System.setProperty("robolectric.windowManager.useRequestedSize", "true")
        AndroidKeyStoreStandIn.install()
        // The user allows notifications when the app asks at its first start.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions("android.permission.POST_NOTIFICATIONS")
    }

    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var app: ActivityController<MainActivity>
    private val activity get() = app.get()

    @Test
    fun run() {
        val script = File(checkNotNull(System.getProperty("zenwork.script")) { "name a script with -Dzenwork.script=<file>" })
        app = launchApp()
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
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
            "hold" -> find(rest).performTouchInput { longClick() }
            "scroll" -> scrollTo(rest)
            "type" -> field(rest.substringBefore(' ')).performTextInput(rest.substringAfter(' '))
            "clear" -> field(rest).performTextClearance()
            "back" -> back()
            "link" -> deliver(Intent(Intent.ACTION_VIEW, Uri.parse(rest)))
            "share" -> deliver(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, rest))
            "wait" -> rule.waitUntil(10_000) { screenText().contains(rest) }
            "push" -> push(rest)
            "approve" -> approve()
            "notification" -> deliver(Intent(shadowOf(latestNotification().contentIntent).savedIntent))
            "pick" -> pick(rest.split(' ').filter { it.isNotEmpty() }.map { File(it).absoluteFile })
            "widget" -> widget()
            "restart" -> restart()
            else -> error("unknown step: $line")
        }
    }

    /** The phone's back key, handed to the window on top: an open dialog, sheet or menu first. */
    private fun back() = rule.runOnUiThread {
        val windows = WindowManagerGlobal.getInstance()
        val top = windows.viewRootNames.map { windows.getRootView(it) }.last { it.isAttachedToWindow && it.isShown }
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /** Scrolls the list that holds [what] until it shows; lists compose only what is in view. */
    private fun scrollTo(what: String) {
        val matcher = named(what).reduce { either, other -> either or other }
        val lists = rule.onAllNodes(hasScrollToNodeAction())
        val found = (0 until lists.fetchSemanticsNodes().size).any { runCatching { lists[it].performScrollToNode(matcher) }.isSuccess }
        check(found) { "no list holds anything tagged or reading \"$what\"" }
    }

    /** A text field by its test tag, else the one that its label or placeholder names. */
    private fun field(what: String): SemanticsNodeInteraction {
        val tagged = rule.onAllNodes(hasTestTag(what))
        if (tagged.fetchSemanticsNodes().isNotEmpty()) return tagged[0]
        val fields = rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes()
        var node: SemanticsNode? = find(what).fetchSemanticsNode()
        while (node != null) {
            val around = node
            fields.firstOrNull { field -> generateSequence(field) { it.parent }.any { it.id == around.id } }
                ?.let { field -> return rule.onNode(SemanticsMatcher("the field of \"$what\"") { it.id == field.id }) }
            node = node.parent
        }
        error("no text field is tagged or labelled \"$what\"")
    }

    /** Answers the system picker that the app has just opened with [files], as content URIs of the
     *  phone's picker (one as the intent's data, several as its clip). */
    private fun pick(files: List<File>) {
        val shadow = shadowOf(activity)
        rule.waitUntil(10_000) { shadow.peekNextStartedActivityForResult() != null }
        val request = shadow.nextStartedActivityForResult
        val uris = files.map { Uri.parse("content://${PickedFiles.AUTHORITY}${it.path}") }
        val result = Intent().setData(uris.first())
        if (uris.size > 1) result.clipData = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        rule.runOnUiThread { shadow.receiveResult(request.intent, Activity.RESULT_OK, result) }
    }

    /** Closes the app as the user does, then opens it again from the launcher. */
    private fun restart() {
        rule.runOnUiThread {
            activity.finish()
            app.pause().stop().destroy()
        }
        app = launchApp()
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

    private fun latestNotification() =
        shadowOf(notificationManager()).allNotifications.lastOrNull() ?: error("no notification is on show")

    private fun notificationManager() = activity.getSystemService(NotificationManager::class.java)

    private fun notifications() = shadowOf(notificationManager()).allNotifications.map {
        val extras = it.extras
        listOfNotNull(it.channelId, extras.getCharSequence(Notification.EXTRA_TITLE), extras.getCharSequence(Notification.EXTRA_TEXT))
            .joinToString(" · ") + (it.actions?.joinToString("") { a -> "  [${a.title}]" } ?: "")
    }

    private fun deliver(intent: Intent) = rule.runOnUiThread { activity.onNewIntent(intent) }

    /** What a step may name a node by, the closest first: its test tag, its text or description, a part of them. */
    private fun named(what: String) =
        listOf(hasTestTag(what), hasText(what), hasContentDescription(what), hasText(what, substring = true), hasContentDescription(what, substring = true))

    /** The first node with [what] as its test tag, else as its text or description, else within them. */
    private fun find(what: String): SemanticsNodeInteraction =
        named(what)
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
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.let { "[$it]" }) +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "($it)" }
            val tag = node.config.getOrNull(SemanticsProperties.TestTag)
            if (texts.isNotEmpty()) lines += texts.joinToString(" ") + (tag?.let { "  #$it" } ?: "")
            else if (tag != null && node.config.contains(SemanticsProperties.Role).not() && node.children.isEmpty()) lines += "#$tag"
            node.children.forEach(::walk)
        }
        rule.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes(atLeastOneRootRequired = false).forEach(::walk)
        return lines.joinToString("\n") { "  $it" }
    }
}

/** The phone's picker as far as the app reads what it hands back: each picked file by its path, with
 *  its name, size and type. */
class PickedFiles : ContentProvider() {
    companion object {
        const val AUTHORITY = "ai.sydavia.zenwork.runapp.picker"
    }

    private fun file(uri: Uri) = File(uri.path!!)

    override fun onCreate() = true
    override fun getType(uri: Uri) = URLConnection.guessContentTypeFromName(file(uri).name) ?: "application/octet-stream"
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        (projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).let { columns ->
            MatrixCursor(columns).apply {
                addRow(columns.map { if (it == OpenableColumns.SIZE) file(uri).length() else if (it == OpenableColumns.DISPLAY_NAME) file(uri).name else null })
            }
        }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
