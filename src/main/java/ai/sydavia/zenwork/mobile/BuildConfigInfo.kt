/*
 * Supplies the device name and app version passed to each client, each falling back to a default
 * when the platform read fails.
 */
package ai.sydavia.zenwork.mobile

import android.content.Context
import android.os.Build
import android.provider.Settings

object BuildConfigInfo {
    /** 平台能看见的设备名（Settings.Global 设备名可读；读不到退硬件型号）。 */
    fun deviceName(context: Context): String =
        runCatching {
            // A blank or unreadable setting falls back to manufacturer and model.
            Settings.Global.getString(context.contentResolver, "device_name")
        }.getOrNull()?.ifBlank { null }
            ?: "${Build.MANUFACTURER} ${Build.MODEL}"

    /**
     * Any failure or null versionName gives "0".
     */
    fun versionName(context: Context): String =
        runCatching {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: "0"
}
