/*
 * Returns a callback that, when run, stores this entry in noting.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.runtime.MutableState

internal fun terminalNoteAction(
    entry: HostTerminal,
    noting: MutableState<HostTerminal?>,
): () -> Unit = {
    noting.value = entry
}
