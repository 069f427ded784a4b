package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composables.icons.lucide.ChevronLeft
import com.composables.icons.lucide.Lucide

// The archived-tasks screen: a top bar and either an empty-state message or a list.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArchivedScreen(model: AppViewModel) {
    val colors = Z.colors
    // The state updates only while the lifecycle is at least STARTED, and each new value
    // recomposes the screen.
    val list = model.archived.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        "已归档",
                        color = colors.foreground1,
                        style = TextStyle(fontWeight = FontWeight.SemiBold, fontSize = 17.sp),
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { model.popBack() }) {
                        Icon(
                            Lucide.ChevronLeft,
                            contentDescription = "返回",
                            tint = colors.foreground1,
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
            )
        },
        containerColor = colors.background,
    ) { padding ->
        if (list.value.isEmpty()) {
            // The Scaffold padding is applied first, so the message is centered in the area below
            // the top bar.
            Box(
                Modifier
                    .padding(padding)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text("没有已归档的任务", color = colors.foreground2, fontSize = 15.sp)
            }
            // Returning from the content lambda skips the list entirely when nothing is archived.
            // The card is then never drawn empty.
            return@Scaffold
        }
        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .testTag("archived-list"),
            contentPadding = PaddingValues(16.dp),
        ) {
            item {
                // The whole list sits in one lazy item so a single rounded card, clipped and
                // bordered with the same shape, wraps every row. All rows are therefore composed
                // together rather than lazily.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(Z.Radius.lg))
                        .background(colors.surface)
                        .border(1.dp, colors.borderHairline, RoundedCornerShape(Z.Radius.lg)),
                ) {
                    list.value.forEachIndexed { index, task ->
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // weight(1f) lets the name take only the width the two buttons leave.
                            // Long names are cut to one line with an ellipsis instead of pushing
                            // the buttons off the row.
                            Text(
                                task.name,
                                color = colors.foreground2,
                                fontSize = 15.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.weight(1f),
                            )
                            Spacer(Modifier.width(8.dp))
                            // Actions go through the task id, not the row index, so they target
                            // the right task if the list changes.
                            OutlinedButton(
                                enabled = true,
                                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                                onClick = { model.unarchive(task.id) },
                            ) {
                                Text("恢复", color = colors.foreground1, fontSize = 13.sp)
                            }
                            Spacer(Modifier.width(4.dp))
                            OutlinedButton(
                                enabled = true,
                                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                                border = BorderStroke(1.dp, colors.statusError.copy(alpha = 0.4f)),
                                onClick = { model.hardDelete(task.id) },
                            ) {
                                Text("永久删除", color = colors.statusError, fontSize = 13.sp)
                            }
                        }
                        // The gap goes only between rows, never after the last. With three tasks
                        // the lastIndex is 2, so gaps follow indices 0 and 1.
                        if (index < list.value.lastIndex) {
                            Spacer(Modifier.height(1.dp))
                        }
                    }
                }
            }
        }
    }
}
