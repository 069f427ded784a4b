package ai.sydavia.zenwork.mobile

import androidx.compose.ui.graphics.Color

/**
 * Zenwork color roles.
 */
data class ZColors(
    val background: Color, val card: Color, val sunken: Color,
    val line: Color, val lineSoft: Color,
    val foreground: Color, val foreground2: Color, val foreground3: Color,
    val brand: Color, val primary: Color, val onPrimary: Color,
    val accent: Color, val success: Color, val warning: Color,
    val danger: Color, val dangerSurface: Color, val ask: Color,
    val code: Color,
    val added: Color, val addedStrong: Color, val removed: Color,
    val removedStrong: Color, val markInk: Color,
)
