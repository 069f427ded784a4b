/*
 * Invoking it replaces the shared wanted state with a single columns-by-rows pair built from
 * fitCols and fitRows.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Stores the wanted grid size.
internal class TerminalScreenWantedUpdate(
    private val fitCols: Int,
    private val fitRows: Int,
    private val wanted: MutableState<Pair<Int, Int>?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any earlier pair is replaced whole, and columns stay first.
        wanted.value = fitCols to fitRows
    }
}
