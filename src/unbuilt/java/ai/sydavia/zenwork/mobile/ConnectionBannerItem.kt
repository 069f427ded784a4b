package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy-list item that draws the connection banner; it ignores the item scope.
 */
internal class ConnectionBannerItem(
    private val model: AppViewModel,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        ConnectionBanner(model)
    }
}
