/*
 * Supplies the app's Compose look. It picks a light or dark palette from the system dark-mode
 * setting, publishes it through LocalZColors, and copies part of it into a Material 3 color
 * scheme. It also builds cards, buttons, chips, progress indicators and a brand mark drawn in
 * palette colours. The spinner and activity track share one wall-clock repaint loop, so their
 * frames change on the same STEP_MS grid. LocalZColors falls back to Light, so anything read from
 * it outside ZenworkTheme gets the light palette.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.min
import kotlinx.coroutines.delay

/**
 * Being static, a new provided value recomposes the whole provided subtree instead of tracking
 * individual readers.
 */
internal val LocalZColors = staticCompositionLocalOf { Light }

// "Stepped" UI motion: every indicator holds one still frame for this long and
// jumps to the next.
private const val STEP_MS = 83L

@Composable
fun ZenworkTheme(content: @Composable () -> Unit) {
    // Read from the system configuration, so switching system dark mode recomposes this theme with
    // the other palette.
    val dark = isSystemInDarkTheme()
    val colors = if (dark) Dark else Light
    // Both branches pass the same mapping. Material roles not listed here, such as secondary and
    // tertiary, keep the light or dark builder's own defaults.
    val scheme = if (dark)
        darkColorScheme(
            primary = colors.primary,
            onPrimary = colors.onPrimary,
            secondaryContainer = colors.accent,
            background = colors.background,
            onBackground = colors.foreground,
            surface = colors.card,
            onSurface = colors.foreground,
            onSurfaceVariant = colors.foreground2,
            error = colors.danger,
            outline = colors.line,
            surfaceContainer = colors.sunken,
        )
    else
        lightColorScheme(
            primary = colors.primary,
            onPrimary = colors.onPrimary,
            secondaryContainer = colors.accent,
            background = colors.background,
            onBackground = colors.foreground,
            surface = colors.card,
            onSurface = colors.foreground,
            onSurfaceVariant = colors.foreground2,
            error = colors.danger,
            outline = colors.line,
            surfaceContainer = colors.sunken,
        )
    // The provider wraps MaterialTheme, so content sees both the palette and the matching Material
    // scheme.
    CompositionLocalProvider(LocalZColors provides colors) {
        MaterialTheme(colorScheme = scheme, content = content)
    }
}

/** The standard content card: subtle surface fill plus a hairline edge. */
@Composable
fun Modifier.zCard(radius: Dp = Radius.card, padding: Dp = 14.dp): Modifier {
    val c = Z.colors
    val shape = RoundedCornerShape(radius)
    // Padding comes last so it sits inside the border and only insets the content, not the fill.
    return this
        .clip(shape)
        .background(c.card, shape)
        .border(0.5.dp, c.line, shape)
        .padding(padding)
}

@Composable
fun ZButton(
    text: String,
    modifier: Modifier = Modifier,
    kind: ZButtonKind = ZButtonKind.PRIMARY,
    small: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val c = Z.colors
    // QUIET and DANGER share the sunken fill and differ only in text colour.
    val (bg, fg) = when (kind) {
        ZButtonKind.PRIMARY -> c.primary to c.onPrimary
        ZButtonKind.QUIET -> c.sunken to c.foreground
        ZButtonKind.DANGER -> c.sunken to c.danger
    }
    Box(
        modifier = modifier
            .heightIn(min = if (small) 36.dp else 46.dp)
            .clip(RoundedCornerShape(if (small) 10.dp else 12.dp))
            .background(if (enabled) bg else bg.copy(alpha = 0.45f), RoundedCornerShape(if (small) 10.dp else 12.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = if (small) 12.dp else 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // With maxLines 1 and no overflow set, a long label is cut off rather than wrapped.
        Text(
            text,
            fontSize = if (small) 14.sp else 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = if (enabled) fg else fg.copy(alpha = 0.6f),
            maxLines = 1,
        )
    }
}

@Composable
fun ZChip(title: String, count: Int?, selected: Boolean, onClick: () -> Unit) {
    val c = Z.colors
    // The Int argument is a percent of the shorter side, so 50 gives fully round pill ends.
    val shape = RoundedCornerShape(50)
    Row(
        modifier = Modifier
            .height(32.dp)
            .clip(shape)
            .background(if (selected) c.foreground else c.card, shape)
            .border(0.5.dp, if (selected) Color.Transparent else c.line, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            title,
            fontSize = 14.sp,
            color = if (selected) c.background else c.foreground,
        )
        // A null count drops both the spacer and the number, while zero still shows as "0".
        if (count != null) {
            Spacer(Modifier.width(4.dp))
            Text(
                count.toString(),
                fontSize = 14.sp,
                color = if (selected) c.background.copy(alpha = 0.7f) else c.foreground3,
            )
        }
    }
}

/**
 * Repaint clock on the shared STEP_MS grid: holds the current fraction of
 * [periodMs] and refreshes it at each STEP_MS boundary of the wall clock.
 */
@Composable
private fun steppedPhase(periodMs: Long): State<Float> {
    // Not keyed on periodMs, so the last fraction stays on screen until the restarted effect
    // writes a new one.
    val phase = remember { mutableFloatStateOf(0f) }
    LaunchedEffect(periodMs) {
        // Runs until the caller leaves composition; cancellation lands at the delay.
        while (true) {
            val wall = System.currentTimeMillis()
            // Based on the wall clock, so every indicator with the same period shows the same
            // phase. For example, with period 900, a wall time whose remainder is 450 gives 0.5.
            phase.floatValue = (wall % periodMs).toFloat() / periodMs.toFloat()
            // Waits until the next multiple of STEP_MS. If wall % 83 is 20, it sleeps 63 ms. The
            // wait is always between 1 and 83 ms.
            delay(STEP_MS - wall % STEP_MS)
        }
    }
    // Canvas reads the value in its draw lambda, so each step redraws without recomposing.
    return phase
}

// Indeterminate ring: one 270° arc stepping around the track.
@Composable
fun ZSpinner(diameter: Dp = 12.dp) {
    val brand = Z.colors.brand
    // 900 ms per turn is about 11 stepped positions, since 900 / 83 ≈ 10.8.
    val phase = steppedPhase(900)
    Canvas(Modifier.size(diameter)) {
        val stroke = 2.dp.toPx()
        val sweep = 270f
        // At phase 0 the head is at -90°, which is 12 o'clock, because 0° points right and angles
        // run clockwise.
        val head = phase.value * 360f - 90f
        // Half the stroke width is inset on each side so the stroke stays inside the canvas.
        val inset = stroke / 2f
        drawArc(
            color = brand, startAngle = head, sweepAngle = sweep, useCenter = false,
            topLeft = Offset(inset, inset),
            size = Size(size.width - stroke, size.height - stroke),
            style = Stroke(width = stroke, cap = StrokeCap.Round),
        )
    }
}

// Determinate-unknown: a 40 % segment drifting across the track.
@Composable
fun ZActivityTrack(modifier: Modifier = Modifier) {
    val c = Z.colors
    val phase = steppedPhase(1800)
    Canvas(
        modifier
            .fillMaxWidth()
            .height(3.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(c.lineSoft),
    ) {
        val segWidth = size.width * 0.4f
        // At phase 0, left is -0.4w, fully off the left edge. At phase 1 it is 1.0w, just past the
        // right edge. At 0.5 it is 0.3w. The modifier's clip hides the overflow.
        val segLeft = size.width * (phase.value * 1.4f - 0.4f)
        drawRect(
            color = c.brand,
            topLeft = Offset(segLeft, 0f),
            size = Size(segWidth, size.height),
        )
    }
}

@Composable
fun BrandMark(modifier: Modifier = Modifier) {
    val ink = Z.colors.markInk
    Canvas(modifier) {
        // Source artwork is 670×700; keep proportions on any target.
        val s = min(size.width / 670f, size.height / 700f)
        fun polygon(pts: List<Pair<Float, Float>>): Path = Path().apply {
            pts.forEachIndexed { i, (x, y) ->
                val px = (x - 180f) * s
                val py = (y - 165f) * s
                if (i == 0) moveTo(px, py) else lineTo(px, py)
            }
            close()
        }
        // The polygons are filled in order. Only this first one uses the palette's ink and changes
        // with the theme; the other two use fixed colours.
        drawPath(polygon(listOf(205f to 345f, 505f to 178f, 556f to 212f, 551f to 495f, 215f to 592f, 198f to 360f)), ink)
        drawPath(polygon(listOf(560f to 335f, 618f to 322f, 826f to 470f, 833f to 745f, 790f to 800f, 563f to 662f)), MarkGreen)
        drawPath(polygon(listOf(195f to 625f, 433f to 541f, 674f to 788f, 594f to 849f, 195f to 849f)), MarkCoral)
    }
}

@Composable
fun AccentBar(color: Color, modifier: Modifier = Modifier) {
    // This takes the parent's height. Under an unbounded height constraint, the empty box gets no
    // height.
    Box(
        modifier
            .width(3.dp)
            .fillMaxHeight()
            .clip(RoundedCornerShape(2.dp))
            .background(color),
    )
}

/**
 * The same colours are used in light and dark themes.
 */
private val MarkGreen = Color(0xFF1E6B3A)
private val MarkCoral = Color(0xFFE4513E)

// ── Palette ─────────────────────────────────────────────────────────
private val Light = ZColors(
    Color(0xFFF5F7F6),
    Color(0xFFFFFFFF),
    Color(0xFFECF0EE),
    Color(0x1A141B20),
    Color(0x0F141B20),
    Color(0xFF1E282E),
    Color(0x9E1E282E),
    Color(0x661E282E),
    Color(0xFF1B6B3A),
    Color(0xFF1B6B3A),
    Color(0xFFFFFFFF),
    Color(0xFFE6F1EA),
    Color(0xFF0D8065),
    Color(0xFFA8620A),
    Color(0xFFC8372D),
    Color(0xFFFBECEB),
    Color(0xFF2F5F8F),
    Color(0xFFF0F3F2),
    Color(0xFFE3F4EA),
    Color(0xFFB9E4C9),
    Color(0xFFFBE9E7),
    Color(0xFFF3C4BE),
    Color(0xFF141B20),
)

/**
 * Arguments are positional, so each colour fills the same ZColors slot as the colour at that
 * position in Light. Reordering one list swaps roles.
 */
private val Dark = ZColors(
    Color(0xFF101619),
    Color(0xFF1E292D),
    Color(0xFF172024),
    Color(0x1AEEF3F1),
    Color(0x0FEEF3F1),
    Color(0xFFD5DEDA),
    Color(0x9ED5DEDA),
    Color(0x57D5DEDA),
    Color(0xFF4FAE78),
    Color(0xFF2E7A4C),
    Color(0xFFEEF6F1),
    Color(0xFF12301F),
    Color(0xFF3CC6A0),
    Color(0xFFE3A54C),
    Color(0xFFF07A6E),
    Color(0xFF301B19),
    Color(0xFF8FB8E3),
    Color(0xFF172024),
    Color(0xFF15301F),
    Color(0xFF22573A),
    Color(0xFF351C1A),
    Color(0xFF6A2F2A),
    Color(0xFFEEF3F1),
)

val CircleClip: Shape = CircleShape

/** Corner radii shared by cards, blocks and larger panels. */
object Radius {
    /**
     * The default radius zCard uses when no radius is passed.
     */
    val card = 14.dp
    val block = 12.dp
    val lg = 16.dp
}

/** Text in the palette's foreground colour unless told otherwise. */
@Composable
fun ZText(
    text: String,
    color: Color = Z.colors.foreground,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) {
    // An Unspecified size and a null weight leave Text to take them from its ambient style.
    Text(text, color = color, fontSize = fontSize, fontWeight = fontWeight)
}

// Compose 1.7 has no start or middle ellipsis (they came with ui-text 1.8): until the build moves
// to it, these two cut at the end as Ellipsis does.
val TextOverflow.Companion.StartEllipsis: TextOverflow get() = TextOverflow.Ellipsis
val TextOverflow.Companion.MiddleEllipsis: TextOverflow get() = TextOverflow.Ellipsis
