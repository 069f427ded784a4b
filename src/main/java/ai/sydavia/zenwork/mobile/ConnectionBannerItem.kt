/*
 * Wraps ConnectionBanner as a lazy-list row: invoking it with an item scope renders the banner for
 * the held view model.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Connection status banner row. */
internal class ConnectionBannerItem(
    private val model: AppViewModel,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        ConnectionBanner(model)
    }
}
