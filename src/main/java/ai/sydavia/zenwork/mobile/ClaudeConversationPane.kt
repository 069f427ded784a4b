/*
 * Renders a terminal's Claude Code conversation as one full-screen column: a header row with the
 * title, an optional status line and a key back to the terminal view, then a body chosen by the
 * conversation's state. A null conversation shows a spinner. An unavailable conversation, or one
 * with no messages, shows a short note. Otherwise the messages fill a lazy list of bubbles,
 * aligned by role, that scrolls to the newest message whenever the message count changes.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uniffi.zenwork_mobile_core.ClaudeConversation

/**
 * 终端里 Claude Code 的对话：用户的话靠右，Claude 的回答靠左；顶部一行是标题、状态和回到终端画面的键。
 * [conversation] 为 null 时对话还没读到。
 */
@Composable
internal fun ClaudeConversationPane(conversation: ClaudeConversation?, onBack: () -> Unit) {
    Column(Modifier.fillMaxSize().background(TermBackground).testTag("claude-conversation")) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the title column all the width the back key leaves, so a long title
            // ends in an ellipsis instead of pushing the key off the row.
            Column(Modifier.weight(1f)) {
                Text(
                    conversation?.title ?: "Claude Code",
                    color = TermForeground, fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
                    maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
                // A null conversation, and so a null status, shows no status line. The three known
                // words get fixed labels, and any other status is shown as the core gives it.
                val status = when (conversation?.status) {
                    null -> null
                    "waiting" -> "等你输入"
                    "typing" -> "正在输入"
                    "exited" -> "已结束"
                    else -> conversation.status
                }
                status?.let { Text(it, color = TermMuted, fontSize = 11.sp) }
            }
            // A spacer padded 4dp on every side is 8dp wide, which is the gap between the title
            // column and the key.
            Spacer(Modifier.padding(4.dp))
            // Tapping only calls onBack; the pane keeps no navigation state of its own.
            TermKey("终端视图", onClick = onBack)
        }
        when {
            // The null case is checked first, so the later branches can read the conversation's
            // fields through a smart cast.
            conversation == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                ZSpinner(diameter = 18.dp)
            }
            !conversation.available -> PaneNote("这个终端里没有 Claude Code 的对话。")
            conversation.messages.isEmpty() -> PaneNote("还没有消息。在下面输入，发给 Claude Code。")
            else -> {
                // The list state is remembered inside this branch, so it is dropped when a note or
                // the spinner replaces the list. The effect is keyed on the count, not the list,
                // so it scrolls only when messages are added or removed; with 5 messages it
                // scrolls to index 4. The count is at least 1 here, so the index is never
                // negative.
                val listState = rememberLazyListState()
                // The newest message stays in view.
                LaunchedEffect(conversation.messages.size) { listState.scrollToItem(conversation.messages.size - 1) }
                LazyColumn(
                    Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(conversation.messages) { message ->
                        val mine = message.role == "user"
                        // Only the role "user" counts as the user's own and sits at the end in the
                        // brand colour; every other role sits at the start on the panel colour.
                        Box(Modifier.fillMaxWidth(), contentAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart) {
                            // Bubbles are capped at 320dp, so a long message wraps inside its
                            // bubble. The background comes before the padding, so the 12dp/8dp
                            // inset lies inside the coloured shape.
                            Text(
                                message.content,
                                Modifier
                                    .widthIn(max = 320.dp)
                                    .background(if (mine) Z.colors.brand else TermPanel, RoundedCornerShape(12.dp))
                                    .padding(horizontal = 12.dp, vertical = 8.dp),
                                color = TermText,
                                fontSize = 14.sp,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A muted 13sp line with 20dp padding, used for the unavailable case and the no-messages case.
 */
@Composable
private fun PaneNote(text: String) {
    Text(text, Modifier.padding(20.dp), color = TermMuted, fontSize = 13.sp)
}
