/*
 * Renders a terminal card's body inside a BoxWithConstraints. It first works out how many columns
 * and rows fit at the user's font size and passes them to a phone-size update keyed on that grid.
 * It then shows one of three things: the conversation pane, a spinner while there is no screen
 * yet, or the screen's lines in a horizontally scrollable lazy column. In the lines view the font
 * is either the user's size or one derived to fit the width. Owned leads also publish the grid
 * visible at that font to `wanted`. All shared values come in as Compose state objects, so
 * recomposition rereads them each call.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uniffi.zenwork_mobile_core.TerminalCard
import uniffi.zenwork_mobile_core.TerminalScreen
import uniffi.zenwork_mobile_core.TerminalViewMode

/**
 * Holds the measurer, density and the state objects, so `invoke` can run inside a
 * BoxWithConstraints content lambda with only the scope as argument.
 */
internal class TerminalScreenBody(
    private val measurer: TextMeasurer,
    private val density: androidx.compose.ui.unit.Density,
    private val mode: uniffi.zenwork_mobile_core.TerminalViewMode,
    private val chosen: androidx.compose.runtime.MutableState<TerminalViewMode>,
    private val model: AppViewModel,
    private val card: TerminalCard,
    private val owned: Boolean,
    private val horizontal: androidx.compose.foundation.ScrollState,
    private val screenState: State<TerminalScreen?>,
    private val fontSize: androidx.compose.runtime.MutableFloatState,
    private val phoneSize: androidx.compose.runtime.MutableState<Pair<Int, Int>?>,
    private val claudeConversation: State<uniffi.zenwork_mobile_core.ClaudeConversation?>,
    private val fitWidth: androidx.compose.runtime.MutableState<Boolean>,
    private val wanted: androidx.compose.runtime.MutableState<Pair<Int, Int>?>,
    private val listState: LazyListState,
) {
        @Composable
        fun invoke(
            boxWithConstraintsScope: BoxWithConstraintsScope,
        ) {
            val screenValue = screenState.value
            // The phone's grid size, from the cell metrics of the unscaled
            // font and the box minus its padding.
            val baseStyle = terminalStyle(fontSize.floatValue)
            // One "M" glyph gives the cell width and line height. Both are forced to at least 1 so
            // the divisions below never divide by zero.
            val baseSize = measurer.measure("M", baseStyle).size
            val baseAdv = baseSize.width.coerceAtLeast(1)
            val baseLineHeight = baseSize.height.coerceAtLeast(1)
            val padPx = androidx.compose.ui.unit.Dp(16F).let { with(density) { it.roundToPx() } }
            // Example: maxWidth 1096px at density 2.5 gives padPx 40, and with a 16px advance that
            // is 1056 / 16 = 66 columns. A very narrow box still reports 20 columns.
            val cols = ((boxWithConstraintsScope.constraints.maxWidth - padPx) / baseAdv).coerceIn(20, 400)
            val rows = ((boxWithConstraintsScope.constraints.maxHeight - padPx) / baseLineHeight).coerceIn(5, 200)
            // Keyed on the grid, so the effect restarts only when cols or rows change, not on
            // every recomposition or font tweak that leaves the grid unchanged.
            LaunchedEffect(cols, rows) { TerminalScreenPhoneSizeUpdate(cols, rows, phoneSize)(this) }
            // Conversation mode is checked before the null screen, so the pane shows even when no
            // screen has arrived.
            if (mode == uniffi.zenwork_mobile_core.TerminalViewMode.CONVERSATION) {
                val convo = claudeConversation.value
                // Remembered so the callback stays the same lambda across recompositions unless
                // `chosen`, `model` or `card` change.
                val backToOriginal = remember(chosen, model, card) {
                    {
                        chooseMode(model, card, chosen, uniffi.zenwork_mobile_core.TerminalViewMode.ORIGINAL)
                    }
                }
                ClaudeConversationPane(convo, backToOriginal)
            } else if (screenValue == null) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    ZSpinner(diameter = 18.dp)
                }
            } else {
                // At least 1, so the fit division and the content width below never use zero
                // columns.
                val maxCols = screenValue.cols.toInt().coerceAtLeast(1)
                // Fit-to-width: size the font so the screen's columns span the
                // inner width, clamped to 3..20sp. Only for non-owned leads in
                // the original view.
                val fit = fitWidth.value && !owned && mode == uniffi.zenwork_mobile_core.TerminalViewMode.ORIGINAL
                val unscaledAdv = measurer.measure(
                    "M",
                    androidx.compose.ui.text.TextStyle(
                        fontFamily = FontFamily.Monospace,
                        fontSize = 10.sp,
                    ),
                ).size.width.coerceAtLeast(1)
                // Subtracts the same 16dp that the lazy column's 8dp padding takes on each side.
                val inner = boxWithConstraintsScope.constraints.maxWidth - with(density) { 16.dp.roundToPx() }
                // Example: inner 1040px, a 6px advance at 10sp and 80 columns give 1040 * 10 / (6
                // * 80) ≈ 21.7, which is clamped to 20sp.
                val effectiveFontSize = if (fit) {
                    // The advance scales with the font size and was measured at 10sp.
                    (inner * 10f / (unscaledAdv * maxCols)).coerceIn(3f, 20f)
                } else {
                    fontSize.floatValue
                }
                val style = terminalStyle(effectiveFontSize)
                val measured = measurer.measure("M", style)
                val advanceWidthPx = measured.size.width
                // An owned lead reports the grid the mirror can show at this
                // font size.
                if (owned) {
                    // The live grid uses the effective font's cell, unlike the phone size above,
                    // which uses the base font.
                    val liveCols = (inner / advanceWidthPx.coerceAtLeast(1)).coerceIn(20, 400)
                    val liveRows = ((boxWithConstraintsScope.constraints.maxHeight - with(density) { 16.dp.roundToPx() }) / measured.size.height.coerceAtLeast(1)).coerceIn(5, 200)
                    LaunchedEffect(liveCols, liveRows) { TerminalScreenWantedUpdate(liveCols, liveRows, wanted)(this) }
                }
                // At least as wide as the screen's columns, so wider rows
                // scroll horizontally.
                val contentW = maxOf(
                    with(density) { (advanceWidthPx * maxCols).toDp() } + 16.dp,
                    boxWithConstraintsScope.maxWidth,
                )
                // Horizontal scrolling on the outer box, together with the fixed `contentW` width,
                // lets rows wider than the viewport scroll. For example, a 12px advance over 120
                // columns gives 1440px plus 16dp.
                Box(Modifier.fillMaxSize().horizontalScroll(horizontal), contentAlignment = Alignment.TopStart) {
                    LazyColumn(
                        modifier = Modifier.width(contentW).fillMaxHeight().testTag("terminal-screen"),
                        state = listState,
                        contentPadding = PaddingValues(8.dp),
                    ) {
                        // Items are addressed by index with no key, so the remember below is keyed
                        // on the line value itself.
                        items(screenValue.lines.size) { i ->
                            // Memoize the span build: an unchanged line keeps
                            // its AnnotatedString.
                            val line = remember(screenValue.lines[i]) { terminalText(screenValue.lines[i]) }
                            // Terminal rows never wrap.
                            Text(text = line, softWrap = false, maxLines = 1, style = style)
                        }
                    }
                }
            }
        }
    }
