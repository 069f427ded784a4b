/*
 * Click callback that, when invoked, stores its fixed option into the shared arrange state.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.runtime.MutableState

internal class ArrangeOptionClick(
    private val option: Arrange,
    private val arrangeState: MutableState<Arrange>,
) : () -> Unit {
    override fun invoke() {
        arrangeState.value = option
    }
}
