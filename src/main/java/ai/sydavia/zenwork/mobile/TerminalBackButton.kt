/*
 * Renders an icon button that calls the view model's pop when tapped.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

// 行内注释：返回键。
@Composable
internal fun TerminalBackButton(model: AppViewModel) {
    IconButton(onClick = model::pop) { BackIcon() }
}
