/*
 * Saves a terminal note through the model and, on success, patches the matching card in the cached
 * list.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.runtime.MutableState

internal suspend fun updateTerminalNote(
    model: AppViewModel,
    entry: HostTerminal,
    value: String,
    cards: MutableState<List<HostTerminal>?>,
) {
    if (model.setTerminalNote(entry.card.id, value)) {
        // Blank input becomes null, which clears the note.
        val note = value.trim().ifEmpty { null }
        // Replaces only cards with this id; a null list stays null.
        cards.value = cards.value?.map {
            if (it.card.id == entry.card.id) it.copy(card = it.card.copy(note = note)) else it
        }
    }
}
