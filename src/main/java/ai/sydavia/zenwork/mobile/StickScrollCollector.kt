/*
 * Collects a Boolean flow and, on each false value, sets the shared stick flag to whether the list
 * has reached its end.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// 行内注释：收到 false（滚动停下）时，按能否继续向下滚判定是否粘底：
// 回到底（不能再向下滚）就粘住，否则脱离底部。
internal class StickScrollCollector(
    private val listState: LazyListState,
    private val stick: MutableState<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True values leave the flag unchanged, so it keeps its last result while scrolling
        // continues.
        if (!value) stick.value = !listState.canScrollForward
    }
}
