package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Connection status banner row. */
private class ConnectionBannerItem(
    private val model: AppViewModel,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        // All banner content comes from model; this item holds nothing else.
        ConnectionBanner(model)
    }
}
