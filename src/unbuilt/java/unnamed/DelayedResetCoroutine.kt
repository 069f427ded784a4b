/*
 * Two suspend helpers clear a boolean flag after a fixed pause, and a plain helper moves a screen
 * mode forward one stage.
 */
package unnamed

import kotlinx.coroutines.delay

/**
 * Flips given [flag] back to false after a delay of 2 seconds if it is set.
 */
private suspend fun runDelayedReset(flag: fk1<Boolean>) {
    // The flag is read only once, before the delay; if it is false the call returns at once.
    if (flag.value) {
        delay(2000L)
        // This write happens after the pause whatever the flag held in the meantime.
        flag.value = false
    }
}

/**
 * Flips given [flag] back to false after a delay of 1.8 seconds if it is set.
 */
private suspend fun runDelayedResetLong(flag: fk1<Boolean>) {
    if (flag.value) {
        delay(1800L)
        flag.value = false
    }
}

/**
 * Switches [mode] from [Screen.HOST] to [Screen.STATUS], unless [suppressed] is set.
 */
private fun updateModeAfterDelay(suppressed: Boolean, mode: fk1<Screen>) {
    if (!suppressed) {
        // Any mode other than HOST is left as it is.
        if (mode.value == Screen.HOST) {
            mode.value = Screen.STATUS
        }
    }
}
