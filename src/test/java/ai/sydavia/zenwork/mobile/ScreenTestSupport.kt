package ai.sydavia.zenwork.mobile

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreStandIn
import uniffi.zenwork_mobile_core.endpointFromScan

/**
 * Shared by the screens' tests: a model paired, as the connect screen leaves it, with computers of
 * src/test/resources/core-state.txt (by their link's last segment: "studio", "laptop" …).
 */
internal fun pairedModel(vararg computers: String = arrayOf("studio")): AppViewModel {
    AndroidKeyStoreStandIn.install()
    val app: Application = ApplicationProvider.getApplicationContext()
    return AppViewModel(app).apply {
        computers.forEach { connect(endpointFromScan("https://pair.zenwork.test/j/$it")!!) }
    }
}

/** Runs the main looper until [done] holds; the model's coroutines resume there. */
internal fun awaitMain(what: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** Starts MainActivity as the launcher does, or with [intent] as a link or a share does. */
internal fun launchApp(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java, intent).setup()
