/*
 * Saves a note through the model and mirrors it into local state only if the save succeeded.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.runtime.MutableState
import uniffi.zenwork_mobile_core.TerminalCard

internal suspend fun saveTerminalNote(
    model: AppViewModel,
    card: TerminalCard,
    value: String,
    note: MutableState<String?>,
) {
    if (model.setTerminalNote(card.id, value)) {
        // Input is trimmed, and blank input becomes null, so "  " clears the note.
        note.value = value.trim().ifEmpty { null }
    }
}
