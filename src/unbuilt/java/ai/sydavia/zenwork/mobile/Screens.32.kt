package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.text.Regex
import uniffi.zenwork_mobile_core.FileChangeItem
import uniffi.zenwork_mobile_core.FileChangesView

private fun readSearch(state: MutableState<String>): String = state.value

private fun readSelectedIndex(state: MutableState<Int>): Int = state.value

internal fun writeSelectedIndex(state: MutableState<Int>, value: Int) { state.value = value }

internal fun readFileChanges(state: MutableState<FileChangesView?>): FileChangesView? = state.value

@Composable
private fun DiffFile(item: FileChangeItem) {
    val colors = Z.colors
    val lines = remember(item.patch) { DiffParser.parse(item.patch) }
    val hScroll = rememberScrollState()
    val dir = item.path.substringBeforeLast('/', missingDelimiterValue = "")

    LazyColumn(
        Modifier
            .fillMaxSize(),
    ) {
        item { DiffFileHeader(dir = dir, colors = colors, item = item) }
        items(lines, key = { line -> line.id }) { line ->
            DiffLineRow(line, Modifier.horizontalScroll(hScroll))
        }
        item { Spacer(Modifier.height(24.dp)) }
    }
}

@Composable
private fun DiffLineRow(line: DiffLine, modifier: Modifier) {
    val colors = Z.colors
    if (line.kind == DiffLine.Kind.HUNK) {
        Text(
            line.text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .background(colors.sunken)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = colors.foreground3,
            fontSize = 11.sp,
            fontFamily = FontFamily.Monospace,
        )
        return
    }
    val bg = when (line.kind) {
        DiffLine.Kind.ADDED -> colors.added
        DiffLine.Kind.REMOVED -> colors.removed
        else -> Color.Transparent
    }
    val emphasis = if (line.kind == DiffLine.Kind.ADDED) colors.addedStrong else colors.removedStrong
    Row(
        Modifier.fillMaxWidth().background(bg).heightIn(min = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Old and new line number gutters.
        Text(
            line.oldNumber?.toString() ?: "",
            Modifier.width(40.dp).padding(end = 4.dp),
            color = colors.foreground3,
            fontSize = 10.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.End,
        )
        Text(
            line.newNumber?.toString() ?: "",
            Modifier.width(40.dp).padding(end = 4.dp),
            color = colors.foreground3,
            fontSize = 10.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.End,
        )
        Text(
            text = when (line.kind) {
                DiffLine.Kind.ADDED -> "+"
                DiffLine.Kind.REMOVED -> ""
                else -> " "
            },
            Modifier.width(14.dp),
            color = colors.foreground2,
            fontSize = 12.sp,
            fontFamily = FontFamily.Monospace,
        )
        Box(modifier) {
            val changed = line.changed
            val text = line.text.ifEmpty { " " }
            Text(
                buildAnnotatedString {
                    // Highlight the changed span when it lies within the line.
                    if (changed != null && changed.last < text.length) {
                        append(text.substring(0, changed.first))
                        withStyle(SpanStyle(background = emphasis)) {
                            append(text.substring(changed.first, changed.last + 1))
                        }
                        append(text.substring(changed.last + 1))
                    } else {
                        append(text)
                    }
                },
                modifier = Modifier.padding(end = 16.dp),
                color = colors.foreground,
                fontSize = 12.sp,
                fontFamily = FontFamily.Monospace,
            )
        }
    }
}

private val ANSI = Regex("")

internal fun stripAnsi(text: String): String =
    text.replace(ANSI, "").replace("\r\n", "\n").replace('\r', '\n')
