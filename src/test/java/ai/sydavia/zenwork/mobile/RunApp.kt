package ai.sydavia.zenwork.mobile

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.keystore.AndroidKeyStoreStandIn

/**
 * The README's start command: runs MainActivity in Robolectric as the launcher starts it, against
 * the core's stand-in, and plays the script that `-Dzenwork.script` names, one step a line:
 *
 *     tap <test tag or text>      type <test tag> <text>      back
 *     link <url>                  share <text>                wait <text>
 *
 * It prints what the screen shows after each step and saves a screenshot at the end
 * (`-Dzenwork.screenshot`, target/screenshot.png by default). Not part of `mvn test`: the pom
 * leaves it out unless `-Dtest=RunApp` names it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    init {
        AndroidKeyStoreStandIn.install()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        val script = File(checkNotNull(System.getProperty("zenwork.script")) { "name a script with -Dzenwork.script=<file>" })
        settle()
        println("== start\n" + screenText())
        for (raw in script.readLines()) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            val verb = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            when (verb) {
                "tap" -> find(rest).performClick()
                "type" -> rule.onNode(hasTestTag(rest.substringBefore(' '))).performTextInput(rest.substringAfter(' '))
                "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                "link" -> deliver(Intent(Intent.ACTION_VIEW, Uri.parse(rest)))
                "share" -> deliver(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, rest))
                "wait" -> rule.waitUntil(10_000) { screenText().contains(rest) }
                else -> error("unknown step: $line")
            }
            settle()
            println("== $line\n" + screenText())
        }
        val out = File(System.getProperty("zenwork.screenshot") ?: "target/screenshot.png")
        out.absoluteFile.parentFile.mkdirs()
        val image = rule.onRoot().captureToImage().asAndroidBitmap()
        out.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${out.absolutePath}")
    }

    private fun deliver(intent: Intent) = rule.runOnUiThread { rule.activity.onNewIntent(intent) }

    private fun find(what: String): SemanticsNodeInteraction =
        if (rule.onAllNodes(hasTestTag(what)).fetchSemanticsNodes().isNotEmpty()) rule.onAllNodes(hasTestTag(what))[0]
        else rule.onAllNodes(hasText(what, substring = true))[0]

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
