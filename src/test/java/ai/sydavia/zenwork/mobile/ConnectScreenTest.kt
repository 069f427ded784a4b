/*
 * Pairs computers through ConnectScreen, by QR scan and by pasted link, and checks the result in
 * the model's hosts and stack. qrPicture draws a QR code into a temporary PNG. scanWillRead puts
 * that PNG's path in the system property named by GmsBarcodeScanning.IMAGE_PROPERTY, and noPicture
 * clears the property after each test so a later scan starts with no picture. A second
 * AppViewModel started on the same Application shows which pairings were kept.
 */
package ai.sydavia.zenwork.mobile

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.keystore.AndroidKeyStoreStandIn
import uniffi.zenwork_mobile_core.ConnectionStatus

/** A QR code of [text] as a PNG picture, for the code scanner's stand-in to read. */
internal fun qrPicture(text: String): File {
    // Encodes into a 240x240 bit matrix. Below, each true module becomes a black pixel and each
    // false one a white pixel.
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
    val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
    // deleteOnExit removes the picture only when the JVM exits, so the path stays valid for the
    // whole test.
    return File.createTempFile("pairing", ".png").apply { deleteOnExit(); ImageIO.write(image, "png", this) }
}

/** The scanner's stand-in reads [text]'s QR code at the next scan. */
internal fun scanWillRead(text: String) {
    // The property is process-wide, so it outlives the test unless it is cleared the way noPicture
    // does.
    System.setProperty(GmsBarcodeScanning.IMAGE_PROPERTY, qrPicture(text).path)
}

/** Pairing a computer on the connect screen, as ZenworkApp shows it with no computer yet. */
@RunWith(RobolectricTestRunner::class)
class ConnectScreenTest {
    @get:Rule val rule = createComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun noPicture() {
        System.clearProperty(GmsBarcodeScanning.IMAGE_PROPERTY)
    }

    /**
     * Installs the keystore before building the model, so the model starts with the keystore in
     * place and no computer paired.
     */
    private fun unpaired(): AppViewModel {
        AndroidKeyStoreStandIn.install()
        return AppViewModel(app)
    }

    @Test
    fun scannedCodePairsAndTheComputerRejoinsAtNextStart() {
        val model = unpaired()
        rule.setContent { ZenworkTheme { ConnectScreen(model) } }
        // No picture has been set yet, so this first scan yields nothing and no host appears.
        rule.onNodeWithTag("scan-button").performClick()
        rule.waitForIdle()
        assertEquals(emptyList<HostState>(), model.hosts.value)

        // The picture is set only now, so the second tap reads the studio link.
        scanWillRead("https://pair.zenwork.test/j/studio")
        rule.onNodeWithTag("scan-button").performClick()
        awaitMain("the scanned pairing") { model.hosts.value.isNotEmpty() }
        val host = model.hosts.value.single()
        assertEquals(ConnectionStatus.CONNECTED, host.connection.status)

        // A new model started on the same Application brings the scanned computer back, with the
        // same info and connected.
        val next = AppViewModel(app).apply { start(emptyList()) }
        assertEquals(listOf(host.info), next.hosts.value.map { it.info })
        assertEquals(ConnectionStatus.CONNECTED, next.hosts.value.single().connection.status)
    }

    @Test
    fun pastedLinkPairsAndOneThatPairsNothingShowsWhy() {
        val model = unpaired()
        rule.setContent {
            ZenworkTheme {
                // As soon as any host exists, even a disconnected one, the content switches from
                // ConnectScreen to ConnectionBanner. The failure text is looked for after that
                // switch.
                val hosts by model.hosts.collectAsStateWithLifecycle()
                if (hosts.isEmpty()) ConnectScreen(model) else ConnectionBanner(model)
            }
        }
        rule.onNodeWithText("其他连接方式").performClick()
        // Text that is not a pairing link leaves the connect button disabled.
        rule.onNodeWithTag("pairing-link").performTextInput("not a link")
        rule.onNodeWithText("连接").assertIsNotEnabled()

        rule.onNodeWithTag("pairing-link").performTextClearance()
        // This link is well formed but its pairing fails. A host is still added, stays
        // DISCONNECTED, and the reason is shown as text.
        rule.onNodeWithTag("pairing-link").performTextInput("https://pair.zenwork.test/j/nobody")
        rule.onNodeWithText("连接").performClick()
        rule.onNodeWithText("配对内容无效").assertExists()
        assertEquals(ConnectionStatus.DISCONNECTED, model.hosts.value.single().connection.status)
    }

    @Test
    fun addHostFromTheMenuPairsAnotherAndReturns() {
        val model = pairedModel("studio")
        rule.setContent {
            ZenworkTheme {
                val stack by model.stack.collectAsStateWithLifecycle()
                // ConnectScreen shows only while AddHost is on top, with pop as its way back;
                // otherwise the home header shows.
                if (stack.last() == Screen.AddHost) ConnectScreen(model, model::pop) else HomeHeader(model, "任务")
            }
        }
        rule.onNodeWithTag("inbox-menu").performClick()
        // The menu item pushes AddHost, which brings in ConnectScreen with its add-another
        // heading.
        rule.onNodeWithTag("menu-add-host").performClick()
        rule.onNodeWithText("再添加一台电脑").assertExists()

        rule.onNodeWithText("其他连接方式").performClick()
        rule.onNodeWithTag("pairing-link").performTextInput("https://pair.zenwork.test/j/laptop")
        rule.onNodeWithText("连接").performClick()
        // After a successful pairing the screen pops itself: the stack is back to Inbox and the
        // header shows again.
        rule.onNodeWithText("任务").assertExists()
        assertEquals(listOf<Screen>(Screen.Inbox), model.stack.value)
        // The new computer is added after the first one, and the default names are numbered in
        // pairing order.
        assertEquals(listOf("电脑 1", "电脑 2"), model.hosts.value.map { it.info.name })
    }
}
