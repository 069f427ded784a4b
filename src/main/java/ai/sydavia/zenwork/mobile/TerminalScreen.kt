package ai.sydavia.zenwork.mobile

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import uniffi.zenwork_mobile_core.ConnectionState
import uniffi.zenwork_mobile_core.ConnectionStatus
import uniffi.zenwork_mobile_core.TerminalCard
import uniffi.zenwork_mobile_core.TerminalInput
import uniffi.zenwork_mobile_core.TerminalKey
import uniffi.zenwork_mobile_core.TerminalLine
import uniffi.zenwork_mobile_core.TerminalViewMode

// 终端的配色：无论日夜主题，终端都是深底浅字。
internal val TermBackground = Color(0xFF101619)
internal val TermPanel = Color(0xFF172024)
internal val TermForeground = Color(0xFFD5DEDA)
internal val TermText = Color(0xFFEEF3F1)
internal val TermMuted = Color(0x9ED5DEDA)

/** 终端里的一个按键：深色小方块，[active] 时高亮，[enabled] 为假时变淡且不响应。 */
@Composable
internal fun TermKey(label: String, active: Boolean = false, enabled: Boolean = true, onClick: () -> Unit) {
    val shape = RoundedCornerShape(8.dp)
    Text(
        label,
        Modifier
            .heightIn(min = 32.dp)
            .background(if (active) Z.colors.brand else TermBackground, shape)
            .border(0.5.dp, TermMuted, shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 7.dp),
        color = if (enabled) TermText else TermMuted,
        fontSize = 13.sp,
        fontFamily = FontFamily.Monospace,
    )
}

/** 返回箭头。 */
@Composable
internal fun BackIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = TermText)
}

/** 记下这个终端怎么看，并切到那种视图；屏幕随后把视图告诉电脑。 */
internal fun chooseMode(
    model: AppViewModel,
    card: TerminalCard,
    chosen: MutableState<TerminalViewMode>,
    mode: TerminalViewMode,
) {
    chosen.value = mode
    model.chooseTerminalViewMode(card.id, mode)
}

/** 终端文字：等宽字体，[fontSize] 以 sp 计。 */
internal fun terminalStyle(fontSize: Float): TextStyle =
    TextStyle(fontFamily = FontFamily.Monospace, fontSize = fontSize.sp, color = TermText)

/** 一行终端文字，每段按它的颜色（0xRRGGBB）与粗体、暗淡、斜体、下划线、反显画出。 */
internal fun terminalText(line: TerminalLine): AnnotatedString = buildAnnotatedString {
    for (run in line.runs) {
        var fg = run.fg?.let { Color(0xFF000000L or it.toLong()) }
        var bg = run.bg?.let { Color(0xFF000000L or it.toLong()) }
        if (run.inverse) {
            val swapped = bg ?: TermBackground
            bg = fg ?: TermText
            fg = swapped
        }
        val style = SpanStyle(
            color = (fg ?: TermText).let { if (run.dim) it.copy(alpha = 0.6f) else it },
            background = bg ?: Color.Unspecified,
            fontWeight = if (run.bold) FontWeight.Bold else null,
            fontStyle = if (run.italic) FontStyle.Italic else null,
            textDecoration = if (run.underline) TextDecoration.Underline else null,
        )
        withStyle(style) { append(run.text) }
    }
}

/** 编辑终端备注的对话框；留空即清除备注。 */
@Composable
internal fun TerminalNoteDialog(initial: String, onDismiss: () -> Unit, onSave: (String) -> Unit) {
    var text by remember { mutableStateOf(initial) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("终端备注") },
        text = {
            OutlinedTextField(
                text, { text = it },
                Modifier.fillMaxWidth().testTag("terminal-note-field"),
                placeholder = { Text("给这个终端起个好认的名字") },
                singleLine = true,
            )
        },
        confirmButton = {
            TextButton(onClick = { onSave(text) }, Modifier.testTag("terminal-note-save")) { Text("保存") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}

// The keys a phone keyboard lacks, in the key row under the screen.
private val KEYS = listOf(
    "Esc" to TerminalInput.Key(TerminalKey.ESCAPE),
    "Tab" to TerminalInput.Key(TerminalKey.TAB),
    "Ctrl C" to TerminalInput.Ctrl("c"),
    "Ctrl D" to TerminalInput.Ctrl("d"),
    "↑" to TerminalInput.Key(TerminalKey.UP),
    "↓" to TerminalInput.Key(TerminalKey.DOWN),
    "←" to TerminalInput.Key(TerminalKey.LEFT),
    "→" to TerminalInput.Key(TerminalKey.RIGHT),
    "⌫" to TerminalInput.Key(TerminalKey.BACKSPACE),
    "⏎" to TerminalInput.Key(TerminalKey.ENTER),
)

/** 一个终端：电脑上的画面，或它里面 Claude Code 的对话；下方是按键和输入行。 */
@Composable
fun TerminalScreen(model: AppViewModel, card: TerminalCard) {
    val screenState = model.terminal.collectAsState()
    val claudeConversation = model.claude.collectAsState()
    val hosts by model.hosts.collectAsState()
    val connection = hosts.firstOrNull { it.info.id == model.hostIdOfTerminal(card.id) }?.connection
        ?: ConnectionState(ConnectionStatus.IDLE, null, null)
    val screen = screenState.value
    val exited = screen?.exited == true
    // The phone holds the size lease of the terminals it owns (those it opened).
    val owned = screen?.owned == true
    val note = remember(card.id) { mutableStateOf(card.note) }
    val chosen = remember(card.id) { mutableStateOf(model.rememberedViewMode(card.id) ?: TerminalViewMode.ORIGINAL) }
    val mode = chosen.value
    val fitWidth = remember { mutableStateOf(false) }
    val fontSize = remember { mutableFloatStateOf(12f) }
    val confirmEnd = remember { mutableStateOf(false) }
    val menuOpen = remember { mutableStateOf(false) }
    val editingNote = remember { mutableStateOf(false) }
    val phoneSize = remember { mutableStateOf<Pair<Int, Int>?>(null) }
    val wanted = remember { mutableStateOf<Pair<Int, Int>?>(null) }
    val horizontal = rememberScrollState()
    val listState = rememberLazyListState()
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    var input by remember(card.id) { mutableStateOf("") }
    val pickImages = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (uris.isNotEmpty()) model.sendImagesToTerminal(uris) {}
    }

    // The computer learns how the terminal is shown and the grid the phone can show.
    LaunchedEffect(mode, phoneSize.value) {
        val (cols, rows) = phoneSize.value ?: return@LaunchedEffect
        model.setTerminalView(mode, cols, rows)
    }
    // An owned terminal is resized to the grid that fits the phone at the chosen font size.
    LaunchedEffect(wanted.value) {
        val (cols, rows) = wanted.value ?: return@LaunchedEffect
        model.resizeTerminal(cols, rows)
    }
    // New output keeps the last line in view.
    LaunchedEffect(screen?.lines?.size) {
        val count = screen?.lines?.size ?: 0
        if (count > 0) listState.scrollToItem(count - 1)
    }

    Column(Modifier.fillMaxSize().background(TermBackground).navigationBarsPadding().imePadding()) {
        TerminalTopBar(
            card, exited, connection, note, screenState, model, fitWidth, fontSize, owned, mode,
            confirmEnd, menuOpen, editingNote,
        )()
        BoxWithConstraints(Modifier.weight(1f).fillMaxWidth()) {
            TerminalScreenBody(
                measurer, density, mode, chosen, model, card, owned, horizontal, screenState, fontSize,
                phoneSize, claudeConversation, fitWidth, wanted, listState,
            ).invoke(this)
        }
        if (!exited) {
            Column(Modifier.fillMaxWidth().background(TermPanel).padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (mode != TerminalViewMode.CONVERSATION) {
                    Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // A screen bound to a Claude Code session can also be read as a conversation.
                        if (screen?.claudeSessionId != null) {
                            TermKey("对话视图", onClick = { chooseMode(model, card, chosen, TerminalViewMode.CONVERSATION) })
                        }
                        KEYS.forEach { (label, key) -> TermKey(label, onClick = { model.terminalInput(key) }) }
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    IconButton(
                        onClick = { pickImages.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                        modifier = Modifier.testTag("terminal-images"),
                    ) { Icon(Icons.Default.Image, contentDescription = "发送图片", tint = TermText) }
                    BasicTextField(
                        input, { input = it },
                        Modifier
                            .weight(1f)
                            .background(TermBackground, RoundedCornerShape(8.dp))
                            .padding(horizontal = 10.dp, vertical = 9.dp)
                            .testTag("terminal-input"),
                        textStyle = terminalStyle(14f),
                        cursorBrush = SolidColor(TermText),
                        singleLine = true,
                        decorationBox = { field ->
                            if (input.isEmpty()) Text("输入命令，发送时带回车", color = TermMuted, fontSize = 14.sp)
                            field()
                        },
                    )
                    // The line goes as typed, followed by Enter.
                    TermKey("发送", enabled = input.isNotEmpty(), onClick = {
                        model.terminalInput(TerminalInput.Text(input), TerminalInput.Key(TerminalKey.ENTER))
                        input = ""
                    })
                }
            }
        }
    }

    if (confirmEnd.value) {
        AlertDialog(
            onDismissRequest = { confirmEnd.value = false },
            title = { Text("结束这个终端？") },
            text = { Text("电脑上这个终端里运行的程序会一起结束。") },
            confirmButton = {
                TextButton(
                    onClick = {
                        confirmEnd.value = false
                        model.endTerminal(card.id)
                    },
                    Modifier.testTag("terminal-end-confirm"),
                ) { Text("结束", color = Z.colors.danger) }
            },
            dismissButton = { TextButton(onClick = { confirmEnd.value = false }) { Text("取消") } },
        )
    }
    if (editingNote.value) {
        TerminalNoteDialog(
            note.value.orEmpty(),
            onDismiss = { editingNote.value = false },
            onSave = { value ->
                editingNote.value = false
                scope.launch { saveTerminalNote(model, card, value, note) }
            },
        )
    }
}
