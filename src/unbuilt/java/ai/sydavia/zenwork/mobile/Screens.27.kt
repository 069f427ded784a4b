package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uniffi.zenwork_mobile_core.TurnView

// Lays out one conversation turn: user text, steps, assistant text and the file-change button.
@Composable
fun TurnSection(view: TurnView, onFileChangesClick: () -> Unit) {
    val c = Z.colors
    // Sections that are skipped emit nothing, so spacedBy leaves no empty 12dp gaps for them.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // A null or empty userText shows no bubble at all.
        view.userText?.takeIf { it.isNotEmpty() }?.let { text ->
            // User bubble, right-aligned, with a tighter bottom-end corner.
            Box(
                modifier = Modifier.fillMaxWidth().padding(start = 48.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // Modifier order matters here: clip comes before background so the accent fill
                // follows the rounded shape, and padding after background keeps the text inset
                // inside the bubble.
                Text(
                    text = text,
                    color = c.foreground,
                    fontSize = 15.sp,
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = 18.dp, topEnd = 18.dp,
                                bottomEnd = 6.dp, bottomStart = 18.dp,
                            ),
                        )
                        .background(c.accent)
                        .padding(horizontal = 13.dp, vertical = 10.dp),
                )
            }
        }

        if (view.steps.isNotEmpty()) StepsCard(view.steps, view.stepCounts)

        if (view.assistantText.isNotEmpty()) {
            MarkdownView(view.assistantText, modifier = Modifier.fillMaxWidth())
        }

        // The button is hidden when fileChanges is null or reports zero files; files is unsigned,
        // hence 0u.
        view.fileChanges?.takeIf { it.files > 0u }?.let { fc ->
            FileChangesButton(fc, onFileChangesClick)
        }
    }
}
