/*
 * Drives the files tab, the folder listing and the file view through Compose on a
 * ComponentActivity, pushing screens on the model's stack and checking what the UI shows. Files
 * picks the composable from the top of the stack, so clicks that push or pop screens change what
 * is shown. Each test lays down its own files under the studio computer's home folder before
 * opening them. Tests then wait on text or tags, because listings and file contents arrive
 * asynchronously. DownloadsStandIn, registered under the authority media, records what a save
 * writes, so those bytes can be compared with the source file.
 */
package ai.sydavia.zenwork.mobile

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uniffi.zenwork_mobile_core.ConnectionStatus

/**
 * The files tab, folders and the file view, driven as the user does against the core's stand-in,
 * whose computer "studio" keeps its files under ZENWORK_CORE_ROOT/studio.
 */
@RunWith(RobolectricTestRunner::class)
class FilesScreensTest {
    /**
     * An activity rule is used rather than a plain compose rule, because the upload test needs an
     * activity that can start a content picker and receive its result.
     */
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * This throws if ZENWORK_CORE_ROOT is unset. canonicalFile makes the paths built from it match
     * the home path text that the tab shows.
     */
    private val home = File(System.getenv("ZENWORK_CORE_ROOT")!!, "studio").canonicalFile

    /** The files screens as ZenworkApp shows them: the top of the model's stack. */
    @Composable
    private fun Files(model: AppViewModel) {
        val stack by model.stack.collectAsState()
        ZenworkTheme {
            // Directory and FileView each get their own screen; any other top, Inbox included,
            // shows the tab.
            when (val top = stack.last()) {
                is Screen.Directory -> DirectoryScreen(model, top)
                is Screen.FileView -> FileViewScreen(model, top)
                else -> FilesTab(model)
            }
        }
    }

    private fun studio(): Pair<AppViewModel, String> {
        val model = pairedModel("studio")
        // Waits for a connected host before composing, so the screens first render with the
        // computer online.
        awaitMain("studio connected") { model.hosts.value.any { it.connection.status == ConnectionStatus.CONNECTED } }
        rule.setContent { Files(model) }
        // single assumes the studio is the only host.
        return model to model.hosts.value.single().info.id
    }

    /** A fresh folder of the computer for one test's own files. */
    private fun folder(name: String) = File(home, name).apply { deleteRecursively(); mkdirs() }

    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForTag(tag: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Each dir-entry node's texts are joined with joinToString's default separator, so a node
     * holding several texts gives one combined string.
     */
    private fun entries(): List<String> =
        rule.onAllNodesWithTag("dir-entry").fetchSemanticsNodes().map { node ->
            node.config[SemanticsProperties.Text].joinToString { it.text }
        }

    @Test
    fun filesTabOpensAProjectFolderOrTheHomeFolder() {
        val (model, hostId) = studio()
        // zenwork-app is listed as a project folder. The home folder is offered under its own
        // label, with its full path.
        waitFor("zenwork-app")
        rule.onNodeWithText("主目录").assertExists()
        rule.onNodeWithText(home.path).assertExists()

        rule.onNodeWithText("zenwork-app").performClick()
        waitFor("README.md")
        // Tapping a folder pushes Directory with the host id, the absolute path, and the folder
        // name as title.
        assertEquals(Screen.Directory(hostId, File(home, "zenwork-app").path, "zenwork-app"), model.stack.value.last())
    }

    @Test
    fun folderListsFoldersFirstShowsHiddenOnDemandOpensASubfolderAndGoesBack() {
        val (model, hostId) = studio()
        model.push(Screen.Directory(hostId, File(home, "zenwork-app").path, "zenwork-app"))
        waitFor("README.md")
        // Only these three names are compared, and .env is hidden by default. The order therefore
        // checks that the folder src comes before the file README.md.
        assertEquals(listOf("src", "README.md"), entries().filter { it in setOf("src", "README.md", ".env") })

        // Turning hidden files on lists the folder again, now with .env.
        rule.onNodeWithTag("dir-hidden").performClick()
        waitFor(".env")

        rule.onNodeWithText("src").performClick()
        waitFor("Main.kt")
        // Back pops the subfolder and returns to the zenwork-app listing.
        rule.onNodeWithContentDescription("返回").performClick()
        waitFor("README.md")
        assertEquals("zenwork-app", (model.stack.value.last() as Screen.Directory).title)
    }

    @Test
    fun textFileShowsItsTextAndSizeAndIsSavedToThePhone() {
        // Registers DownloadsStandIn before the model exists. The instance returned is the one a
        // save writes into.
        val downloads = Robolectric.setupContentProvider(DownloadsStandIn::class.java, "media")
        val (model, hostId) = studio()
        val readme = File(home, "zenwork-app/README.md")
        model.push(Screen.FileView(hostId, readme.path, "README.md"))
        waitFor("A phone client for Zenwork.")
        rule.onNodeWithTag("file-size").assertExists()
        // The size text must be exactly what formatBytes gives for the file's length, so a change
        // to either one breaks this check.
        rule.onNodeWithText(formatBytes(readme.length().toULong())).assertExists()

        rule.onNodeWithTag("file-save").performClick()
        waitFor("已保存到手机的「下载」：README.md")
        // saved returns bytes only for a row that is no longer pending, so this also checks that
        // the save cleared IS_PENDING after writing.
        assertArrayEquals(readme.readBytes(), downloads.saved("README.md"))
    }

    @Test
    fun imageFileShowsAsAnImageAndIsShared() {
        val png = File(folder("pictures"), "dot.png")
        // A small 4x4 PNG, written into a fresh folder of the computer before the model connects.
        ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png)
        val (model, hostId) = studio()
        model.push(Screen.FileView(hostId, png.path, "dot.png"))
        waitForTag("file-image")

        rule.onNodeWithTag("file-share").performClick()
        // The chooser is started from the application, so the test polls the application's started
        // activities.
        rule.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream URI comes from the app's own provider, whose authority is the package name
        // plus .files, and reading it must give the image's bytes.
        assertEquals("${app.packageName}.files", uri.authority)
        assertArrayEquals(png.readBytes(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }

    @Test
    fun fileFromThePhoneIsUploadedIntoTheOpenFolder() {
        val target = folder("uploads")
        // The picked file sits in a temporary directory outside the computer's home.
        val picked = File(Files.createTempDirectory("phone").toFile(), "notes.txt").apply { writeText("from the phone\n") }
        val (model, hostId) = studio()
        model.push(Screen.Directory(hostId, target.path, "uploads"))
        // The fresh folder is empty, and the screen says so in text.
        waitFor("空目录")

        rule.onNodeWithTag("dir-upload").performClick()
        val activity = shadowOf(rule.activity)
        // The upload button must have started an activity for a result on the test activity; this
        // fails if none was started.
        val request = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Answers the picker with RESULT_OK and the picked file's file URI.
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        waitFor("已上传：notes.txt")
        // The listing is read again after the notice.
        rule.waitUntil(10_000) { entries() == listOf("notes.txt") }
        // The uploaded bytes land in the open folder, under the picked file's name.
        assertEquals("from the phone\n", File(target, "notes.txt").readText())
    }

    @Test
    fun fileViewSaysWhatItCannotShow() {
        val dir = folder("odd-files")
        File(dir, "blob.bin").writeBytes(byteArrayOf(0, 1, 2, 3))
        // Past the stand-in's 256K of text.
        val big = File(dir, "big.txt").apply { writeText("line\n".repeat(60_000)) }
        val (model, hostId) = studio()

        // A binary file that is no image has no preview.
        model.push(Screen.FileView(hostId, File(dir, "blob.bin").path, "blob.bin"))
        waitFor("这个文件无法预览")
        model.pop()
        // A text cut short says so beside its size.
        model.push(Screen.FileView(hostId, big.path, "big.txt"))
        // The size and the cut-short notice share one text, joined by a middle dot.
        waitFor("${formatBytes(big.length().toULong())} · 只显示开头部分")
        model.pop()
        // A missing file says why.
        model.push(Screen.FileView(hostId, File(dir, "gone.txt").path, "gone.txt"))
        // Only the file name and a colon are required; the reason after them is whatever the
        // computer reports.
        waitFor("gone.txt:")
    }

    @Test
    fun folderOutsideTheComputersFoldersSaysWhy() {
        val (model, hostId) = studio()
        // /etc is an absolute path outside the studio's home, so the directory screen shows an
        // error instead of a list.
        model.push(Screen.Directory(hostId, "/etc", "etc"))
        waitFor("outside this computer's folders")
        rule.onNodeWithTag("dir-list").assertDoesNotExist()
    }
}

/** The phone's media store as far as saving into Downloads goes: each row is a file in a folder. */
class DownloadsStandIn : ContentProvider() {
    /**
     * Each provider instance writes into its own temporary folder, one file per row, named by the
     * row id.
     */
    private val dir = Files.createTempDirectory("downloads").toFile()
    /**
     * Maps each row id to its display name.
     */
    private val names = mutableMapOf<Long, String>()
    /**
     * Maps each row id to its IS_PENDING value; saved counts only 0 as finished.
     */
    private val pending = mutableMapOf<Long, Int>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids run 1, 2, 3 in insert order, since rows are never removed; the first insert gets 1.
        val id = names.size + 1L
        names[id] = values!!.getAsString(MediaStore.Downloads.DISPLAY_NAME)
        // A missing IS_PENDING counts as 0, that is, finished.
        pending[id] = values.getAsInteger(MediaStore.Downloads.IS_PENDING) ?: 0
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        // Records only IS_PENDING, ignores every other value, and reports 1 row updated whatever
        // the URI.
        values?.getAsInteger(MediaStore.Downloads.IS_PENDING)?.let { pending[ContentUris.parseId(uri)] = it }
        return 1
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir, ContentUris.parseId(uri).toString()), ParcelFileDescriptor.parseMode(mode))

    /** The bytes of the finished (no longer pending) download named [name]. */
    fun saved(name: String): ByteArray? =
        names.entries.firstOrNull { it.value == name && pending[it.key] == 0 }?.let { File(dir, it.key.toString()).readBytes() }

    /**
     * Returns no cursor for any query.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
}
