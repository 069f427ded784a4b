/*
 * Empty-state lazy-list item for the terminals tab.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.TerminalsTabEmptyItem(creatable: List<HostInfo>) {
    // With any creatable host, the hint points to the bottom-right create button; otherwise it
    // says to open a terminal on the computer.
    EmptyNote(
        "还没有打开的终端",
        if (creatable.isNotEmpty()) "点右下角新建一个，不需要先在电脑上打开项目。"
        else "在电脑的终端工作台里打开一个终端，这里就能看到并操作它。",
    )
}
