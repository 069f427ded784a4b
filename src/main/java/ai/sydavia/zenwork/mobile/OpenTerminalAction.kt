/*
 * Returns a callback that pushes this card's terminal screen onto the model.
 */
package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.TerminalCard

internal fun openTerminalAction(model: AppViewModel, card: TerminalCard): () -> Unit =
    {
        model.push(Screen.Terminal(card))
    }
