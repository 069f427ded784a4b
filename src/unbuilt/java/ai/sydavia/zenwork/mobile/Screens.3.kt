package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private fun connectScreenLambda1(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Writing the value schedules recomposition of anything that read this state.
 */
private fun connectScreenLambda2(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// A numbered step: the number in a circle, followed by a title and a description.
@Composable
private fun StepLine(number: Int, title: String, description: String) {
    val colors = Z.colors
    // Top alignment keeps the circle fixed beside the title while a long description wraps
    // downward.
    Row(
        Modifier, Arrangement.Start, Alignment.Top
    ) {
        // Clipping comes before the background so the fill is circular, and the 0.5dp border uses
        // the same CircleShape.
        Box(
            Modifier
                .size(28.0.dp)
                .clip(CircleShape)
                .background(colors.card)
                .border(0.5.dp, colors.line, CircleShape),
            Alignment.Center
        ) {
            Text(
                number.toString(),
                color = colors.brand,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        // The 3dp top padding starts the title slightly below the top of the 28dp circle, because
        // the row aligns its children to the top rather than centering them.
        Column(
            Modifier.padding(start = 12.0.dp, top = 3.dp),
            Arrangement.Top,
            Alignment.Start
        ) {
            Text(
                title,
                color = colors.foreground,
                fontSize = 15.sp
            )
            Text(
                description,
                color = colors.foreground2,
                fontSize = 13.sp
            )
        }
    }
}
