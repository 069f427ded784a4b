/*
 * Invoking it replaces the shared phoneSize state with a single columns-by-rows pair built from
 * the two constructor values.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Stores the viewport-derived grid size.
internal class TerminalScreenPhoneSizeUpdate(
    private val viewCols: Int,
    private val viewRows: Int,
    private val phoneSize: MutableState<Pair<Int, Int>?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Columns come first, so 80 columns and 24 rows store (80, 24).
        phoneSize.value = viewCols to viewRows
    }
}
