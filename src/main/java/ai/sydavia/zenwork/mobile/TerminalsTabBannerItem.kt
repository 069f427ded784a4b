/*
 * Lazy-list item for the terminals tab that shows the model's connection banner.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.TerminalsTabBannerItem(model: AppViewModel) {
    ConnectionBanner(model)
}
