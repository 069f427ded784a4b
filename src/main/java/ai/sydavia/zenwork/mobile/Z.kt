/*
 * Gives composable code short access to the ZColors that LocalZColors provides at the calling
 * point.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.runtime.Composable

object Z {
    val colors: ZColors
        @Composable get() = LocalZColors.current
}
