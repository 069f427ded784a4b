/*
 * Compose screens for a phone client that pairs with desktop computers (hosts) and drives tasks on
 * them: pairing, the tabbed home with task lists and host status chips, the new-task sheet, the
 * open-task conversation with its composer, and the per-turn file diff viewer. Nearly every screen
 * reads StateFlows of AppViewModel through collectAsStateWithLifecycle (hosts, tasks, attention,
 * workspaces, conversation, models, archived, tab) and sends user actions back through its
 * methods, such as connect, push, pop, createTask, send and resolve. Two flows act as one-shot
 * requests. sharedDraft is consumed by whichever of the new-task sheet or the task screen is
 * showing, and newTaskRequested by the tasks tab; each writes the flow back to null or false as
 * soon as it has taken the value, so the request is handled once. The rest are pure helpers that
 * turn bytes, timestamps, durations, step counts and link routes into display strings.
 */
package ai.sydavia.zenwork.mobile

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Computer
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.PanTool
import androidx.compose.material.icons.filled.QuestionAnswer
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.Widgets
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composables.icons.lucide.ChevronLeft
import com.composables.icons.lucide.Lucide
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.ranges.coerceAtLeast
import kotlin.text.Regex
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import uniffi.zenwork_mobile_core.ComputerLoad
import uniffi.zenwork_mobile_core.ConnectionPath
import uniffi.zenwork_mobile_core.ConnectionState
import uniffi.zenwork_mobile_core.ConnectionStatus
import uniffi.zenwork_mobile_core.DisconnectReason
import uniffi.zenwork_mobile_core.Endpoint
import uniffi.zenwork_mobile_core.FileChangeItem
import uniffi.zenwork_mobile_core.FileChangeSummary
import uniffi.zenwork_mobile_core.FileChangesView
import uniffi.zenwork_mobile_core.InteractionKind
import uniffi.zenwork_mobile_core.LinkRoute
import uniffi.zenwork_mobile_core.LinkStats
import uniffi.zenwork_mobile_core.PendingInteractionView
import uniffi.zenwork_mobile_core.SessionConfigView
import uniffi.zenwork_mobile_core.StepCategory
import uniffi.zenwork_mobile_core.StepCounts
import uniffi.zenwork_mobile_core.StepStatus
import uniffi.zenwork_mobile_core.StepView
import uniffi.zenwork_mobile_core.TaskAddress
import uniffi.zenwork_mobile_core.TaskBucket
import uniffi.zenwork_mobile_core.TaskSummary
import uniffi.zenwork_mobile_core.TurnView
import uniffi.zenwork_mobile_core.endpointFromScan

// Option lists for the mode pickers.

private val MODES = listOf(
    ModeOption("build", "", "改文件前先问我。", Icons.Default.PanTool),
    ModeOption("edit", "", "自动编辑文件。", Icons.Default.Edit),
    ModeOption("plan", "", "编辑前先出计划。", Icons.Default.Checklist),
    ModeOption("yolo", "", "", Icons.Default.Bolt),
)

/**
 * Mode choices for sessions whose head is "claude"; ModeMenu picks this list instead of MODES for
 * such sessions. Both lists use the same four ids, and ModeMenu turns the session's headPermission
 * into one of them ("acceptEdits" becomes "edit", "bypassPermissions" becomes "yolo"), so the ids
 * must stay in step with that mapping.
 */
private val CLAUDE_MODES = listOf(
    ModeOption("build", "", "低风险的直接做，其余来问我。", Icons.Default.PanTool),
    ModeOption("edit", "自动接受编辑", "改文件不再询问。", Icons.Default.Edit),
    ModeOption("plan", "", "先出计划，不动手。", Icons.Default.Checklist),
    ModeOption("yolo", "跳过权限确认", "所有操作都不询问。", Icons.Default.Bolt),
)

/**
 * Pattern that stripAnsi removes from text before it normalises line endings; it has no other
 * reader in this code.
 */
private val ANSI = Regex("")

/**
 * Formats a byte count with 1024-based units, one decimal for K and M and two for G, always with a
 * '.' decimal point because Locale.US is fixed. Thresholds compare the exact ULong and only the
 * division uses Double. For example, 1536 gives "1.5K", 5_000_000 gives 5000000 / 1048576 ≈ 4.77,
 * so "4.8M", and 900 gives "900B". The link chip and the link detail dialog use it for rates and
 * totals.
 */
fun formatBytes(bytes: ULong): String {
    val value = bytes.toDouble()
    return when {
        bytes < 1024UL -> "${bytes}B"
        // Values from 1024 up to just under 1 MiB land here; 1023 would still be printed in bytes
        // by the branch above.
        bytes < 1024UL * 1024UL -> String.format(Locale.US, "%.1fK", value / 1024.0)
        bytes < 1024UL * 1024UL * 1024UL -> String.format(Locale.US, "%.1fM", value / (1024.0 * 1024.0))
        else -> String.format(Locale.US, "%.2fG", value / (1024.0 * 1024.0 * 1024.0))
    }
}

// Format a byte count as a short label with units (K, M, G).
fun bytesLabel(bytes: ULong): String {
    // Coarser label used by the load chips and dialog: no decimals for K and M, one for G, all
    // comparisons done on the Double value. For example, 1536 gives "2K" (1.5 rounds half up),
    // 5_000_000 gives "5M", and 8 GiB (8589934592) gives "8.0G". Unlike formatBytes, the decimal
    // separator follows the device's default locale.
    val b = bytes.toDouble()
    return when {
        b >= 1024.0 * 1024.0 * 1024.0 -> "%.1fG".format(b / 1024.0 / 1024.0 / 1024.0)
        b >= 1024.0 * 1024.0 -> "%.0fM".format(b / 1024.0 / 1024.0)
        b >= 1024.0 -> "%.0fK".format(b / 1024.0)
        else -> "${bytes}B"
    }
}

/** 首个配对页："指挥电脑里的 Zenwork"。布局：左对齐、步骤轴、底部两行动作。 */
@Composable
fun ConnectScreen(model: AppViewModel, onBack: (() -> Unit)? = null) {
    // The context handed to the barcode scanner client below.
    val ctx = LocalContext.current
    val c = Z.colors
    // Whether the sheet with the other pairing methods is open; plain remember, so it starts
    // closed each time the screen enters composition.
    var showOtherSheet by remember { mutableStateOf(false) }

    // The scan action is remembered per (ctx, model) so the same lambda serves both the start-up
    // effect and the scan button. It opens the ML Kit code scanner limited to QR codes. On
    // success, the raw value is parsed with endpointFromScan and connect is called only when both
    // the raw value and the parsed endpoint are non-null. Only a success listener is attached, so
    // a cancelled or failed scan leaves the screen as it was.
    val scan: () -> Unit = remember(ctx, model) {
        {
            // Restricting to FORMAT_QR_CODE keeps the scanner from returning other barcode types
            // that endpointFromScan would have to reject.
            val options = GmsBarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
            // getClient is built on each scan with the current context; startScan returns a task
            // whose result arrives asynchronously on the listener.
            GmsBarcodeScanning.getClient(ctx, options).startScan()
                .addOnSuccessListener { barcode ->
                    barcode.rawValue?.let { endpointFromScan(it)?.let(model::connect) }
                }
        }
    }
    // Starts a camera scan when one was requested before this screen was shown.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the request is checked once when the screen enters composition; the
        // scan starts only when consumeScanRequest returns true.
        if (model.consumeScanRequest()) scan()
    }

    // Outer column: optional back button, a scrolling middle, and the action buttons pinned at the
    // bottom; insets keep it clear of the status and navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(c.background)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        // Back button, only when a back action is given.
        if (onBack != null) {
            // Drawn only when a back action is passed in, which is the add-another-computer case;
            // the first-pairing screen has no way back.
            IconButton(
                onClick = onBack,
                modifier = Modifier.padding(start = 8.dp, top = 4.dp)
                    .testTag("add-host-back"),
            ) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = c.foreground) }
        }
        // weight(1f) gives the scrolling middle all the height the button column leaves, so the
        // buttons stay at the bottom however long the text gets.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
        ) {
            // With the back button above, the mark starts 12dp down instead of 36dp, since the
            // button already takes up that vertical space.
            BrandMark(modifier = Modifier.padding(top = if (onBack != null) 12.dp else 36.dp).size(60.dp, 62.dp))
            // The headline switches with onBack: a non-null back action means the user already has
            // a host and is adding another.
            Text(
                if (onBack != null) "再添加一台电脑" else "在手机上指挥\n电脑里的 Zenwork",
                modifier = Modifier.padding(top = 26.dp),
                color = c.foreground, fontSize = 30.sp, fontWeight = FontWeight.Bold,
                lineHeight = 36.sp,
            )
            Text(
                "任务一直在电脑上跑。你在路上下指令、批准操作、看改动。",
                modifier = Modifier.padding(top = 10.dp),
                color = c.foreground2, fontSize = 16.sp, lineHeight = 24.sp,
            )
            // The two pairing steps, 18dp apart, left-aligned under the text.
            Column(
                modifier = Modifier.padding(top = 32.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Step numbers are passed explicitly; StepLine only draws them.
                StepLine(1, "在电脑上打开 Zenwork", "左下角头像菜单里选「手机远控」")
                StepLine(2, "扫描屏幕上的二维码", "配对一次，之后打开 App 自动连上")
            }
        }
        // Bottom action block, outside the scroll area so the scan button is always reachable.
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Same scan lambda as the start-up effect; the test tag lets UI tests find the button.
            ZButton("扫码配对", modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp).testTag("scan-button"), onClick = scan)
            // Opens OtherConnectSheet by setting the flag read below.
            TextButton(onClick = { showOtherSheet = true }) {
                Text("其他连接方式", color = c.brand)
            }
        }
    }

    // The sheet is composed after the column so it overlays it; its dismiss callback clears the
    // flag, which removes the sheet from composition.
    if (showOtherSheet) {
        OtherConnectSheet(model, { showOtherSheet = false })
    }
}

/**
 * Returns the current value of a boolean state holder.
 */
private fun connectScreenLambda1(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Writes a new value into a boolean state holder, which makes readers of that state recompose.
 */
private fun connectScreenLambda2(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// A numbered step: the number in a circle, followed by a title and a description.
@Composable
private fun StepLine(number: Int, title: String, description: String) {
    // The step circle has a fixed 28dp size, so numbers of one or two digits sit centred in it.
    val colors = Z.colors
    Row(
        Modifier, Arrangement.Start, Alignment.Top
    ) {
        // The circle is clipped before the background and border so both follow CircleShape.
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
        // The text column starts 12dp right of the circle and 3dp down, so the title sits roughly
        // level with the number.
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

// Bottom sheet for pairing by link or by a direct WebSocket address.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OtherConnectSheet(model: AppViewModel, onDismiss: () -> Unit) {
    // All three fields use plain remember, so their text is lost when the sheet is dismissed.
    var link by remember { mutableStateOf("") }
    var directUrl by remember { mutableStateOf("") }
    var directToken by remember { mutableStateOf("") }
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = Z.colors.background) {
        Column(
            modifier = Modifier.padding(16.dp).navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text("粘贴配对链接", color = Z.colors.foreground, fontWeight = FontWeight.SemiBold)
            // Any edit changes link, which recomputes parsed below and so enables or disables the
            // connect button.
            OutlinedTextField(
                value = link,
                onValueChange = { value -> link = value },
                modifier = Modifier.fillMaxWidth().testTag("pairing-link"),
                placeholder = { Text("链接") },
            )
            // endpointFromScan is re-run only when link changes; a null result means the text is
            // not a usable pairing link and keeps the button disabled.
            val parsed = remember(link) { endpointFromScan(link) }
            ZButton(
                "连接",
                onClick = {
                    if (parsed != null) {
                        // The sheet is dismissed first, then connect is called with the endpoint
                        // parsed from the current link text.
                        onDismiss()
                        model.connect(parsed)
                    }
                },
                enabled = parsed != null,
                modifier = Modifier.fillMaxWidth(),
            )
            HorizontalDivider(modifier = Modifier.padding(vertical = 6.dp), color = Z.colors.line)
            Text("开发与局域网直连", color = Z.colors.foreground, fontWeight = FontWeight.SemiBold)
            // Direct address field; its raw text decides below whether the direct button is
            // enabled.
            OutlinedTextField(
                value = directUrl,
                onValueChange = { value -> directUrl = value },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("ws://") },
            )
            // Optional token field; only whitespace means no token.
            OutlinedTextField(
                value = directToken,
                onValueChange = { value -> directToken = value },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("token") },
            )
            ZButton(
                "直连",
                onClick = {
                    onDismiss()
                    model.connect(Endpoint.Direct(directUrl.trim(), directToken.trim().ifEmpty { null }))
                },
                modifier = Modifier.fillMaxWidth(),
                kind = ZButtonKind.QUIET,
                enabled = directUrl.startsWith("ws://") || directUrl.startsWith("wss://"),
            )
        }
    }
}

/**
 * Main label for a link. Only DIRECT uses route.lan, and a missing route gives the generic "直连".
 * For example, DIRECT with lan = false reads "公网直连", while PEER_TO_PEER and RELAY ignore the
 * route.
 */
private fun pathLabel(path: ConnectionPath, route: LinkRoute?): String = when (path) {
    ConnectionPath.DIRECT -> when (route?.lan) {
        true -> "局域网"
        false -> "公网直连"
        null -> "直连"
    }
    // Peer-to-peer keeps one label; whether it runs over the LAN is shown by pathSuffix.
    ConnectionPath.PEER_TO_PEER -> "P2P"
    ConnectionPath.RELAY -> "中继"
}

/** 链路后缀：P2P 走局域网时标「局域网」，直连局域网不标，其余标协议族 v6 / v4；中继或无路由时不标。 */
private fun pathSuffix(path: ConnectionPath, route: LinkRoute?): String? {
    // No route means nothing is known about LAN or address family, so no suffix is shown.
    val r = route ?: return null
    // Relay links never get a suffix, because the phone talks to the relay and not to the host's
    // address.
    if (path == ConnectionPath.RELAY) return null
    return when {
        // LAN 已经写进主标签了，这里只补一个协议族。
        path == ConnectionPath.DIRECT && r.lan -> null
        // P2P's main label does not say LAN, so the suffix carries it; the address family is then
        // left out.
        path == ConnectionPath.PEER_TO_PEER && r.lan -> "局域网"
        // All other cases show the family. For example, DIRECT with lan = false and ipv6 = true
        // shows "公网直连" followed by " v6".
        r.ipv6 -> "v6"
        else -> "v4"
    }
}

/**
 * Long description for the detail dialog. It names the path and, when a route is known, the LAN
 * flag and the IP family.
 */
private fun pathDescription(path: ConnectionPath, route: LinkRoute?): String {
    // 说清「不经过谁」。
    val fam = route?.let { if (it.ipv6) "IPv6" else "IPv4" }
    // Every direct and P2P branch states that no server is in the path; only RELAY mentions a
    // server.
    return when (path) {
        ConnectionPath.DIRECT -> when (route?.lan) {
            true -> "局域网直连（$fam），不经过任何服务器"
            false -> "公网直连（$fam），不经过任何服务器"
            null -> "直连，不经过任何服务器"
        }
        ConnectionPath.PEER_TO_PEER -> when (route?.lan) {
            true -> "P2P 打洞（局域网内，$fam），不经过服务器"
            false -> "P2P 打洞（$fam），不经过服务器"
            null -> "P2P 打洞，不经过服务器"
        }
        ConnectionPath.RELAY -> "经中继服务器转发"
    }
}

/** 按主机逐个显示已连接且有链路的条目，以主机 id 作 key。 */
@Composable
fun PathChips(model: AppViewModel) {
    // Hosts are collected with lifecycle awareness, so collection pauses while the UI is stopped.
    val hosts by model.hosts.collectAsStateWithLifecycle()
    // Both conditions are needed because PathChip draws nothing without a path; filtering here
    // also lets the empty check below skip the column entirely.
    val connected = hosts.filter { it.connection.status == ConnectionStatus.CONNECTED && it.connection.path != null }
    // With no connected host that has a path, nothing is emitted, so the header has no empty
    // spaced column.
    if (connected.isEmpty()) return
    Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
        // key(h.info.id) ties each chip's remembered state (its open dialog) to its host when the
        // list reorders. The host name prefix is shown when more than one host is known, counted
        // over all hosts and not only connected ones.
        for (h in connected) key(h.info.id) { PathChip(h, hosts.size > 1) }
    }
}

// A chip that shows the connection path of a host: the route colour, the path label and suffix,
// QUIC and round-trip figures. Tapping it opens a detail dialog.
@Composable
private fun PathChip(state: HostState, withHost: Boolean) {
    // Stats may be null before the first measurement; every use below handles that.
    val stats = state.linkStats
    // Declared before the early return so the remember call happens on every composition of this
    // chip.
    var detailOpen by remember { mutableStateOf(false) }
    // PathChips already filters out hosts without a path; this return keeps the chip from drawing
    // if the path goes null between reads.
    val path = state.connection.path ?: return
    val c = Z.colors
    // Direct links use the brand palette; relay uses muted colours.
    val direct = path != ConnectionPath.RELAY
    val fill = if (direct) c.accent else c.sunken
    val text = if (direct) c.brand else c.foreground2
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(fill)
            .clickable { detailOpen = true }
            .padding(start = 7.dp, end = 9.dp, top = 3.dp, bottom = 3.dp)
            .testTag("connection-path"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 6dp status dot: brand colour for non-relay links, muted for relay.
        Box(Modifier.size(6.dp).clip(CircleShape).background(if (direct) c.brand else c.foreground3))
        Spacer(Modifier.width(5.dp))
        // route is null whenever stats are null, and the label and suffix helpers then fall back
        // to their generic text.
        val route = stats?.route
        // With several hosts, the chip starts with the host name so chips for different computers
        // can be told apart.
        if (withHost) {
            Text("${state.info.name} · ", color = c.foreground2, fontSize = 12.sp, maxLines = 1)
        }
        Text(
            pathLabel(path, route),
            color = text,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.testTag("connection-path-label"),
        )
        // Suffix text is drawn at 75% alpha of the label colour, after a leading space.
        pathSuffix(path, route)?.let {
            Text(" $it", color = text.copy(alpha = 0.75f), fontSize = 11.sp)
        }
        // Only a definite true shows QUIC; missing stats count as false.
        if (stats?.quic == true) {
            Text(" QUIC", color = text.copy(alpha = 0.75f), fontSize = 11.sp,
                modifier = Modifier.testTag("connection-quic"))
        }
        // Round-trip time appears only once it has been measured, in whole milliseconds as given.
        stats?.rttMs?.let {
            Text("  ${it}ms", color = text, fontSize = 12.sp, fontFamily = FontFamily.Monospace)
        }
        // The ↓↑ throughput shows whenever link stats are present.
        stats?.let {
            Text(
                "  ↓${formatBytes(it.downBps)}/s ↑${formatBytes(it.upBps)}/s",
                color = text.copy(alpha = 0.75f),
                fontSize = 11.sp,
                fontFamily = FontFamily.Monospace,
                maxLines = 1,
            )
        }
    }
    // With a single host the dialog gets no host name and uses the generic title.
    if (detailOpen) {
        LinkDetailDialog(
            hostName = if (withHost) state.info.name else null,
            path = path,
            stats = stats,
            onDismiss = { detailOpen = false },
        )
    }
}

// Connection banner shown for a host, with a rescan or reconnect action when one applies.
@Composable
private fun HostBanner(model: AppViewModel, state: HostState, showHostName: Boolean) {
    // Connection snapshot for this host; status, reason and message drive the icon, the text and
    // the action.
    val connection = state.connection
    val colors = Z.colors
    // bannerText gives the title and an optional detail line, following its priority order.
    val (title, detail) = bannerText(connection)
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).zCard(Radius.block, 12.dp)
            .testTag("connection-banner"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // While a connection attempt is under way a spinner replaces the icon; both connecting
        // states count.
        if (connection.status == ConnectionStatus.CONNECTING || connection.status == ConnectionStatus.RECONNECTING) {
            ZSpinner(diameter = 16.dp)
        } else {
            // The warning icon is tinted as a warning only when there is a disconnect reason;
            // otherwise it uses the secondary text colour.
            Icon(
                Icons.Filled.Warning,
                null,
                Modifier.size(18.dp),
                tint = if (connection.reason != null) colors.warning else colors.foreground2,
            )
        }
        // weight(1f) lets the text take the width left between the icon and the action button.
        Column(Modifier.weight(1f).padding(horizontal = 10.dp)) {
            // The host name prefix is used only when there are several hosts, so a single host's
            // banner reads as the bare title.
            Text(
                if (showHostName) "${state.info.name}：$title" else title,
                color = colors.foreground,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // The detail is capped at five lines so long explanations do not push the layout too
            // far.
            detail?.let { Text(it, color = colors.foreground2, fontSize = 12.sp, maxLines = 5) }
        }
        // Pairing failures offer a rescan through repairPairing. Any other case, including a
        // version mismatch, offers reconnect only while the status is DISCONNECTED or IDLE, so no
        // button shows while a connection is being attempted.
        when (connection.reason) {
            DisconnectReason.PAIRING_EXPIRED, DisconnectReason.INVALID_PAIRING ->
                ZButton("重新扫码", small = true, onClick = { model.repairPairing(state.info.id) })
            else -> if (connection.status == ConnectionStatus.DISCONNECTED || connection.status == ConnectionStatus.IDLE) {
                ZButton("重新连接", small = true, onClick = { model.reconnect(state.info.id) }, kind = ZButtonKind.QUIET)
            }
        }
    }
}

/**
 * Picks the banner title and detail in a fixed priority: a disconnect reason first, then
 * relayExpired, then hostSilent, then unreachable, and only then the plain status. For example, a
 * RECONNECTING host with hostSilent set shows the no-response text, not the reconnecting title.
 */
private fun bannerText(state: ConnectionState): Pair<String, String?> {
    // A reason overrides every other flag and the status.
    state.reason?.let {
        // The two pairing reasons get their own text; every other reason is shown as a version
        // mismatch.
        return when (it) {
            DisconnectReason.PAIRING_EXPIRED -> ("配对已失效" to
                "电脑上的手机远控已关闭或重启过，旧二维码已作废。在电脑上重新打开「手机远控」再扫一次。")
            DisconnectReason.INVALID_PAIRING -> ("配对内容无效" to "这个二维码或链接不是 Zenwork 的配对内容。")
            else -> ("版本不兼容" to "手机和电脑上的 Zenwork 版本不匹配，请把两边都更新到最新。")
        }
    }
    // Relay pairing-code expiry is checked before host silence and reachability.
    if (state.relayExpired) return ("不在电脑所在的网络" to
        "中继配对码已过期（8 小时一换，手机离线太久没拿到新的），直连地址在当前网络又到不了。" +
        "配对还有效：回到电脑所在的 WiFi 会自动连上并换好新码。想在外面用，请在电脑的「手机远控」里" +
        "重新扫码，或开启「公网直连」。")
    // hostSilent is checked before unreachable, so a host that is connected but silent never shows
    // the unreachable text.
    if (state.hostSilent) return ("电脑上的 Zenwork 没有响应" to
        "已经连上了，但电脑没有应答。请确认电脑开着、Zenwork 在运行，并且「手机远控」已打开。会自动重试。")
    // Unreachable comes last among the flags, just before the plain status titles.
    if (state.unreachable) return ("当前网络连不上电脑" to
        "电脑的局域网地址在这个网络到不了，中继服务器也连不上（可能被当前网络屏蔽）。" +
        "回到电脑所在的 WiFi、打开 VPN，或在电脑上开启「公网直连」后会自动连上。")
    // The status titles cover every ConnectionStatus value, so this when needs no else branch.
    val title = when (state.status) {
        ConnectionStatus.IDLE -> "未连接"
        ConnectionStatus.CONNECTING -> "正在连接电脑…"
        ConnectionStatus.CONNECTED -> "已连接"
        ConnectionStatus.RECONNECTING -> "连接中断，正在重连…"
        ConnectionStatus.DISCONNECTED -> "已断开"
    }
    // The message comes from the connection state as given.
    val message = state.message
    // An empty message becomes null, so callers draw no detail line and no empty row.
    return title to message?.ifEmpty { null }
}

/**
 * One bottom-bar cell: icon over label, brand-coloured and semibold when active. fillMaxSize
 * inside the weighted slot makes the whole cell tappable.
 */
@Composable
private fun HomeTabItem(label: String, icon: ImageVector, active: Boolean, modifier: Modifier, onClick: () -> Unit) {
    val colors = Z.colors
    val color = if (active) colors.brand else colors.foreground3
    Column(
        modifier = modifier
            .fillMaxSize()
            .clickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = color)
        Text(label, fontSize = 11.sp, fontWeight = if (active) FontWeight.SemiBold else FontWeight.Normal, color = color)
    }
}

// Shows a load chip for each connected host, polls their load every 5 s and
// opens a detail dialog for the chip that was tapped.
@Composable
fun LoadChips(model: AppViewModel) {
    // Chips are emitted straight into the caller's layout, which in HomeHeader is the title
    // column.
    val c = Z.colors
    val hostList by model.hosts.collectAsStateWithLifecycle()
    // Only connected hosts are polled or shown.
    val connected = hostList.filter { it.connection.status == ConnectionStatus.CONNECTED }
    // Latest load per host id, kept only in memory; it starts empty, so chips appear after the
    // first poll answers.
    var loads by remember { mutableStateOf<Map<String, ComputerLoad>>(emptyMap()) }
    // Host id of the chip whose detail dialog is open; null means no dialog.
    var selectedId by remember { mutableStateOf<String?>(null) }

    // Poll the load of every connected host every 5 s.
    LaunchedEffect(connected.map { it.info.id }) {
        // Keyed on the list of connected ids, so the loop restarts when a host connects or
        // disconnects. Each pass replaces the whole map, so a host whose computerLoad returns null
        // drops out until a later pass answers.
        while (isActive) {
            loads = connected.mapNotNull { h -> model.computerLoad(h.info.id)?.let { h.info.id to it } }.toMap()
            // The wait comes after each fetch, so the first load is requested right away.
            delay(5_000)
        }
    }

    // A host without a load entry yet is skipped, so its chip appears only after it has answered
    // once.
    connected.forEach { h ->
        val l = loads[h.info.id] ?: return@forEach
        // Memory ratio is 0 when the total is 0, which avoids dividing by zero.
        val memRatio = if (l.memoryTotal > 0UL) l.memoryUsed.toDouble() / l.memoryTotal.toDouble() else 0.0
        // Warning at 85% CPU or more, or 90% memory or more. For example, 12 GiB used of 16 GiB is
        // 0.75, so it warns only if CPU is at least 85%.
        val warn = l.cpuPercent >= 85f || memRatio >= 0.9
        Row(
            modifier = Modifier.clip(RoundedCornerShape(50)).background(c.sunken)
                .clickable { selectedId = h.info.id }
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .testTag("load-chip"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Default.Computer, null, Modifier.size(14.dp), tint = if (warn) c.warning else c.foreground2)
            Text(
                buildString {
                    // The host name prefix depends on the total host count, so even a single
                    // connected host is named when others are known.
                    if (hostList.size > 1) {
                        append("${h.info.name} · ")
                    }
                    // toInt truncates, so 87.9% shows as "CPU 87%".
                    append("CPU ${l.cpuPercent.toInt()}%")
                    append(" · 内存 ${bytesLabel(l.memoryUsed)}/${bytesLabel(l.memoryTotal)}")
                    // Free disk is appended only when the host reports it.
                    l.diskAvailable?.let { append(" · 磁盘余 ${bytesLabel(it)}") }
                },
                Modifier.padding(start = 6.dp),
                color = if (warn) c.warning else c.foreground2,
                fontSize = 12.sp, fontFamily = FontFamily.Monospace,
                maxLines = 1,
            )
        }
    }

    // Tapping a chip opens the full metric detail for that computer.
    selectedId?.let { id ->
        val l = loads[id] ?: return@let
        // Fallback title when the load carries no host name; an unknown id gives "".
        val name = hostList.firstOrNull { it.info.id == id }?.info?.name.orEmpty()
        AlertDialog(
            onDismissRequest = { selectedId = null },
            confirmButton = { TextButton(onClick = { selectedId = null }) { Text("关闭") } },
            title = { Text(l.hostName ?: name) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Local composable for one label–value row, with the label taking the
                    // remaining width.
                    @Composable
                    fun line(k: String, v: String) {
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                            Text(k, color = c.foreground2, fontSize = 13.sp, modifier = Modifier.weight(1f))
                            Text(v, color = c.foreground, fontSize = 13.sp, fontFamily = FontFamily.Monospace)
                        }
                    }
                    line("CPU", "${l.cpuPercent.toInt()}%（${l.cpuCores} 核）")
                    // One-minute load average with two decimals; the row is left out when the host
                    // does not report it.
                    l.loadAverage?.let { line("1 分钟负载", "%.2f".format(it)) }
                    line("内存", "${bytesLabel(l.memoryUsed)} / ${bytesLabel(l.memoryTotal)}")
                    // The swap row appears only when the host has swap at all.
                    if (l.swapTotal > 0UL) line("交换区", "${bytesLabel(l.swapUsed)} / ${bytesLabel(l.swapTotal)}")
                    // Free disk, followed by " / total" only when the total is known as well.
                    l.diskAvailable?.let { line("磁盘剩余", "${bytesLabel(it)}${if (l.diskTotal != null) " / ${bytesLabel(l.diskTotal!!)}" else ""}") }
                    // Uptime is shown in whole hours below 48 hours and in whole days from there
                    // on. For example, 100000 s is 27 h and shows "27 小时", while 200000 s is 55 h
                    // and shows "2 天".
                    l.uptimeSeconds?.let { s ->
                        val h = s.toLong() / 3600
                        line("已开机", if (h >= 48) "${h / 24} 天" else "$h 小时")
                    }
                    if (l.topProcesses.isNotEmpty()) {
                        // The process section appears only when the host sent at least one
                        // process.
                        Text("最占 CPU 的进程", color = c.foreground2, fontSize = 13.sp, modifier = Modifier.padding(top = 6.dp))
                        // Process names are cut to 22 characters so the name column leaves room
                        // for the figures.
                        l.topProcesses.forEach { p ->
                            line(p.name.take(22), "${p.cpuPercent.toInt()}% · ${bytesLabel(p.memory)}")
                        }
                    }
                }
            },
        )
    }
}

/**
 * Page header: title, then the path and load chips, with the ⋯ menu on the right. The menu and
 * manage flags are held as MutableState objects so they can be handed to
 * HomeHeaderDropdownContent, which can then read and write them as well.
 */
@Composable
fun HomeHeader(model: AppViewModel, title: String) {
    val c = Z.colors
    val menuState = remember { mutableStateOf(false) }
    var showMenu by menuState
    val manageState = remember { mutableStateOf(false) }
    var showManageHosts by manageState
    // Row aligned to Top, so the menu button stays level with the title while chips under the
    // title add height.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The title column takes all remaining width; the chips wrap under the title inside it.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, color = c.foreground, fontSize = 32.sp, fontWeight = FontWeight.Bold)
            PathChips(model)
            LoadChips(model)
        }
        // 顶栏右侧：⋯ MoreHoriz 菜单，可打开 viewer hosts 管理
        Box {
            // 38dp round button; tapping it sets showMenu, which expands the dropdown anchored in
            // the same Box.
            Box(
                modifier = Modifier.size(38.dp).clip(CircleShape)
                    .background(c.card).border(0.5.dp, c.line, CircleShape)
                    .clickable { showMenu = true }
                    .testTag("inbox-menu"),
                contentAlignment = Alignment.Center
            ) { Icon(Icons.Default.MoreHoriz, contentDescription = "更多", tint = c.foreground) }
            // The dropdown is anchored to the enclosing Box, so it opens from the ⋯ button.
            DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                // The entries are built elsewhere from the model and the two state holders;
                // setting manageState to true shows the hosts dialog below.
                HomeHeaderDropdownContent(model, menuState, manageState)
            }
        }
    }
    // The hosts dialog is composed outside the row so it is not clipped by the header layout.
    if (showManageHosts) {
        ManageHostsDialog(model, onDismiss = { showManageHosts = false })
    }
}

// Lists the known hosts and lets the user rename or forget each one.
@Composable
private fun ManageHostsDialog(
    model: AppViewModel,
    onDismiss: () -> Unit,
) {
    // Dialog that lists every known host, connected or not, with rename and forget actions. Each
    // action opens a second dialog on top of this one.
    val c = Z.colors
    val hosts by model.hosts.collectAsStateWithLifecycle()
    // The host being renamed; null means no rename dialog.
    var renaming by remember { mutableStateOf<HostInfo?>(null) }
    // The host awaiting confirmation to be forgotten; null means no confirmation dialog.
    var forgetting by remember { mutableStateOf<HostInfo?>(null) }
    // The main dialog stays open while a rename or forget dialog is shown on top of it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("完成")
            }
        },
        title = { Text("已连接主机") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Hosts are iterated in the order the model's flow gives them.
                hosts.forEach { host ->
                    Row(
                        modifier = Modifier.fillMaxWidth().testTag("managed-host"),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Default.Computer, null, modifier = Modifier.size(20.dp), tint = c.foreground2)
                        Column(modifier = Modifier.weight(1f).padding(horizontal = 10.dp)) {
                            Text(host.info.name, color = c.foreground, fontSize = 15.sp, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            // Connected hosts show their task count; others show the banner title
                            // for their state, such as the pairing-expired title.
                            Text(
                                if (host.connection.status == ConnectionStatus.CONNECTED)
                                    "已连接 · ${host.tasks.size} 个任务"
                                else bannerText(host.connection).first,
                                color = c.foreground3,
                                fontSize = 12.sp,
                                maxLines = 1,
                            )
                        }
                        // Opening rename stores the host's info, which composes the rename dialog
                        // below.
                        IconButton(onClick = { renaming = host.info }) {
                            Icon(Icons.Default.Edit, "重命名「${host.info.name}」", tint = c.foreground2)
                        }
                        IconButton(onClick = { forgetting = host.info }) {
                            Icon(Icons.Default.Delete, "断开并忘记「${host.info.name}」", tint = c.foreground2)
                        }
                    }
                }
            }
        },
    )
    // Rename dialog. Its text state is keyed on info.id, so opening it for another host starts
    // from that host's current name. Save is disabled while the name is blank, and the name is
    // passed to rename untrimmed.
    renaming?.let { info ->
        var name by remember(info.id) { mutableStateOf(info.name) }
        AlertDialog(
            onDismissRequest = { renaming = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        model.rename(info.id, name)
                        renaming = null
                    },
                    enabled = name.isNotBlank(),
                ) {
                    Text("保存")
                }
            },
            dismissButton = {
                TextButton(onClick = { renaming = null }) {
                    Text("取消")
                }
            },
            title = { Text("重命名") },
            text = {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    modifier = Modifier.testTag("host-name"),
                    singleLine = true,
                )
            },
        )
    }
    // Forget confirmation. The state is cleared before forget is called, so the dialog closes
    // whatever the host list does next.
    forgetting?.let { info ->
        AlertDialog(
            onDismissRequest = { forgetting = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        forgetting = null
                        model.forget(info.id)
                    },
                ) {
                    Text("断开并忘记", color = c.danger)
                }
            },
            dismissButton = {
                TextButton(onClick = { forgetting = null }) {
                    Text("取消")
                }
            },
            title = { Text("断开并忘记「${info.name}」？") },
            text = { Text("会移除已保存的这台电脑。该主机丢失的任务请在它重新启动后重新连接。") },
        )
    }
}

/**
 * Card for a task that needs the user. The header opens the task. Below it, the primary pending
 * interaction is answered in place when it has a known kind; otherwise a button opens the task.
 */
@Composable
internal fun AttentionCard(
    model: AppViewModel,
    task: TaskSummary,
    primary: PendingInteractionView?,
    gate: String?,
    onOpen: () -> Unit,
) {
    val c = Z.colors
    // Local type bundling label, icon, colour and detail text for the chosen case.
    data class Kind(val label: String, val icon: ImageVector, val color: Color, val detail: String)
    // Priority: pending permissions, then questions, then liveStatus "error", then a generic
    // waiting case. For example, 2 permissions and 1 question give "要你批准" with the detail "2
    // 个操作等你批准".
    val head = when {
        task.pendingPermissions > 0u -> Kind("要你批准", Icons.Default.PanTool, c.warning, "${task.pendingPermissions} 个操作等你批准")
        task.pendingQuestions > 0u -> Kind("在问你", Icons.Default.QuestionAnswer, c.ask, "有 ${task.pendingQuestions} 个问题要你回答")
        task.liveStatus == "error" -> Kind("出错了", Icons.Default.Warning, c.danger, "任务停在错误上，进去看看原因")
        else -> Kind("等你处理", Icons.Default.PanTool, c.warning, "任务在等你的下一步")
    }
    // Height IntrinsicSize.Min gives the row a definite height equal to its content, so a child
    // that fills the height (such as the accent bar) stretches to the card's full height.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 5.dp).zCard().height(IntrinsicSize.Min).testTag("attention-card"),
    ) {
        AccentBar(head.color)
        Column(Modifier.padding(start = 11.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // ── Header — tapping it opens the task. ──
            Column(
                Modifier.fillMaxWidth().clickable(onClick = onOpen).testTag("task-row"),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(head.icon, null, Modifier.size(14.dp), tint = head.color)
                    Spacer(Modifier.width(4.dp))
                    Text(head.label, color = head.color, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.width(6.dp))
                    // The gate, when present, is appended to the project name after " · ".
                    Text(
                        task.projectName + (gate?.let { " · $it" } ?: ""),
                        color = c.foreground2, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                    // Time since the last activity, from relative().
                    Text(relative(task.lastActivityAt), color = c.foreground3, fontSize = 12.sp)
                    Icon(Icons.Default.ChevronRight, null, Modifier.size(16.dp), tint = c.foreground3)
                }
                // Up to two lines of the title, then an ellipsis.
                Text(task.title, color = c.foreground, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            // ── Inline controls for the pending interaction, or a button that opens the task. ──
            if (primary != null && primary.kind != InteractionKind.OTHER) {
                // The answer callback is remembered per model, task and interaction and resolves
                // through resolveFor with the task's own address, so an answer goes to the right
                // host and task even from the list.
                InteractionBody(
                    primary,
                    remember(model, task, primary) { { id: String, answer: String -> model.resolveFor(task.address, primary, id, answer) } },
                )
            } else {
                // Fallback when there is no answerable interaction: the detail text plus a button
                // that opens the task.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(head.detail, color = c.foreground2, fontSize = 13.sp, modifier = Modifier.weight(1f))
                    ZButton("去处理", kind = ZButtonKind.PRIMARY, onClick = onOpen)
                }
            }
        }
    }
}

/**
 * One card holding a row per task, with thin dividers between rows. Each row's menu can archive
 * the task or pass it to onRequestDelete; the caller decides how deletion is confirmed.
 */
@Composable
internal fun TaskList(
  model: AppViewModel,
  tasks: List<TaskSummary>,
  subtitle: (TaskSummary) -> String,
  onRequestDelete: (TaskSummary) -> Unit
) {
  // The card has no inner padding, so the row backgrounds reach its edges.
  Column(
    Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp)
      .zCard(padding = 0.dp)
  ) {
    // Each row is keyed by the task address, so a row's menu state stays with its task when the
    // list changes.
    tasks.forEachIndexed { index, task ->
      key(task.address) {
        // A divider goes before every row except the first, so there are n−1 dividers for n rows.
        if (index > 0) {
          HorizontalDivider(
            Modifier.padding(start = 14.dp),
            thickness = 0.5.dp,
            color = Z.colors.line
          )
        }
        // Running status comes from the bucket; the subtitle text is computed per task by the
        // caller.
        MenuTaskRow(
          model,
          task,
          task.bucket == TaskBucket.RUNNING,
          subtitle(task),
          { onRequestDelete(task) }
        )
      }
    }
  }
}

/**
 * Task row with a long-press menu. The Box anchors the DropdownMenu to the row and gives it the
 * card background.
 */
@Composable
private fun MenuTaskRow(
  model: AppViewModel,
  task: TaskSummary,
  running: Boolean,
  subtitle: String,
  onDelete: () -> Unit
) {
  val colors = Z.colors
  // Menu visibility, one per row.
  var menu by remember { mutableStateOf(false) }
  Box(
    Modifier
      .fillMaxWidth()
      .background(colors.card)
  ) {
    // A tap pushes the task screen for this address; a long press opens the menu.
    TaskRow(
      task,
      running,
      subtitle,
      { model.push(Screen.Task(task.address)) },
      { menu = true }
    )
    // Row actions: archive always, delete only while the task is not running.
    DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
      // Archive closes the menu first and then calls archive with the whole summary.
      DropdownMenuItem(
        text = { Text("Archive") },
        onClick = {
          menu = false
          model.archive(task)
        },
        leadingIcon = { Icon(Icons.Outlined.Archive, contentDescription = null) }
      )
      // Delete goes through onDelete, so the caller can ask for confirmation; nothing is deleted
      // from here.
      if (!running) {
        DropdownMenuItem(
          text = { Text("Delete", color = colors.danger) },
          onClick = {
            menu = false
            onDelete()
          },
          leadingIcon = { Icon(Icons.Outlined.Delete, contentDescription = null, tint = colors.danger) }
        )
      }
    }
  }
}

// The archived-tasks screen: a top bar and either an empty-state message or a list.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArchivedScreen(model: AppViewModel) {
    // Screen of archived tasks with restore and permanent-delete buttons per row; back pops the
    // screen.
    val colors = Z.colors
    // Kept as State and read through .value at each use.
    val list = model.archived.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        "已归档",
                        color = colors.foreground,
                        style = TextStyle(fontWeight = FontWeight.SemiBold, fontSize = 17.sp),
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { model.pop() }) {
                        Icon(
                            Lucide.ChevronLeft,
                            contentDescription = "返回",
                            tint = colors.foreground,
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
            )
        },
        containerColor = colors.background,
    ) { padding ->
        if (list.value.isEmpty()) {
            Box(
                Modifier
                    .padding(padding)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text("没有已归档的任务", color = colors.foreground2, fontSize = 15.sp)
            }
            // Returns from the Scaffold content after the empty message, so the list below is
            // never built for an empty archive.
            return@Scaffold
        }
        // All rows live in one lazy item, so the whole archive is composed at once inside a single
        // bordered card.
        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .testTag("archived-list"),
            contentPadding = PaddingValues(16.dp),
        ) {
            item {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(Radius.lg))
                        .background(colors.card)
                        .border(1.dp, colors.line, RoundedCornerShape(Radius.lg)),
                ) {
                    // Index is used only to decide whether a gap follows the row.
                    list.value.forEachIndexed { index, task ->
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                task.title,
                                color = colors.foreground2,
                                fontSize = 15.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.weight(1f),
                            )
                            Spacer(Modifier.width(8.dp))
                            // Restore calls unarchive with the task's address.
                            OutlinedButton(
                                enabled = true,
                                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                                onClick = { model.unarchive(task.address) },
                            ) {
                                Text("恢复", color = colors.foreground, fontSize = 13.sp)
                            }
                            Spacer(Modifier.width(4.dp))
                            // Permanent delete calls delete right away; this screen shows no
                            // confirmation.
                            OutlinedButton(
                                enabled = true,
                                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                                border = BorderStroke(1.dp, colors.danger.copy(alpha = 0.4f)),
                                onClick = { model.delete(task.address) },
                            ) {
                                Text("永久删除", color = colors.danger, fontSize = 13.sp)
                            }
                        }
                        // The 1dp gap goes between rows and not after the last one.
                        if (index < list.value.lastIndex) {
                            Spacer(Modifier.height(1.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Task row content: status dot and title, preview, a metadata line, and an activity track while
 * running. The host argument is drawn after a computer icon when non-null; TaskList passes its
 * subtitle text here.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TaskRow(
    summary: TaskSummary,
    running: Boolean,
    host: String?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val colors = Z.colors
    Column(
        Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 14.dp, vertical = 13.dp)
            .testTag("task-row"),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The status dot is only for tasks that are not running; running ones show a spinner
            // in the metadata row instead.
            if (!running) {
                Box(
                    Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(
                            when (summary.liveStatus) {
                                "error" -> colors.danger
                                "completed" -> colors.success
                                else -> colors.foreground3
                            }
                        )
                )
                Spacer(Modifier.width(8.dp))
            }
            Text(
                summary.title,
                Modifier.weight(1f),
                color = colors.foreground,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Relative time since the last activity; a timestamp of zero or less shows nothing.
            Text(relative(summary.lastActivityAt), color = colors.foreground3, fontSize = 12.sp)
        }
        // Preview, when present, takes up to two lines.
        summary.preview?.let {
            Text(text = it, color = colors.foreground2, fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            if (running) {
                // Spinner leads the line while the task is running.
                ZSpinner()
                Text("运行中", color = colors.foreground2, fontSize = 12.sp)
            }
            // An error shows as red text in the metadata row, in addition to the red dot above.
            if (summary.liveStatus == "error") Text("出错", color = colors.danger, fontSize = 12.sp)
            Icon(Icons.Default.Folder, null, modifier = Modifier.size(13.dp), tint = colors.foreground3)
            Text(text = summary.projectName, color = colors.foreground3, fontSize = 12.sp, maxLines = 1)
            host?.let {
                Icon(Icons.Default.Computer, null, modifier = Modifier.size(13.dp), tint = colors.foreground3)
                Text(it, color = colors.foreground3, fontSize = 12.sp, maxLines = 1)
            }
            // Model name in monospace, when the summary has one.
            summary.model?.let {
                Text(
                    text = it,
                    color = colors.foreground3,
                    fontSize = 12.sp,
                    fontFamily = FontFamily.Monospace,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Offline marker is shown last in the metadata line.
            if (summary.offline) Text("离线", color = colors.warning, fontSize = 12.sp)
        }
        if (running) {
            // Activity indicator under the row while the task is running.
            ZActivityTrack(Modifier.padding(top = 4.dp))
        }
    }
}

/**
 * Turns an epoch time in milliseconds into a short relative label. Zero or negative gives "". A
 * future time is clamped to a difference of 0, so it reads "刚刚". Under 1 minute gives "刚刚", under
 * 60 gives minutes, under 24 h gives whole hours, under 48 h gives "昨天", under 7 days gives whole
 * days, and older dates give "M月d日". For example, 90 min gives "1 小时前", 30 h gives "昨天", and 3
 * days gives "3 天前".
 */
fun relative(ms: Double): String {
    if (ms <= 0) return ""
    // The Double is truncated to Long before subtracting; coerceAtLeast(0) absorbs clock skew.
    val delta = (System.currentTimeMillis() - ms.toLong()).coerceAtLeast(0)
    val min = delta / 60_000
    return when {
        min < 1 -> "刚刚"
        min < 60 -> "${min} 分钟前"
        min < 60 * 24 -> "${min / 60} 小时前"
        // Anything from 24 h up to just under 48 h is "昨天", whatever the calendar day.
        min < 60 * 48 -> "昨天"
        min < 60 * 24 * 7 -> "${min / (60 * 24)} 天前"
        else -> SimpleDateFormat("M月d日", Locale.CHINA).format(Date(ms.toLong()))
    }
}

/**
 * The new-task sheet: project · where · who · which model, then a single Start button.
 * The host is recommended by the core from each host's live connection and load; the
 * user may pick another one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NewTaskSheet(
    model: AppViewModel,
    onDismiss: () -> Unit,
    onCreated: (TaskAddress) -> Unit,
) {
    // The sheet rebuilds its choices from the live host list on every recomposition. The project
    // decides the candidate checkouts, the host pick or recommendation decides the place, and the
    // place decides which heads and models are offered.
    val colors = Z.colors
    // Kept as a State object so the computer chips can read the same host list through it.
    val hostsState = model.hosts.collectAsStateWithLifecycle()
    val hosts by hostsState
    // Every computer's workspaces with their computer, as workspacesFlow pairs them.
    val workspaces = remember(hosts) { hosts.flatMap { state -> state.workspaces.map { HostWorkspace(state.info, it) } } }

    // Workspaces grouped by project, whichever machine has the checkout.
    val projects = workspaces.groupBy { uniffi.zenwork_mobile_core.projectGroupKey(it.workspace.name) }
    // Initial project: the first one with any online checkout, else the first project, or null
    // when there are no workspaces. It is remembered without keys, so it stays selected as hosts
    // update.
    var project by remember {
        mutableStateOf(projects.entries.firstOrNull { (_, ws) -> ws.any { it.workspace.online } }?.key ?: projects.keys.firstOrNull())
    }
    // Candidates: this project's checkouts across hosts.
    val candidates = projects[project].orEmpty()
    // The user's explicit host pick; null until they tap one, so the recommendation can move with
    // the project.
    val pickedHostState = remember(project) { mutableStateOf<String?>(null) }
    // Reset to null whenever the project changes, because its state is remembered with project as
    // the key.
    val pickedHost by pickedHostState
    // The core recommends from live signals: connection state and running / needs-attention task counts.
    val hostLoads = candidates.map { ws ->
        val live = hosts.firstOrNull { it.info.id == ws.host.id }
        // A host missing from the live list counts as offline with zero running and waiting tasks;
        // online also needs the workspace itself to be online.
        uniffi.zenwork_mobile_core.HostLoad(
            hostId = ws.host.id,
            online = live?.connection?.status ==
                uniffi.zenwork_mobile_core.ConnectionStatus.CONNECTED && ws.workspace.online,
            running = live?.tasks?.count { it.bucket == uniffi.zenwork_mobile_core.TaskBucket.RUNNING }?.toUInt() ?: 0u,
            waiting = live?.tasks?.count { it.bucket == uniffi.zenwork_mobile_core.TaskBucket.NEEDS_ATTENTION }?.toUInt() ?: 0u,
        )
    }
    // The recommendation is recomputed on every composition from the current loads.
    val recommended = uniffi.zenwork_mobile_core.recommendHost(hostLoads)
    // Chosen place: the host the user tapped, else the recommended one, else the first candidate.
    // It is null only when the project has no candidates.
    val ws = candidates.firstOrNull { it.host.id == (pickedHost ?: recommended) }
        ?: candidates.firstOrNull()
    // Prompt text; it survives project and host changes but not closing the sheet.
    var text by remember { mutableStateOf("") }
    // Text shared to the app while no task is open becomes the prompt.
    val shared by model.sharedDraft.collectAsStateWithLifecycle()
    // Shared text replaces the prompt only when it is not blank; shared images are ignored here.
    // The flow is set back to null so the share is applied once.
    LaunchedEffect(shared) {
        shared?.let { (sharedText, _) ->
            if (sharedText.isNotBlank()) text = sharedText
            model.sharedDraft.value = null
        }
    }
    // True between pressing Start and the createTask callback; it blocks a second submit.
    var busy by remember { mutableStateOf(false) }

    // Options for the chosen place: the heads it can run and its model routes, fetched from the host.
    var opts by remember { mutableStateOf<uniffi.zenwork_mobile_core.NewTaskOptions?>(null) }
    // Selected head id, "zenwork" or "claude".
    var head by remember { mutableStateOf("zenwork") }          // "zenwork" | "claude"
    // null = the desktop's preferred default.
    var pickedModel by remember { mutableStateOf<uniffi.zenwork_mobile_core.ModelOption?>(null) }
    // "default" is a sentinel. On submit it becomes a null headModel, so no model is pinned.
    var pickedClaudeModel by remember { mutableStateOf("default") }
    // Fresh options per place: fetched whenever the chosen host or workspace changes.
    LaunchedEffect(ws?.host?.id, ws?.workspace) {
        // Without a place the previous options stay as they are.
        if (ws == null) return@LaunchedEffect
        // Options are cleared first, so while the new place loads, the claude choice and the old
        // model list are hidden instead of showing the previous place's data.
        opts = null
        // The fetch runs in the effect's coroutine; a change of host or workspace cancels it and
        // starts again.
        opts = model.newTaskOptions(ws.host.id, ws.workspace)
        // A head the host can't serve must fall back, never sit selected-but-unlaunchable.
        if (opts?.heads.orEmpty().none { it.head == head && it.available }) head = "zenwork"
        // A model pick is only kept if this place's model list still has it.
        pickedModel?.let { p ->
            if (opts?.models.orEmpty().none { it.providerId == p.providerId && it.modelId == p.modelId }) {
                // A model pick that the new place does not offer is dropped, so the label goes
                // back to the host default.
                pickedModel = null
            }
        }
    }
    // Copied to a local val so the null checks below can smart-cast it.
    val openOptions = opts
    // The claude entry of the options, or null. Null hides the head choice and forces the provider
    // model list below.
    val claudeOpts = openOptions?.heads?.firstOrNull { it.head == "claude" }

    // Sheet content scrolls and is padded for the keyboard so the Start button stays reachable
    // while typing.
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = colors.background) {
        Column(
            Modifier.padding(16.dp).navigationBarsPadding().imePadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("新建任务", fontSize = 17.sp, fontWeight = FontWeight.SemiBold, color = colors.foreground)

            Text("要做什么", fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = colors.foreground2)
            // At least three lines tall; the test tag is used by UI tests.
            OutlinedTextField(
                value = text, onValueChange = { text = it },
                modifier = Modifier.fillMaxWidth().testTag("new-task-text"),
                placeholder = { Text("") },
                minLines = 3,
            )

            // Project list, one row per project.
            Text("在哪个项目", fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = colors.foreground2)
            // One card with a row per project and indented dividers between rows.
            Column(Modifier.fillMaxWidth().zCard(padding = 0.dp), Arrangement.Top, Alignment.Start) {
                // Tapping a project sets project, which resets the host pick and changes the
                // candidates and the place.
                projects.entries.forEachIndexed { i, (name, group) ->
                    if (i > 0)
                        androidx.compose.material3.HorizontalDivider(
                            modifier = Modifier.padding(start = 48.dp),
                            thickness = 0.5.dp, color = colors.line,
                        )
                    ProjectRow(group, selected = project == name, onClick = { project = name })
                }
            }

            // Where — only when there is more than one host to choose from.
            if (candidates.size > 1) {
                // The computer picker appears only when more than one host has a checkout of this
                // project.
                Text("在哪台电脑", fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = colors.foreground2)
                androidx.compose.foundation.lazy.LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Chips are keyed by host id. Each chip gets the candidates, the shared host
                    // state, the chosen place and the pick state it writes when tapped.
                    items(candidates.size, key = { candidates[it].host.id }) { i ->
                        NewTaskSheetItemContent(candidates, hostsState, ws, pickedHostState).invoke(this, i)
                    }
                }
            }

            // Who — the head. Shown only once the options list a claude head.
            if (claudeOpts != null) {
                Text("谁来执行", fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = colors.foreground2)
                // Side by side, so both choices are visible up front.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The built-in head is always enabled.
                    HeadChoice(
                        title = "Zenwork", subtitle = "内置 Agent", selected = head == "zenwork",
                        enabled = true,
                        modifier = Modifier.weight(1f).testTag("head-zenwork"),
                        onClick = { head = "zenwork" },
                    )
                    // The claude choice can be seen but not tapped when the host reports it as
                    // unavailable.
                    HeadChoice(
                        title = "Claude Code",
                        subtitle = if (claudeOpts.available) "电脑上的 claude 命令行" else "电脑上没装 claude",
                        selected = head == "claude",
                        enabled = claudeOpts.available,
                        modifier = Modifier.weight(1f).testTag("head-claude"),
                        onClick = { head = "claude" },
                    )
                }
            }

            // Which model — each head's own list: claude's models, or the host's model routes.
            Text("用哪个模型", fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = colors.foreground2)
            // The claude model list applies only while that head is selected and its options are
            // loaded.
            if (head == "claude" && claudeOpts != null) {
                // Description of the picked claude model, if the list has an entry with that id;
                // "default" without such an entry shows just its id.
                val desc = claudeOpts.models.firstOrNull { it.id == pickedClaudeModel }?.description
                ModelPicker(
                    selected = pickedClaudeModel + desc?.let { "  ·  $it" }.orEmpty(),
                    entries = claudeOpts.models.map { it.id + (it.description?.let { d -> "  ·  $d" }.orEmpty()) },
                    onPick = { i -> pickedClaudeModel = claudeOpts.models[i].id },
                )
            } else {
                // The host's provider models, or an empty list while options load, which disables
                // the picker.
                val providerModels = opts?.models.orEmpty()
                // Without a pick, the label names the host's own preferred default.
                val preferred = providerModels.firstOrNull {
                    // The host's preferred model is found by matching both provider id and model
                    // id.
                    it.providerId == opts?.preferredProviderId && it.modelId == opts?.preferredModelId
                }
                // Label priority: the picked model's name, then the host's preferred model marked
                // as the computer default, then a generic default label.
                val label = pickedModel?.name ?: preferred?.let { "${it.name}（电脑默认）" } ?: "电脑默认模型"
                ModelPicker(
                    selected = label,
                    entries = providerModels.map { "${it.name}  ·  ${it.providerName}" },
                    onPick = { i -> pickedModel = providerModels[i] },
                )
            }

            // Enabled only with a place, non-blank text and no create in flight. The callback
            // clears busy and navigates only when an address came back; on null the sheet stays
            // open with the text kept.
            ZButton(
                text = if (busy) "正在创建…" else "开始",
                modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp).testTag("create-task"),
                enabled = ws != null && text.isNotBlank() && !busy,
                onClick = {
                    val target = ws ?: return@ZButton
                    busy = true
                    val config =
                        if (head == "claude") {
                            // This config sets only the head and the claude model pin. Provider
                            // and model picks do not apply to the claude head.
                            uniffi.zenwork_mobile_core.NewTaskConfig(
                                head = "claude",
                                // "default" sends no model pin.
                                headModel = pickedClaudeModel.takeIf { it != "default" },
                            )
                        } else {
                            // A null provider and model leave the choice to the host's default.
                            uniffi.zenwork_mobile_core.NewTaskConfig(
                                providerId = pickedModel?.providerId, modelId = pickedModel?.modelId,
                            )
                        }
                    model.createTask(target.host.id, target.workspace, text, config) { address ->
                        busy = false
                        // onCreated receives the new address; TasksTab closes the sheet and pushes
                        // the task screen.
                        if (address != null) onCreated(address)
                    }
                },
            )
        }
    }
}

/** A selectable card with a title and a one-line subtitle; dimmed when not enabled. */
@Composable
private fun HeadChoice(
    title: String,
    subtitle: String,
    selected: Boolean,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Card used for the head choices. The selection shows as the accent background and a thicker
    // brand border.
    val c = Z.colors
    val shape = RoundedCornerShape(Radius.block)
    // When disabled the card cannot be tapped and its text turns the muted colour, but a selected
    // look is still drawn if selected is true.
    Column(
        modifier = modifier
            .clip(shape)
            .background(if (selected) c.accent else c.card)
            .border((if (selected) 1.5 else 0.5).dp, if (selected) c.brand else c.line, shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(title, color = if (enabled) c.foreground else c.foreground3, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text(subtitle, color = if (enabled) c.foreground2 else c.foreground3, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

// Card-style row that shows the selected model name and, when there are entries,
// opens a dropdown menu of them.
@Composable
private fun ModelPicker(selected: String, entries: List<String>, onPick: (Int) -> Unit) {
    // Card that shows the current choice and opens a list of entries; onPick receives the index
    // into entries, and callers map it back to their own list in the same order.
    val c = Z.colors
    // Open flag for the dropdown.
    var open by remember { mutableStateOf(false) }
    Box {
        // Not clickable with no entries; the chevron is hidden in that case as well.
        Row(
            modifier = Modifier.fillMaxWidth().zCard(Radius.block, padding = 12.dp)
                .clickable(enabled = entries.isNotEmpty()) { open = true }
                .testTag("model-picker"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Default.AutoAwesome, null, tint = c.foreground2, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(10.dp))
            // One line with an ellipsis, so long model names and descriptions do not grow the
            // card.
            Text(selected, color = c.foreground, fontSize = 15.sp, modifier = Modifier.weight(1f), maxLines = 1, softWrap = false, overflow = TextOverflow.Ellipsis)
            if (entries.isNotEmpty()) Icon(Icons.Default.ExpandMore, null, tint = c.foreground3)
        }
        // Each item closes the menu before passing its index to onPick.
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            entries.forEachIndexed { i, name ->
                DropdownMenuItem(text = { ModelPickerEntryLabel(name)() }, onClick = { open = false; onPick(i) })
            }
        }
    }
}

// One clickable project row: a folder icon, the workspace name, a path or host list,
// an offline label, and a selection mark.
@Composable
private fun ProjectRow(list: List<HostWorkspace>, selected: Boolean, onClick: () -> Unit) {
  // Row for one project: its first checkout supplies the name; the rest of the group decides the
  // subtitle and the offline mark.
  val c = Z.colors
  // Groups from groupBy always hold at least one element, so first() has a value.
  val s = list.first()
  Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 11.dp), verticalAlignment = Alignment.CenterVertically) {
    Icon(Icons.Filled.Folder, null, Modifier.size(22.dp), tint = if (selected) c.brand else c.foreground2)
    Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
      Text(s.workspace.name, color = c.foreground, fontSize = 15.sp, fontWeight = FontWeight.Medium)
      // With several checkouts the subtitle lists their host names; with one it shows the
      // workspace path, cut at the start so the end of the path stays visible.
      Text(
        if (list.size > 1) list.joinToString(" · ") { it.host.name } else s.workspace.workspacePath,
        color = c.foreground3, fontSize = 12.sp,
        fontFamily = if (list.size > 1) FontFamily.Default else FontFamily.Monospace, maxLines = 1, overflow = TextOverflow.StartEllipsis,
      )
    }
    // Offline only when no host has this workspace online
    if (list.none { it.workspace.online }) {
      // Shown only when none of this project's checkouts is online.
      Text("离线", color = c.warning, fontSize = 12.sp, modifier = Modifier.padding(end = 8.dp))
    }
    // A check mark for the selected project, a chevron for the others.
    Icon(if (selected) Icons.Filled.Check else Icons.Filled.ChevronRight, null, tint = if (selected) c.brand else c.foreground3)
  }
}

// This file shows part of the top-level functions in ScreensKt. It holds the link
// detail dialog and the connection banner, which lists the hosts that are not connected.
@Composable
private fun LinkDetailDialog(hostName: String?, path: ConnectionPath, stats: LinkStats?, onDismiss: () -> Unit) {
    // Dialog with the path description, latency, current rates and totals for one link.
    val colors = Z.colors
    // Null until the first round-trip measurement.
    val rtt = stats?.rttMs
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("关闭") } },
        title = { Text(if (hostName != null) "$hostName 的连接" else "连接详情") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Uses the route from the stats, so without stats it falls back to the generic
                // description of the path.
                Text(pathDescription(path, stats?.route), color = colors.foreground, fontSize = 14.sp)
                // Local composable for one label–value row.
                @Composable
                fun line(label: String, value: String) = Row(Modifier.fillMaxWidth()) {
                    Text(label, Modifier.weight(1f), color = colors.foreground2, fontSize = 14.sp)
                    Text(value, color = colors.foreground, fontSize = 14.sp, fontFamily = FontFamily.Monospace)
                }
                // A missing round-trip time reads "测量中" instead of a number.
                line("延迟", if (rtt == null) "测量中" else "$rtt ms")
                // Missing stats show as 0, which formatBytes prints as "0B".
                line("下行", "${formatBytes(stats?.downBps ?: 0u)}/s")
                line("上行", "${formatBytes(stats?.upBps ?: 0u)}/s")
                line("累计下行", formatBytes(stats?.downTotal ?: 0u))
                line("累计上行", formatBytes(stats?.upTotal ?: 0u))
                Text("延迟是手机到电脑的往返时间；流量从连上这台电脑开始累计。", color = colors.foreground3, fontSize = 12.sp)
                // 直连且路由为非局域网的 IPv6 时，提示流量可能其实没有出局域网。
                val route = stats?.route
                // The IPv6 note shows only for DIRECT links whose route is known, is not LAN, and
                // uses IPv6.
                if (path == ConnectionPath.DIRECT && route != null && !route.lan && route.ipv6) {
                    Text(
                        "手机和电脑在同一个 Wi-Fi 时，用电脑的公网 IPv6 地址连上也显示为公网直连，流量其实没有出局域网。",
                        color = colors.foreground3, fontSize = 12.sp,
                    )
                }
            }
        },
    )
}

/** 为每台未连接的主机显示一条横幅。 */
@Composable
fun ConnectionBanner(model: AppViewModel) {
    // A banner for each host that is not connected; connected hosts get none.
    val hosts by model.hosts.collectAsStateWithLifecycle()
    // Keyed by host id so each banner's state stays with its host. The host name prefix is used
    // when more than one host is known.
    hosts
        .filter { it.connection.status != ConnectionStatus.CONNECTED }
        .forEach { key(it.info.id) { HostBanner(model, it, hosts.size > 1) } }
}

/** A list section's title, with the number of its entries beside it. */
@Composable
fun SectionHeader(title: String, count: Int) {
    // Count in a smaller, muted text right after the title.
    val c = Z.colors
    Row(
        Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 14.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, color = c.foreground, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.width(6.dp))
        Text(count.toString(), color = c.foreground3, fontSize = 13.sp)
    }
}

/** The host list that the new-task sheet's computer chips read. */
internal fun newTaskSheetHosts(state: State<List<HostState>>): List<HostState> {
    // Returns the State's current value; reading it inside a composition subscribes the reader to
    // changes.
    return state.value
}

/** A tapped computer chip of the new-task sheet becomes the picked host. */
internal fun pickNewTaskSheetHost(state: MutableState<String?>, value: String?) {
    // Writing the state recomposes everything that reads the pick, including the chosen place in
    // NewTaskSheet.
    state.value = value
}

/**
 * The tasks tab: the home header, a banner per computer that is not connected, search, project
 * chips and the arrange chips, then the tasks of every connected computer. By status, the tasks
 * waiting for an answer come first, each answered in place, then the running ones and the recent
 * ones; by project or by computer, one group each, its waiting tasks first. A task row's menu
 * archives it or asks to delete it; the button at the bottom right opens the new-task sheet.
 */
@Composable
fun TasksTab(model: AppViewModel) {
    val colors = Z.colors
    // Kept as State so the project chips row can read the full task list through it.
    val tasks = model.tasks.collectAsStateWithLifecycle()
    // Pending interactions that the attention cards answer in place.
    val attention = model.attention.collectAsStateWithLifecycle()
    val hosts by model.hosts.collectAsStateWithLifecycle()
    val workspaces by model.workspaces.collectAsStateWithLifecycle()
    // Search text, saved across configuration changes.
    val query = rememberSaveable { mutableStateOf("") }
    // A null project means every project.
    val project = rememberSaveable { mutableStateOf<String?>(null) }
    // The task whose delete confirmation is open; list items set it, and the dialog at the end
    // reads it.
    val deleting = remember { mutableStateOf<TaskSummary?>(null) }
    // Whether the new-task sheet is showing.
    var newTask by remember { mutableStateOf(false) }
    // A zenwork://new-task link, or a share with no task open, asks for the sheet.
    val newTaskRequested by model.newTaskRequested.collectAsStateWithLifecycle()
    // A request opens the sheet and writes the flow back to false, so it is handled once.
    LaunchedEffect(newTaskRequested) {
        if (newTaskRequested) {
            newTask = true
            model.newTaskRequested.value = false
        }
    }
    // Several hosts enable grouping by computer and host names in rows.
    val multi = hosts.size > 1
    // Saved arrangement mode.
    val arrange = rememberSaveable { mutableStateOf(Arrange.STATUS) }
    // Grouping by host makes no sense with one host, so the mode drops back to STATUS during
    // composition.
    if (!multi && arrange.value == Arrange.HOST) arrange.value = Arrange.STATUS
    // Name of the host that owns a task, or "" when the address matches no host.
    val hostName = { task: TaskSummary -> model.hostOf(task.address)?.name.orEmpty() }

    // Both conditions must hold: the project filter needs an exact name match, and the search
    // matches the title or project name ignoring case.
    val search = query.value
    // For example, the query "api" keeps a task titled "Fix API auth" or one in the project
    // "api-server", but only if it also passes the project filter.
    val rows = tasks.value.filter { task ->
        (project.value == null || task.projectName == project.value) &&
            (search.isEmpty() ||
                task.title.contains(search, ignoreCase = true) ||
                task.projectName.contains(search, ignoreCase = true))
    }
    // 每个仓库的任务数，按全部任务统计，不受筛选影响
    val byProject = tasks.value.groupingBy { it.projectName }.eachCount()
    // Lazy-list key per task id; the items lambda gets an Any, which is cast back to TaskSummary.
    val taskKey = { item: Any -> (item as TaskSummary).address.taskId }

    // Box so the floating button can sit over the list.
    Box(Modifier.fillMaxSize()) {
        // The status bar inset is applied to the list itself, so the header scrolls with it.
        LazyColumn(Modifier.fillMaxSize().statusBarsPadding().testTag("tasks-list")) {
            item { TasksTabHeaderItem(model)(this) }
            item { ConnectionBannerItem(model)(this) }
            // Search field bound to the saved query.
            item { TasksTabSearchItem(colors, query) }
            // The chips appear only when there is at least one task; counts come from all tasks,
            // not the filtered rows.
            if (byProject.isNotEmpty()) item { ProjectChipsRow(tasks, byProject, project) }
            item { ArrangeChipsItem(multi, arrange)(this) }
            // One message covers both an empty task list and a filter that matched nothing.
            if (rows.isEmpty()) {
                item { EmptyTasksMessage(colors, query) }
            } else if (arrange.value == Arrange.STATUS) {
                // Each bucket is filtered from the same rows, so a task appears in exactly one
                // section.
                val needs = rows.filter { it.bucket == TaskBucket.NEEDS_ATTENTION }
                val running = rows.filter { it.bucket == TaskBucket.RUNNING }
                val recent = rows.filter { it.bucket == TaskBucket.RECENT }
                if (needs.isNotEmpty()) {
                    item { NeedsSectionItem(needs)(this) }
                    // Attention cards are separate lazy items keyed by task id, so each card keeps
                    // its state when others come or go.
                    items(needs.size, key = TasksTabItemKey(taskKey, needs)) { i ->
                        TaskAttentionItem(needs, model, hostName, attention)(this, i)
                    }
                }
                if (running.isNotEmpty()) {
                    item { RunningHeaderItem(running)(this) }
                    // Running tasks are rendered in a single lazy item as one card.
                    item { RunningListItem(model, running, hostName, deleting)(this) }
                }
                if (recent.isNotEmpty()) {
                    item { GroupHeaderItem("最近", recent)(this) }
                    item { RecentListItem(model, recent, hostName, deleting)(this) }
                }
            } else {
                // Groups by project or by host name. groupBy keeps the order of first appearance
                // in rows, so groups follow the rows' order.
                val groups = rows.groupBy { if (arrange.value == Arrange.PROJECT) it.projectName else hostName(it) }
                groups.forEach { (title, group) ->
                    val needs = group.filter { it.bucket == TaskBucket.NEEDS_ATTENTION }
                    // Everything that is not waiting for an answer goes into one card after the
                    // group's attention cards.
                    val rest = group.filter { it.bucket != TaskBucket.NEEDS_ATTENTION }
                    item { GroupHeaderItem(title, group)(this) }
                    items(
                        needs.size,
                        key = TasksTabItemKey(taskKey, needs),
                        contentType = TasksTabItemContentType(TasksTabNoContentType, needs),
                    ) { i -> TasksTabItemContentLambda(needs, model, hostName, attention)(this, i) }
                    // The rest card is added only when the group has such tasks.
                    if (rest.isNotEmpty()) item { GroupedSectionsItem(needs, model, rest, hostName, deleting)(this) }
                }
            }
        }

        // 右下 FAB：新建任务；没有工作区时置灰且不可点。
        val canCreate = workspaces.isNotEmpty()
        // Without any workspace the button is drawn at 45% alpha and does not react to taps.
        Box(
            Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 18.dp, bottom = 18.dp)
                .size(56.dp)
                .clip(CircleShape)
                .background(if (workspaces.isEmpty()) colors.primary.copy(alpha = 0.45f) else colors.primary)
                .clickable(canCreate) { newTask = true }
                .testTag("new-task-button"),
            contentAlignment = Alignment.Center,
        ) {
            // Add icon in the on-primary colour over the primary background.
            Icon(Icons.Default.Add, contentDescription = "新建任务", modifier = Modifier.size(26.dp), tint = colors.onPrimary,)
        }
    }

    // After a task is created, the sheet closes and the new task's screen is pushed.
    if (newTask) {
        NewTaskSheet(
            model = model,
            onDismiss = { newTask = false },
            onCreated = { address ->
                newTask = false
                model.push(Screen.Task(address))
            },
        )
    }

    // 删除确认
    deleting.value?.let { target ->
        AlertDialog(
            onDismissRequest = { deleting.value = null },
            confirmButton = {
                TextButton(onClick = {
                    deleting.value = null
                    model.delete(target.address)
                }) { DeleteButtonLabel(colors)(this) }
            },
            dismissButton = {
                TextButton(onClick = { deleting.value = null }) { Text("取消") }
            },
            title = { Text("删除任务？") },
            text = { Text("「${target.title}」会从电脑和手机上一起删除，不能恢复。") },
        )
    }
}

// Label for a task phase; unknown phases render nothing.
@Composable
private fun PhaseLabel(s: String) {
    // Short label for a conversation phase under the task title; any phase string not listed draws
    // nothing.
    val c = Z.colors
    // "prewarming" is shown the same as "running".
    when (s) {
        "prewarming", "running" -> Row(verticalAlignment = Alignment.CenterVertically) {
            ZSpinner(10.dp); Spacer(Modifier.width(4.dp))
            Text("运行中", color = c.brand, fontSize = 11.sp)
        }
        "completedSuccess" -> Text("已完成", color = c.success, fontSize = 11.sp)
        "completedInterrupted" -> Text("已停止", color = c.foreground2, fontSize = 11.sp)
        "error" -> Text("出错", color = c.danger, fontSize = 11.sp)
        else -> {}
    }
}

// The model picker: a pill that opens a dropdown listing models grouped by provider,
// followed by the thought-level choices.
@Composable
fun ModelMenu(model: AppViewModel, config: SessionConfigView) {
    // The Claude head has its own model picker.
    if (config.head == "claude") {
        // Claude sessions get their own picker, and nothing below runs for them.
        ClaudeModelMenu(model, config)
        return
    }
    val models by model.models.collectAsStateWithLifecycle()
    var open by remember { mutableStateOf(false) }
    // Entry matching both provider and model of the session; label falls back to the raw model id,
    // then to "模型".
    val head = models.firstOrNull { it.providerId == config.provider && it.modelId == config.model }
    var label = head?.name ?: config.model ?: "模型"
    val th = config.thought
    // A thought level is added after " · ", for example a model named X with thought "high" reads
    // "X · high".
    if (!th.isNullOrEmpty()) label = "$label · $th"
    Box {
        ComposerPill(
            label,
            Icons.Default.Memory,
            Modifier.clickable { open = true }.testTag("model-menu"),
        )
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            // toSortedMap orders provider names by natural String order, so the groups come out
            // alphabetical.
            val byProvider = models.groupBy { it.providerName }.toSortedMap()
            for ((prov, items) in byProvider) {
                Text(
                    prov,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    color = Z.colors.foreground3,
                    fontSize = 12.sp,
                )
                for (m in items) {
                    // A check needs both provider and model to match; the same model id under
                    // another provider is not checked.
                    val chosen = m.providerId == config.provider && m.modelId == config.model
                    DropdownMenuItem(
                        text = { Text(m.name) },
                        trailingIcon = {
                            if (chosen) {
                                Icon(Icons.Default.Check, null, modifier = Modifier.size(14.dp))
                            }
                        },
                        onClick = { open = false; model.switchModel(m) },
                    )
                }
            }
            // Only shown when the model exposes thought tiers; "" stands for the default.
            if (config.thoughtLevels.isNotEmpty()) {
                HorizontalDivider()
                Text(
                    "思考强度",
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    color = Z.colors.foreground3,
                    fontSize = 12.sp,
                )
                // "" is prepended as the default choice. A null session thought is treated as "",
                // so the default is checked when no level is set, and switchThought receives ""
                // for it.
                for (t in listOf("") + config.thoughtLevels) {
                    DropdownMenuItem(
                        text = { Text(if (t.isEmpty()) "默认" else t) },
                        trailingIcon = {
                            if ((config.thought ?: "") == t) {
                                Icon(Icons.Default.Check, null, modifier = Modifier.size(14.dp))
                            }
                        },
                        onClick = { open = false; model.switchThought(t, config) },
                    )
                }
            }
        }
    }
}

// The Claude model picker: a pill that opens a dropdown listing the available head models.
@Composable
private fun ClaudeModelMenu(model: AppViewModel, view: SessionConfigView) {
    // Head models as the model exposes them; empty until loaded.
    val options by model.headModels.collectAsStateWithLifecycle()
    var expanded by remember { mutableStateOf(false) }

    // Loads the list once each time the menu enters composition.
    LaunchedEffect(Unit) { model.loadHeadModels() }
    // A session with no pinned model is shown and compared as "default".
    val current = view.headModel ?: "default"
    Box {
        // The pill cannot be tapped until at least one option has loaded.
        ComposerPill(
            "Claude · $current",
            Icons.Default.Memory,
            Modifier
                .clickable(enabled = options.isNotEmpty()) { expanded = true }
                .testTag("model-menu"),
        )
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            Text(
                "Claude Code 的模型",
                color = Z.colors.foreground3,
                fontSize = 12.sp,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            )
            // One item per option; the label and the trailing detail come from helpers given the
            // option and the current id.
            for (option in options) {
                DropdownMenuItem(
                    text = { ModelOptionLabel(option) },
                    onClick = {
                        expanded = false
                        // Only switch when a different model than the current one is picked.
                        if (option.id != current) model.switchHeadModel(option.id)
                    },
                    trailingIcon = { ModelOptionDetail(option, current) },
                )
            }
        }
    }
}

/**
 * The mode menu: a pill showing the current mode that opens a dropdown of
 * the available modes. Picking a mode calls back into
 * [AppViewModel.switchMode].
 */
@Composable
fun ModeMenu(model: AppViewModel, mode: SessionConfigView) {
    // Open flag for the mode dropdown.
    var menuOpen by remember { mutableStateOf(false) }
    // A `claude` session lists the claude permission modes and highlights the
    // one given by [SessionConfigView.headPermission]; other heads use the
    // Build/Plan toggle, falling back to the saved mode or "build".
    val claudeSession = mode.head == "claude"
    val currentId = if (claudeSession) {
        // For example, headPermission "acceptEdits" highlights the "edit" entry; null or any
        // unlisted value highlights "build".
        when (mode.headPermission) {
            "plan" -> "plan"
            "acceptEdits" -> "edit"
            "bypassPermissions" -> "yolo"
            else -> "build"
        }
    } else {
        // planEnabled wins over the saved mode, so a session in plan mode shows "plan" whatever
        // mode holds.
        when {
            mode.planEnabled -> "plan"
            else -> mode.mode ?: "build"
        }
    }
    val options = if (claudeSession) CLAUDE_MODES else MODES
    // An id not in the list falls back to the first option, the "build" entry in both lists.
    val current = options.firstOrNull { it.id == currentId } ?: options.first()
    Box(contentAlignment = Alignment.TopStart) {
        ComposerPill(
            current.title,
            current.icon,
            Modifier.clickable { menuOpen = true }.testTag("mode-menu"),
        )
        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
            // Both lists share the ids, so switchMode always receives one of "build", "edit",
            // "plan" or "yolo", whatever the head.
            for (option in options) {
                DropdownMenuItem(
                    text = {
                        Column {
                            Text(option.title, color = Z.colors.foreground2)
                            Text(
                                option.detail,
                                color = Z.colors.foreground3,
                                fontSize = 11.sp,
                            )
                        }
                    },
                    leadingIcon = {
                        if (option.id == currentId) {
                            // The check sits in the leading slot of the current option only.
                            Icon(Icons.Default.Check, "Selected", tint = Z.colors.primary)
                        }
                    },
                    onClick = {
                        menuOpen = false
                        model.switchMode(option.id)
                    },
                )
            }
        }
    }
}

/**
 * The pill used as [ModeMenu]'s trigger -- an icon plus a small one-line
 * label at a fixed 28dp height. No chevron.
 */
@Composable
private fun ComposerPill(
    title: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
) {
    // ModelMenu and ClaudeModelMenu use this pill as well; the caller's modifier comes first so
    // its click handler covers the whole pill.
    val colors = Z.colors
    Row(
        modifier
            .height(28.dp)
            .clip(RoundedCornerShape(50))
            .background(colors.sunken)
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            icon,
            contentDescription = null,
            tint = colors.foreground2,
            modifier = Modifier.size(13.dp),
        )
        Spacer(Modifier.width(4.dp))
        Text(title, color = colors.foreground2, fontSize = 12.sp, maxLines = 1)
    }
}

// Lays out one conversation turn: user text, steps, assistant text and the file-change button.
@Composable
fun TurnSection(view: TurnView, onFileChangesClick: () -> Unit) {
    // Parts are stacked 12dp apart, and each one is left out when it has nothing to show.
    val c = Z.colors
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // A null or empty user text means no bubble, for example in a turn with no user text.
        view.userText?.takeIf { it.isNotEmpty() }?.let { text ->
            // User bubble, right-aligned, with a tighter bottom-end corner.
            Box(
                modifier = Modifier.fillMaxWidth().padding(start = 48.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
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

        // The steps card only exists when the turn has steps.
        if (view.steps.isNotEmpty()) StepsCard(view.steps, view.stepCounts)

        if (view.assistantText.isNotEmpty()) {
            // Assistant text is rendered as Markdown across the full width.
            MarkdownView(view.assistantText, modifier = Modifier.fillMaxWidth())
        }

        // The button shows only when a summary exists and lists at least one file.
        view.fileChanges?.takeIf { it.files > 0u }?.let { fc ->
            FileChangesButton(fc, onFileChangesClick)
        }
    }
}

// Collapsible card: a summary header row that toggles the list of step rows.
@Composable
private fun StepsCard(steps: List<StepView>, counts: StepCounts) {
    // Collapsed by default; the expanded flag lives with this card's place in the composition.
    val colors = Z.colors
    var expanded by remember { mutableStateOf(false) }
    // The header shows a spinner when any step is still running or waiting for approval.
    val hasActive = steps.any { it.status == StepStatus.RUNNING || it.status == StepStatus.AWAITING_APPROVAL }
    Column(Modifier.fillMaxWidth().zCard(16.dp, 0.dp).testTag("steps-card")) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = !expanded }
                .padding(horizontal = 12.dp, vertical = 11.dp),
        ) {
            if (hasActive) ZSpinner() else Icon(
                Icons.Default.AutoAwesome, null, modifier = Modifier.size(16.dp), tint = colors.foreground2,
            )
            Spacer(Modifier.width(8.dp))
            // Summary from the category counts, or the plain step total when all counts are zero.
            Text(
                stepSummary(counts, steps.size),
                color = colors.foreground2,
                fontSize = 14.sp,
                modifier = Modifier.weight(1f),
            )
            // The chevron turns 90° when the list is open.
            Icon(
                Icons.Default.ChevronRight, null,
                modifier = Modifier.size(16.dp).rotate(if (expanded) 90f else 0f),
                tint = colors.foreground3,
            )
        }
        AnimatedVisibility(visible = expanded) {
            Column(Modifier.padding(bottom = 8.dp)) {
                steps.forEach { StepRow(it) }
            }
        }
    }
}

// Joins the non-zero counts into one line; falls back to the total step count.
internal fun stepSummary(counts: StepCounts, total: Int): String {
    // Categories are listed in a fixed order, zero counts are skipped, and the parts are joined
    // with "，". For example, read = 3 and command = 1 give "读了 3 个文件，运行 1 条命令"; all zero with
    // total 5 gives "5 个步骤".
    val parts = buildList {
        if (counts.read > 0u) add("读了 ${counts.read} 个文件")
        if (counts.search > 0u) add("搜索 ${counts.search} 次")
        if (counts.edit > 0u) add("改了 ${counts.edit} 处")
        if (counts.command > 0u) add("运行 ${counts.command} 条命令")
        if (counts.web > 0u) add("查了 ${counts.web} 次网页")
        if (counts.agent > 0u) add("派出 ${counts.agent} 个子任务")
        if (counts.other > 0u) add("其他 ${counts.other} 步")
    }.joinToString("，")
    return parts.ifEmpty { "$total 个步骤" }
}

/** One tool call as a single timeline row, expandable to see its output. */
@Composable
@Suppress("LongMethod")
private fun StepRow(step: StepView) {
    // Per-row expanded flag; only rows with detail can toggle it.
    val c = Z.colors
    val expanded = remember { mutableStateOf(false) }
    // A step with neither output nor error has nothing to expand, so the row is not clickable and
    // shows no chevron.
    val hasDetail = step.output != null || step.error != null
    // A step that is still in progress gets the accent tile and brand-tinted icon.
    val active =
        step.status == StepStatus.RUNNING ||
            step.status == StepStatus.AWAITING_APPROVAL
    Column(Modifier.padding(vertical = 6.dp)) {
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(enabled = hasDetail) { expanded.value = !expanded.value }
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Category icon in a rounded soft tile.
            Box(
                Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(7.dp))
                    .background(if (active) c.accent else c.sunken),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    stepIcon(step.category),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = if (active) c.brand else c.foreground2,
                )
            }
            Column(
                Modifier
                    .weight(1f)
                    .padding(horizontal = 10.dp),
            ) {
                // The tool name is the row's main text.
                Text(
                    step.toolName,
                    color = c.foreground,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
                // The subject is cut in the middle so both the start and the end of a long path or
                // command stay visible.
                if (step.subject.isNotEmpty()) {
                    Text(
                        step.subject,
                        color = c.foreground2,
                        fontSize = 12.sp,
                        fontFamily = FontFamily.Monospace,
                        maxLines = 2,
                        overflow = TextOverflow.MiddleEllipsis,
                    )
                }
            }
            // Duration only when the step reports one.
            step.durationMs?.let {
                Text(
                    formatDuration(it),
                    color = c.foreground3,
                    fontSize = 11.sp,
                    modifier = Modifier.padding(end = 6.dp),
                )
            }
            // The status mark sits right of the duration.
            StatusMark(step.status)
            if (hasDetail) {
                Icon(
                    Icons.Default.ChevronRight,
                    contentDescription = null,
                    tint = c.foreground3,
                    modifier = Modifier.size(14.dp).rotate(if (expanded.value) 90f else 0f),
                )
            }
        }
        AnimatedVisibility(visible = expanded.value) {
            Column(
                Modifier.padding(start = 46.dp, end = 12.dp, top = 6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // An error is shown above the output.
                step.error?.let { error ->
                    Text(error, color = c.danger, fontSize = 12.sp)
                }
                // Output is wrapped in SelectionContainer so its text can be copied.
                step.output?.let { detail ->
                    SelectionContainer {
                        StepRowOutput(detail, c)()
                    }
                }
            }
        }
    }
}

/**
 * Whole seconds are truncated from the milliseconds. For example, 450 gives "<1s", 12_300 gives
 * "12s", and 125_000 gives "2m5s". The under-one-second case is checked first, so 999 never prints
 * "0s".
 */
internal fun formatDuration(milliseconds: Double): String {
    val seconds = (milliseconds / 1000).toInt()
    return when {
        milliseconds < 1000 -> "<1s"
        seconds < 60 -> "${seconds}s"
        else -> "${seconds / 60}m${seconds % 60}s"
    }
}

/**
 * Each step category maps to one icon; the when covers every value, so it needs no else branch.
 */
private fun stepIcon(category: StepCategory): ImageVector =
    when (category) {
        StepCategory.READ -> Icons.Default.Description
        StepCategory.SEARCH -> Icons.Default.Search
        StepCategory.EDIT -> Icons.Default.Edit
        StepCategory.COMMAND -> Icons.Default.Terminal
        StepCategory.WEB -> Icons.Default.Language
        StepCategory.AGENT -> Icons.Default.Group
        StepCategory.OTHER -> Icons.Default.Widgets
    }

/**
 * Trailing mark for a step's status: a spinner while running, a check or cross when finished, and
 * plain symbols for cancelled and pending.
 */
@Composable
private fun StatusMark(status: StepStatus) {
    val colors = Z.colors
    when (status) {
        StepStatus.RUNNING -> ZSpinner()
        StepStatus.SUCCESS ->
            Icon(Icons.Default.Check, null, Modifier.size(14.dp), tint = colors.success)
        StepStatus.ERROR ->
            Icon(Icons.Default.Close, null, Modifier.size(14.dp), tint = colors.danger)
        StepStatus.CANCELLED ->
            Text("—", color = colors.foreground3, fontSize = 12.sp)
        StepStatus.AWAITING_APPROVAL ->
            Icon(Icons.Default.PanTool, null, Modifier.size(13.dp), tint = colors.warning)
        StepStatus.PENDING ->
            Text("…", color = colors.foreground3, fontSize = 12.sp)
    }
}

/**
 * Card-style button under a turn that summarises its file changes and opens the diff screen.
 */
@Composable
private fun FileChangesButton(summary: FileChangeSummary, onClick: () -> Unit) {
    val colors = Z.colors
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .zCard(16.dp, 12.dp)
                .clickable(onClick = onClick)
                .testTag("file-changes-button"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(34.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colors.sunken),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.Default.Description,
                null,
                Modifier.size(18.dp),
                tint = colors.foreground2,
            )
        }
        Column(Modifier.weight(1f).padding(horizontal = 10.dp)) {
            // For example, 3 files with 40 additions and 5 deletions read "改了 3 个文件 +40 −5", with
            // the counts in green and red; a reverted change adds a muted "已撤销".
            Text(
                buildAnnotatedString {
                    append("改了 ${summary.files} 个文件 ")
                    withStyle(SpanStyle(color = colors.success)) {
                        append("+${summary.additions} ")
                    }
                    withStyle(SpanStyle(color = colors.danger)) {
                        append("−${summary.deletions}")
                    }
                    if (summary.reverted) {
                        withStyle(SpanStyle(color = colors.foreground3)) { append("  已撤销") }
                    }
                },
                color = colors.foreground,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Icon(Icons.Default.ChevronRight, null, tint = colors.foreground3)
    }
}

// The file-changes screen shows the turn's changed files: it loads them,
// then draws the top bar, the previous and next buttons, the file strip and the diff,
// or a status message.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FileChangesScreen(model: AppViewModel, turnId: String) {
    // Screen for one turn's changes: it loads them once, then shows the file chips, an optional
    // search, and the diff of the selected file, with previous and next buttons when there are
    // several files.
    val colors = Z.colors
    // Kept as a MutableState so the search callback can read the loaded list through
    // readFileChanges.
    val changesState = remember { mutableStateOf<FileChangesView?>(null) }
    var changes by changesState
    // Message of a failed load, shown only when there is no content to show.
    var error by remember { mutableStateOf<String?>(null) }
    // Selected file index, as a state object so the search callback can write it through
    // writeSelectedIndex.
    val selectedState = remember { mutableStateOf(0) }
    var selected by selectedState
    // What the search field holds; typing picks the first file whose path contains it.
    val search = remember { mutableStateOf("") }

    // Loads once per turnId. CancellationException is rethrown so leaving the screen cancels the
    // load instead of recording an error; any other exception stores its message.
    LaunchedEffect(turnId) {
        try { changes = model.fileChanges(turnId) } catch (e: CancellationException) { throw e } catch (e: Exception) { error = e.message }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    val current = changes
                    if (current != null) {
                        // Title with the file count and the total additions and deletions once the
                        // load is done.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                "改动 ${current.items.size} 个文件",
                                style = ZTypography.smallMedium,
                            )
                            Spacer(Modifier.width(6.dp))
                            Text(
                                "+${current.additions}",
                                style = ZTypography.small,
                                color = colors.success,
                                fontFamily = ZMono,
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                "-${current.deletions}",
                                style = ZTypography.small,
                                color = colors.danger,
                                fontFamily = ZMono,
                            )
                        }
                    } else {
                        Text("改动", style = ZTypography.smallMedium)
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { model.pop() }) {
                        Icon(Icons.Filled.Home, contentDescription = "home", tint = colors.foreground)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
            )
        },
        bottomBar = {
            val n = changes?.items?.size ?: 0
            if (n > 1) {
                // Previous and next buttons only when more than one file changed.
                Row(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Disabled on the first file, so selected never goes below 0.
                    ZButton(
                        text = "上一个文件",
                        modifier = Modifier.weight(1f),
                        kind = ZButtonKind.QUIET,
                        enabled = selected > 0,
                        onClick = { selected -= 1 },
                    )
                    // Disabled on the last file, so selected never goes past n − 1.
                    ZButton(
                        text = "下一个文件",
                        modifier = Modifier.weight(1f),
                        kind = ZButtonKind.QUIET,
                        enabled = selected < n - 1,
                        onClick = { selected += 1 },
                    )
                }
            }
        },
        containerColor = colors.background,
    ) { padding ->
        val view = changes
        when {
            // Content wins over an error. An error is shown only without content; a loaded but
            // empty list shows the no-changes text; otherwise the spinner shows while loading.
            view != null && view.items.isNotEmpty() -> {
                // Keep the selection inside the list, which may have shrunk since it was set.
                val current = selected.coerceIn(0, view.items.size - 1)
                Column(Modifier.padding(padding)) {
                    if (view.items.size > 1) {
                        // The search field is offered only when there are several files to choose
                        // from.
                        OutlinedTextField(
                            readSearch(search),
                            { text ->
                                search.value = text
                                // The query is trimmed and matched anywhere in the full path,
                                // ignoring case, and the first match wins. For example, "main" in
                                // ["src/App.kt", "src/main.kt"] selects index 1.
                                val found = readFileChanges(changesState)?.items
                                    ?.indexOfFirst { it.path.contains(text.trim(), ignoreCase = true) } ?: -1
                                // Blank text or no match leaves the selection where it was.
                                if (text.isNotBlank() && found >= 0) writeSelectedIndex(selectedState, found)
                            },
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, top = 8.dp)
                                .testTag("file-changes-search"),
                            placeholder = { Text("搜索文件") },
                            singleLine = true,
                        )
                    }
                    // Horizontal chips, one per file, showing a change letter and the file name.
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        items(view.items.size) { idx ->
                            val item = view.items[idx]
                            // Change types other than added, deleted and renamed are shown as "M".
                            val tag = when (item.changeType) {
                                "added" -> "A"
                                "deleted" -> "D"
                                "renamed" -> "R"
                                else -> "M"
                            }
                            // Compared with the clamped index, so the highlighted chip matches the
                            // diff shown.
                            val sel = idx == current
                    val add = item.additions
                    val del = item.deletions
                            // Only the file name is shown on the chip; its counts appear when
                            // either one is non-zero.
                            FilterChip(
                                selected = sel,
                                onClick = { selected = idx },
                                label = {
                                    Text(tag, style = ZTypography.micro)
                                    Spacer(Modifier.width(6.dp))
                                    Text(
                                        item.path.substringAfterLast('/'),
                                        style = ZTypography.caption,
                                        fontFamily = ZMono,
                                    )
                                    if (add > 0u || del > 0u) {
                                        Spacer(Modifier.width(6.dp))
                                        Text(
                                            "+$add",
                                            style = ZTypography.micro,
                                            color = colors.success,
                                            fontFamily = ZMono,
                                        )
                                        Text(
                                            " -$del",
                                            style = ZTypography.micro,
                                            color = colors.danger,
                                            fontFamily = ZMono,
                                        )
                                    }
                                },
                            )
                        }
                    }
                    // Thin divider between the chips and the diff.
                    HorizontalDivider(thickness = 0.5.dp, color = colors.line)
                    // The diff of the clamped selection.
                    DiffFile(view.items[current])
                }
            }
            error != null -> Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Text("读取失败：$error", color = colors.foreground2)
            }
            view != null -> Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Text("没有文件改动", color = colors.foreground2)
            }
            else -> Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                ZSpinner(20.dp)
            }
        }
    }
}

/**
 * Returns the search field's current text.
 */
private fun readSearch(state: MutableState<String>): String = state.value

/**
 * Returns the selected index from its state holder.
 */
private fun readSelectedIndex(state: MutableState<Int>): Int = state.value

/**
 * Sets the selected index; the screen clamps it when it reads it.
 */
internal fun writeSelectedIndex(state: MutableState<Int>, value: Int) { state.value = value }

/**
 * Returns the loaded changes, or null before the load finishes.
 */
internal fun readFileChanges(state: MutableState<FileChangesView?>): FileChangesView? = state.value

@Composable
private fun DiffFile(item: FileChangeItem) {
    // One lazy list holding a header, the parsed diff lines and a bottom spacer.
    val colors = Z.colors
    // The patch is parsed once per patch text, not on every recomposition.
    val lines = remember(item.patch) { DiffParser.parse(item.patch) }
    // One scroll state shared by every line, so all lines pan sideways together.
    val hScroll = rememberScrollState()
    // Directory part of the path, or "" for a file at the top level. For example, "src/a/B.kt"
    // gives "src/a".
    val dir = item.path.substringBeforeLast('/', missingDelimiterValue = "")

    LazyColumn(
        Modifier
            .fillMaxSize(),
    ) {
        item { DiffFileHeader(dir = dir, colors = colors, item = item) }
        // Lines are keyed by their parsed id so rows keep their identity while scrolling.
        items(lines, key = { line -> line.id }) { line ->
            DiffLineRow(line, Modifier.horizontalScroll(hScroll))
        }
        // Bottom space so the last line does not sit against the screen edge.
        item { Spacer(Modifier.height(24.dp)) }
    }
}

@Composable
private fun DiffLineRow(line: DiffLine, modifier: Modifier) {
    // A hunk header is drawn as one grey row; any other line gets two gutters, a sign column and
    // the content.
    val colors = Z.colors
    // Hunk headers skip the gutters and the highlight logic and return early.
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
    // Added and removed lines get tinted backgrounds; context lines stay transparent.
    val bg = when (line.kind) {
        DiffLine.Kind.ADDED -> colors.added
        DiffLine.Kind.REMOVED -> colors.removed
        else -> Color.Transparent
    }
    // Stronger tint for the changed span; any line that is not ADDED uses the removed tint, but it
    // is applied only when a span is set.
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
        // New-file line number; blank when the line has none.
        Text(
            line.newNumber?.toString() ?: "",
            Modifier.width(40.dp).padding(end = 4.dp),
            color = colors.foreground3,
            fontSize = 10.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.End,
        )
        // Fixed-width sign column so the content starts at the same x on every line.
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
        // Only the content gets the horizontal scroll, so the gutters stay in place while long
        // lines pan.
        Box(modifier) {
            val changed = line.changed
            // An empty line is drawn as one space so the Text still lays out a line of its own.
            val text = line.text.ifEmpty { " " }
            Text(
                buildAnnotatedString {
                    // Highlight the changed span when it lies within the line.
                    if (changed != null && changed.last < text.length) {
                        // changed is an inclusive index range, so the end index is last + 1. For
                        // example, "val x = 1" with 4..4 splits into "val ", the highlighted "x",
                        // and " = 1".
                        append(text.substring(0, changed.first))
                        withStyle(SpanStyle(background = emphasis)) {
                            append(text.substring(changed.first, changed.last + 1))
                        }
                        append(text.substring(changed.last + 1))
                    } else {
                        // With no span, or one running past the end, the line is drawn plain.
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

/**
 * Removes what ANSI matches, then turns CRLF into LF before turning the remaining CR into LF.
 * Doing lone CR first would make each "\r\n" into two newlines.
 */
internal fun stripAnsi(text: String): String =
    text.replace(ANSI, "").replace("\r\n", "\n").replace('\r', '\n')

/**
 * Horizontal strip of attached images; each entry can be removed through [onRemove].
 */
@Composable
fun ImageStrip(images: List<Uri>, onRemove: (Uri) -> Unit) {
    // Each entry gets the whole list, its index, the context, the colours and the remove callback.
    val colors = Z.colors
    val context = LocalContext.current
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.testTag("image-strip")) {
        // Items are addressed by index and carry no keys.
        items(images.size) { index ->
            ImageStripItem(images, index, context, colors, onRemove)
        }
    }
}

/**
 * The open task: its title and phase, its turns (older ones on demand), what it is waiting for,
 * and the composer with the model and mode pills. Built from this version's pieces
 * ([TaskScreenTurnItem], [LoadOlderButton], [StickScrollCollector], [ImageStrip]) against
 * [AppViewModel]; back pops the screen, which closes the conversation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskScreen(model: AppViewModel, address: TaskAddress) {
    // Screen for one open task: the conversation list, its pending interactions and the composer;
    // it follows new content while the user stays at the bottom.
    val colors = Z.colors
    // The model holds one conversation at a time; it is filtered by address on the next line.
    val conversationAll by model.conversation.collectAsStateWithLifecycle()
    // Only show the conversation when it belongs to this task.
    val conversation = conversationAll?.takeIf { it.address == address }
    // Task summaries give a title while the conversation is still loading.
    val tasks by model.tasks.collectAsStateWithLifecycle()
    // Null until the task list holds this address; the title then falls back to "".
    val task = tasks.firstOrNull { it.address == address }

    // Composer text, started empty on each visit to the screen.
    var draft by remember { mutableStateOf("") }
    // True from sending until the callback answers; it blocks a second send.
    var sending by remember { mutableStateOf(false) }
    // Images waiting to be sent with the next message.
    var pendingAttachments by remember { mutableStateOf<List<Uri>>(emptyList()) }
    // The picker allows up to 4 images per launch, the same cap the merge below keeps.
    val pickMedia = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(4),
    ) { uris ->
        // New picks join those already pending, without repeats, at most 4 in all.
        if (uris.isNotEmpty()) pendingAttachments = (pendingAttachments + uris).distinct().take(4)
    }
    // Text and images shared to the app while this task is open land in its composer.
    val shared by model.sharedDraft.collectAsStateWithLifecycle()
    // Shared text goes after the draft on a new line, or replaces a blank draft; for example,
    // draft "hi" and shared "more" give "hi\nmore". Images are merged without repeats, capped at
    // 4, and the flow is cleared so the share is applied once.
    LaunchedEffect(shared) {
        shared?.let { (text, images) ->
            if (text.isNotBlank()) draft = if (draft.isBlank()) text else draft + "\n" + text
            pendingAttachments = (pendingAttachments + images).distinct().take(4)
            model.sharedDraft.value = null
        }
    }
    // Tracks an older-turns load in progress; the load-older button reads and sets it.
    val loadingOlder = remember { mutableStateOf(false) }
    // Whether new content keeps the list at its bottom; a scroll that settles away from the bottom
    // clears it.
    val stick = remember { mutableStateOf(true) }
    // List state shared by the stick collector, the auto-scroll effect and the load-older button.
    val listState = rememberLazyListState()
    // Scope the load-older button uses to launch its work.
    val scope = rememberCoroutineScope()

    // Loads the model list once per visit to the screen.
    LaunchedEffect(Unit) { model.loadModels() }
    LaunchedEffect(listState) {
        // Each change of isScrollInProgress goes to StickScrollCollector together with the list
        // state and the stick flag.
        snapshotFlow { listState.isScrollInProgress }.collect(StickScrollCollector(listState, stick))
    }
    // The load-older row, the turns, the pending interactions and the error row.
    val itemCount = conversation?.let {
        (if (it.hasOlder) 1 else 0) + it.turns.size + it.pending.size + (if (it.lastError != null) 1 else 0)
    } ?: 0
    // Reruns when the item count changes or the last turn's assistant text grows, so streamed text
    // keeps the list pinned. For example, older turns available, 3 turns, 1 pending and no error
    // give 5 items, so it scrolls to index 4.
    LaunchedEffect(itemCount, conversation?.turns?.lastOrNull()?.assistantText?.length) {
        if (stick.value && itemCount > 0) listState.scrollToItem(itemCount - 1)
    }

    Scaffold(
        containerColor = colors.background,
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        // Title from the conversation, else the task summary, else "".
                        Text(
                            conversation?.title ?: task?.title ?: "",
                            color = colors.foreground,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.testTag("task-title"),
                        )
                        // The phase label appears only once the conversation is loaded.
                        conversation?.let { PhaseLabel(it.phase) }
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { model.pop() }, modifier = Modifier.testTag("task-back")) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = colors.foreground)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background),
            )
        },
        bottomBar = {
            Column(Modifier.navigationBarsPadding().imePadding()) {
                // The strip is shown only when there are pending images.
                if (pendingAttachments.isNotEmpty()) {
                    Box(Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
                        // Removing an image drops that URI from the pending list.
                        ImageStrip(pendingAttachments) { uri -> pendingAttachments = pendingAttachments - uri }
                    }
                }
                // The model header appears only once the conversation is loaded.
                if (conversation != null) ModelHeader(model)
                // Sending takes a snapshot of the images, sets sending, and turns stick back on so
                // the reply is followed. It sends the trimmed draft, with images only when there
                // are some. canSend needs a loaded conversation, no send in flight, and either
                // text or images.
                Composer(
                    value = draft,
                    onValueChange = { draft = it },
                    onSend = {
                        val images = pendingAttachments
                        sending = true
                        stick.value = true
                        // The draft and images are cleared only once the computer took them.
                        val done: (Boolean) -> Unit = { ok ->
                            sending = false
                            if (ok) {
                                // Cleared only after a successful send, so a failed send keeps the
                                // text for retry.
                                draft = ""
                                pendingAttachments = emptyList()
                            }
                        }
                        if (images.isEmpty()) model.send(draft.trim(), done)
                        else model.sendWithImages(draft.trim(), images, done)
                    },
                    onStop = { model.stop() },
                    canStop = conversation?.canStop == true,
                    enabled = conversation != null,
                    canSend = conversation != null && !sending && (draft.isNotBlank() || pendingAttachments.isNotEmpty()),
                    onAttach = {
                        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    },
                )
            }
        },
    ) { padding ->
        if (conversation == null) {
            // The spinner shows until the conversation for this address arrives.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                ZSpinner(20.dp)
            }
            // Returns from the Scaffold content so the list is never built without a conversation.
            return@Scaffold
        }
        // The list uses listState so the auto-scroll effect and the collector act on it.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .testTag("task-turns"),
            state = listState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The load-older row is present only while the conversation reports older turns.
            if (conversation.hasOlder) {
                item(key = "load-older") {
                    LoadOlderButton(scope, listState, conversation, model, loadingOlder, colors)(this)
                }
            }
            // Keyed by turnId, so each turn keeps its state when older turns are prepended.
            items(conversation.turns.size, key = { conversation.turns[it].turnId }) { index ->
                with(TaskScreenTurnItem(conversation.turns, model)) { invoke(index) }
            }
            // Pending interactions are keyed with a "pending-" prefix so their keys stay apart
            // from the turn keys in the same list.
            items(conversation.pending, key = { "pending-${it.interactionId}" }) { interaction ->
                Box(Modifier.fillMaxWidth().zCard().testTag("pending-${interaction.interactionId}")) {
                    // The answer goes to resolve with the interaction's id, the chosen option and
                    // the text.
                    InteractionBody(interaction) { optionId, text ->
                        model.resolve(interaction.interactionId, optionId, text)
                    }
                }
            }
            // The last error, if any, is shown as the final row.
            conversation.lastError?.let { err ->
                item(key = "error") { ErrorLine(colors, err)(this) }
            }
        }
    }
}

/**
 * Home shell: the selected tab's content fills the space above a fixed bottom bar of three tabs;
 * tab changes go through the model.
 */
@Composable
fun InboxScreen(model: AppViewModel) {
    val c = Z.colors
    // The selected tab comes from the model, so it survives this composable leaving and
    // re-entering composition.
    val tab by model.tab.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize().background(c.background)) {
        // weight(1f) leaves the tab bar its full height at the bottom.
        Box(Modifier.weight(1f)) {
            when (tab) {
                HomeTab.TASKS -> TasksTab(model)
                HomeTab.TERMINALS -> TerminalsTab(model)
                HomeTab.FILES -> FilesTab(model)
            }
        }
        Column(Modifier.fillMaxWidth().background(c.card)) {
            HorizontalDivider(thickness = 0.5.dp, color = c.line)
            // The bar is 56dp tall above the navigation bar inset, with each cell taking a third
            // of the width.
            Row(Modifier.fillMaxWidth().navigationBarsPadding().height(56.dp), verticalAlignment = Alignment.Top) {
                // Tapping a tab only calls selectTab; the highlight follows once the model's tab
                // flow changes.
                HomeTabItem("任务", Icons.Default.Checklist, tab == HomeTab.TASKS, Modifier.weight(1f).testTag("tab-tasks")) { model.selectTab(HomeTab.TASKS) }
                HomeTabItem("终端", Icons.Default.Terminal, tab == HomeTab.TERMINALS, Modifier.weight(1f).testTag("tab-terminals")) { model.selectTab(HomeTab.TERMINALS) }
                HomeTabItem("文件", Icons.Default.Folder, tab == HomeTab.FILES, Modifier.weight(1f).testTag("tab-files")) { model.selectTab(HomeTab.FILES) }
            }
        }
    }
}
