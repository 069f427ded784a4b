/*
 * Threads one value through a chain of preference steps, so that each accepted step's result
 * becomes the input to the next step's check.
 */
package unnamed

import android.content.SharedPreferences

/**
 * Passes [initial] through each of [steps] in order. A step whose check accepts the current value
 * is recorded in [applied] and rewrites the value from its shared preferences; any other step
 * leaves the value as it is.
 */
private suspend fun runPreferenceChecks(
    steps: List<ci2<Any?>>,
    applied: ArrayList<Any?>,
    initial: Any?,
): Any? {
    // With an empty steps list the loop never runs and initial is returned unchanged.
    var modified = initial

    for (step in steps) {
        val previous = modified
        val shouldRun = step.a(previous)
        if (shouldRun) {
            // applied gains one entry per accepted step, in step order; rejected steps add
            // nothing.
            applied.add(yf(step, null, 1))
            val sharedPref = step.e.value as SharedPreferences
            val key = step.f
            val migrate = step.b
            val updated = migrate.c(gi2(sharedPref, key), previous)
            modified = updated
        }
    }
    return modified
}
