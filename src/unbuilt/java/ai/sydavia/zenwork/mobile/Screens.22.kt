/*
 * Renders one task's conversation: it reads the view model's conversation and task flows and keeps
 * only the conversation whose address matches, while the matching task entry supplies a fallback
 * title and error. The top bar carries the title, an error line and stop/release actions, and the
 * bottom bar pairs pending image attachments with the composer, which sends through the view model
 * and then clears local state. The body shows a spinner until a matching conversation exists, then
 * a lazy list of model header, optional load-older button, turns and a trailing error. Loading
 * older turns restores the reading position by computing the new item count from that same item
 * layout.
 */
package ai.sydavia.zenwork.mobile

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import uniffi.zenwork_mobile_core.TaskAddress

/**
 * Screen for a single task address; all actions go to the view model with this conversation's
 * address, so a conversation loaded for another task is never acted on here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskScreen(model: AppViewModel, address: TaskAddress) {
    val colors = Z.colors
    val conversationAll by model.conversation.collectAsStateWithLifecycle()
    // Only show the conversation when it belongs to this task.
    val conversation = conversationAll?.takeIf { it.address == address }
    val tasks by model.tasks.collectAsStateWithLifecycle()
    // Null when the task list has no entry for this address; the title then falls back to an empty
    // string and no task error is shown.
    val task = tasks.firstOrNull { it.address == address }

    var draft by remember { mutableStateOf("") }
    var modelMenuOpen by remember { mutableStateOf(false) }
    var pendingAttachments by remember { mutableStateOf<List<Uri>>(emptyList()) }
    // The picker itself caps one pick at 4 images, and an empty result (for example a cancelled
    // picker) leaves the pending list untouched.
    val pickMedia = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(4),
    ) { uris ->
        if (uris.isNotEmpty()) {
            // Earlier picks win: with pending [a,b,c] and picked [c,d,e], the merge gives
            // [a,b,c,c,d,e], distinct gives [a,b,c,d,e] and take(4) keeps [a,b,c,d], dropping e.
            pendingAttachments = (pendingAttachments + uris).distinct().take(4)
        }
    }
    // True while older turns are being fetched; it disables the load button and swaps its label
    // for a spinner.
    var loadingOlder by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // Scope tied to this composition, so the load-older coroutine is cancelled if the screen
    // leaves composition.
    val scope = androidx.compose.runtime.rememberCoroutineScope()

    // Keyed on Unit, so the model list is requested once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { model.loadModels() }

    // Jump to the bottom whenever the last assistant text grows (streaming)
    // or a new turn appears.
    LaunchedEffect(
        conversation?.turns?.lastOrNull()?.assistantText?.length,
        conversation?.turns?.size,
    ) {
        // Counts items from the last layout, header included; with zero items there is nothing to
        // scroll to.
        val count = listState.layoutInfo.totalItemsCount
        if (count > 0) listState.animateScrollToItem(count - 1)
    }

    Scaffold(
        containerColor = colors.background,
        topBar = {
            TopAppBar(
                title = {
                    Column(modifier = Modifier.widthIn(max = 240.dp)) {
                        // Conversation title first, then the task's display title, then empty text
                        // while neither is known.
                        Text(
                            text = conversation?.title ?: task?.displayTitle ?: "",
                            style = ZTypography.Mono.copy(color = colors.foreground),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        (conversation?.lastError ?: task?.lastError)?.let {
                            // A conversation error takes precedence over the task's error; with
                            // neither, no second line is drawn.
                            Text(
                                text = it,
                                style = ZTypography.Kicker,
                                color = colors.destructive,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                },
                navigationIcon = {
                    TextButton(onClick = { model.routerClear() }) {
                        Text("‹ tasks", style = ZTypography.Mono, color = colors.foreground3)
                    }
                },
                actions = {
                    if (conversation != null) {
                        // A conversation that cannot accept a new turn is treated as busy, so stop
                        // is offered only then.
                        if (!conversation.canSubmitTurn) {
                            TextButton(onClick = { model.stopTurn(conversation.address) }) {
                                Text("stop", style = ZTypography.Mono, color = colors.destructive)
                            }
                        }
                        TextButton(onClick = { model.releaseConversation(conversation.address) }) {
                            Text("release", style = ZTypography.Mono, color = colors.foreground3)
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
            )
        },
        bottomBar = {
            Column {
                // The lambda clears every pending attachment at once.
                pendingAttachments.AttachmentStrip { pendingAttachments = emptyList() }
                Composer(
                    value = draft,
                    onValueChange = { draft = it },
                    onSend = {
                        if (conversation != null) {
                            // Draft and attachments are cleared right after the call returns,
                            // without waiting for any outcome of the send; with no conversation,
                            // send does nothing and keeps the draft.
                            model.sendChat(conversation.address, draft, pendingAttachments)
                            draft = ""
                            pendingAttachments = emptyList()
                        }
                    },
                    onStop = conversation?.let { { model.stopTurn(it.address) } },
                    canStop = conversation != null && !conversation.canSubmitTurn,
                    enabled = conversation != null,
                    modelSelection = model.modelSelection,
                    onSetModel = model::setModel,
                    modelMenuOpen = modelMenuOpen,
                    onModelMenuOpenChange = { modelMenuOpen = it },
                    colors = colors,
                    onAttach = {
                        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    },
                )
            }
        },
    ) { padding ->
        if (conversation == null) {
            // Shown both before anything loads and while the view model still holds a conversation
            // for a different address.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                ZSpinner(20.dp)
            }
            // Ends the content lambda early so the list below is only built with a non-null
            // conversation.
            return@Scaffold
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            state = listState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Index 0; it is the leading 1 in the item count used when restoring the scroll
            // position.
            item {
                ModelHeader(model)
            }
            // This button is one list item, counted by the hasOlder term in the restore formula.
            if (conversation.hasOlder) {
                item {
                    TextButton(
                        onClick = {
                            // Remember the distance from the bottom: conversations
                            // are bottom-anchored and prepending older turns must
                            // not jump the reading position.
                            val distance = listState.layoutInfo.totalItemsCount -
                                listState.firstVisibleItemIndex
                            scope.launch {
                                // The flag is raised before the fetch and lowered after the scroll
                                // request, so a second tap cannot start an overlapping load.
                                loadingOlder = true
                                model.loadOlder(conversation.address)
                                // Restore the same distance from the end. For example, with 10
                                // items and item 6 first visible, distance is 4. After 5 older
                                // turns arrive there are 15 items, so the list jumps to item 11.
                                // The result is clamped at 0 in case the count shrank.
                                // The new count comes from the loaded conversation, because the
                                // list has not been laid out again yet at this point.
                                val loaded = model.conversation.value
                                    ?.takeIf { it.address == conversation.address }
                                val total = if (loaded == null) {
                                    listState.layoutInfo.totalItemsCount
                                } else {
                                    // Mirrors the items emitted in this list: header, optional
                                    // load-older button, turns and optional error line; changing
                                    // the list items requires changing this sum. For example,
                                    // hasOlder true, 20 turns and no error give 22.
                                    1 + (if (loaded.hasOlder) 1 else 0) + loaded.turns.size +
                                        (if (loaded.lastError != null) 1 else 0)
                                }
                                // Jumps without animation so the restored position is not seen
                                // scrolling.
                                listState.requestScrollToItem(
                                    (total - distance).coerceAtLeast(0))
                                // Reset only after the load and scroll request, so the button
                                // stays disabled for the whole fetch.
                                loadingOlder = false
                            }
                        },
                        enabled = !loadingOlder,
                    ) {
                        if (loadingOlder) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                            ) {
                                ZSpinner(12.dp)
                                Text("loading…", style = ZTypography.Mono, color = colors.foreground3)
                            }
                        } else {
                            Text("load older turns", style = ZTypography.Mono, color = colors.foreground3)
                        }
                    }
                }
            }
            // Turn ids serve as item keys, keeping item identity stable when older turns are
            // prepended; keys must be unique within the list.
            items(conversation.turns, key = { it.turnId }) { turn ->
                TurnCard(
                    turn = turn,
                    onAnswerQuestion = { requestId, answer ->
                        model.submitQuestion(requestId, answer)
                    },
                    onAnswerPlan = { decision ->
                        model.submitPlanDecision(turn.turnId, decision)
                    },
                )
            }
            // Shown as the last item, and counted by the lastError term in the restore formula.
            conversation.lastError?.let { err ->
                item {
                    Text(
                        text = err,
                        style = ZTypography.Mono.copy(color = colors.destructive),
                    )
                }
            }
        }
    }
}
