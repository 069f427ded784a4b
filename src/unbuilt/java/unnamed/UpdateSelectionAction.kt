/*
 * Refreshes a key-based state map according to mode. In mode 0, an empty key list resets the
 * state, and otherwise values for the keys are collected on the given context. Any other mode
 * trims the state to the keys, then filters on that context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class UpdateSelectionAction(
    private val keys: ArrayList<String>,
    private val scope: CoroutineContext,
    private val state: fk1<Map<String, Any?>>,
    private val client: HostManager,
    private val mode: Byte
) {
    suspend operator fun invoke() {
        if (mode == 0.toByte()) {
            if (keys.isEmpty()) {
                state.value = json2
            } else {
                withContext(
                    scope,
                    CodecHolderCollector(keys, client, state)
                )
            }
        } else {
            // Trimming runs before the empty check, so an empty key list leaves an empty map and
            // skips filtering.
            state.value =
                state.value.filterKeys { it in keys }
            if (keys.isNotEmpty()) {
                withContext(
                    scope,
                    SelectionFilter(keys, client, state)
                )
            }
        }
    }
}
