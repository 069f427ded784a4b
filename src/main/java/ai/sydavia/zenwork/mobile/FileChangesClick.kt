/*
 * Click handler that, when invoked, passes a FileChanges screen keyed by the held turn's id to
 * model.push.
 */
package ai.sydavia.zenwork.mobile

import uniffi.zenwork_mobile_core.TurnView

internal class FileChangesClick(
    private val model: AppViewModel,
    private val turn: TurnView,
) : () -> Unit {
    override fun invoke() {
        model.push(Screen.FileChanges(turn.turnId))
    }
}
