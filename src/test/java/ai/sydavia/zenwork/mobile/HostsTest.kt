/*
 * Exercises the home header and its menu with a paired model. It covers the link and load chips
 * with their detail dialogs, the hosts dialog for renaming and forgetting, and re-pairing, by a
 * fresh scan, a computer whose pairing failed. Changes made in the dialogs are checked in the live
 * model and in a second AppViewModel started on the same Application, which sees what was kept.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.runtime.getValue
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uniffi.zenwork_mobile_core.ConnectionStatus
import uniffi.zenwork_mobile_core.endpointFromScan

/** The computers on the home header and its menu: link, load, and the hosts dialog. */
@RunWith(RobolectricTestRunner::class)
class HostsTest {
    @get:Rule val rule = createComposeRule()

    @After
    fun noPicture() {
        // Clears any picture a test set with scanWillRead, so it cannot leak into a later test's
        // scan.
        System.clearProperty(GmsBarcodeScanning.IMAGE_PROPERTY)
    }

    @Test
    fun headerShowsTheLinkAndTheLoadWithTheirDetails() {
        val model = pairedModel("studio")
        rule.setContent { ZenworkTheme { HomeHeader(model, "任务") } }
        // Tapping the link label opens its details, which describe the relay route.
        rule.onNodeWithText("中继").performClick()
        rule.onNodeWithText("连接详情").assertExists()
        rule.onNodeWithText("经中继服务器转发").assertExists()
        rule.onNodeWithText("关闭").performClick()

        // The load chip shows up later than the header, so the test waits for its node before
        // tapping it.
        rule.waitUntil(10_000) { rule.onAllNodes(hasTestTag("load-chip")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("load-chip").performClick()
        rule.onNodeWithText("内存").assertExists()
    }

    @Test
    fun manageHostsRenamesAndForgets() {
        val model = pairedModel("studio")
        rule.setContent { ZenworkTheme { HomeHeader(model, "任务") } }
        rule.onNodeWithTag("inbox-menu").performClick()
        rule.onNodeWithTag("menu-manage-hosts").performClick()
        // The studio is listed as connected, with its five tasks.
        rule.onNodeWithText("已连接 · 5 个任务").assertExists()
        rule.onNodeWithContentDescription("重命名「电脑 1」").performClick()
        rule.onNodeWithTag("host-name").performTextClearance()
        // An empty name leaves save disabled.
        rule.onNodeWithText("保存").assertIsNotEnabled()
        // The surrounding spaces are trimmed: the exact-text check below finds the name without
        // them.
        rule.onNodeWithTag("host-name").performTextInput("  书房  ")
        rule.onNodeWithText("保存").performClick()
        rule.onNodeWithText("书房").assertExists()
        // A model started now sees the new name, so the rename was kept.
        assertEquals("书房", AppViewModel(model.getApplication()).apply { start(emptyList()) }.hosts.value.single().info.name)

        rule.onNodeWithContentDescription("断开并忘记「书房」").performClick()
        // The dialog asks for confirmation before forgetting.
        rule.onNodeWithText("断开并忘记").performClick()
        rule.waitForIdle()
        assertTrue(model.hosts.value.isEmpty())
        assertTrue(AppViewModel(model.getApplication()).apply { start(emptyList()) }.hosts.value.isEmpty())
    }

    @Test
    fun aComputerWhosePairingFailedIsRepairedByAScan() {
        // Pairs the default computer, then forgets it, leaving the model with no host.
        val model = pairedModel()
        model.forget(model.hosts.value.single().info.id)
        // The failing pairing leaves one DISCONNECTED host, which is the one to repair.
        model.connect(endpointFromScan("https://pair.zenwork.test/j/nobody")!!)
        val broken = model.hosts.value.single().info
        rule.setContent {
            ZenworkTheme {
                val stack by model.stack.collectAsStateWithLifecycle()
                // While a host exists and AddHost is not on top, the banner shows; the rescan
                // button is found in it.
                if (stack.last() == Screen.AddHost) ConnectScreen(model, model::pop) else ConnectionBanner(model)
            }
        }
        rule.onNodeWithTag("connection-banner").assertExists()
        scanWillRead("https://pair.zenwork.test/j/studio")
        // The rescan reads the studio link from the picture set just above.
        rule.onNodeWithText("重新扫码").performClick()
        rule.waitForIdle()

        awaitMain("the repaired computer") { model.hosts.value.single().connection.status == ConnectionStatus.CONNECTED }
        // single still holds and the info is the broken host's, so the repair reused that host
        // instead of adding another.
        assertEquals(broken, model.hosts.value.single().info)
        // The stack ends at Inbox again, with no AddHost left on it.
        assertEquals(listOf<Screen>(Screen.Inbox), model.stack.value)
        rule.onNodeWithTag("connection-banner").assertDoesNotExist()
    }
}
