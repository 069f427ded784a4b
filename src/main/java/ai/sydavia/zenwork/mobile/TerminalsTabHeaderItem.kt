/*
 * Lazy-list header item for the terminals tab, titled with the tab name.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.TerminalsTabHeaderItem(model: AppViewModel) {
    HomeHeader(model, "终端")
}
