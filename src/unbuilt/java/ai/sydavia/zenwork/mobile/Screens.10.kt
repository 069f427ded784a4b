package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Computer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import uniffi.zenwork_mobile_core.ComputerLoad
import uniffi.zenwork_mobile_core.ConnectionStatus

// Shows a load chip for each connected host, polls their load every 5 s and
// opens a detail dialog for the chip that was tapped.
@Composable
fun LoadChips(model: AppViewModel) {
    val c = Z.colors
    val hostList by model.hosts.collectAsStateWithLifecycle()
    val connected = hostList.filter { it.connection.status == ConnectionStatus.CONNECTED }
    var loads by remember { mutableStateOf<Map<String, ComputerLoad>>(emptyMap()) }
    var selectedId by remember { mutableStateOf<String?>(null) }

    // Poll the load of every connected host every 5 s.
    LaunchedEffect(connected.map { it.info.id }) {
        // The effect is keyed on the connected ids, so a host connecting or dropping cancels this
        // loop and starts a new one over the new list.
        while (isActive) {
            // The whole map is replaced on every poll, so a host whose load comes back null loses
            // its chip until a later poll succeeds.
            loads = connected.mapNotNull { h -> model.computerLoad(h.info.id)?.let { h.info.id to it } }.toMap()
            delay(5_000)
        }
    }

    connected.forEach { h ->
        val l = loads[h.info.id] ?: return@forEach
        // A zero total gives a ratio of 0 instead of dividing by zero.
        val memRatio = if (l.memoryTotal > 0UL) l.memoryUsed.toDouble() / l.memoryTotal.toDouble() else 0.0
        // Warns at 85% CPU or 90% memory, e.g. 7.2 GB used of 8 GB gives 0.9 and turns the chip to
        // the warning colour.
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
                    // The host name is prefixed when more than one host is known, counting
                    // disconnected ones too.
                    if (hostList.size > 1) {
                        append("${h.info.name} · ")
                    }
                    append("CPU ${l.cpuPercent.toInt()}%")
                    append(" · 内存 ${bytesLabel(l.memoryUsed)}/${bytesLabel(l.memoryTotal)}")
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
        // This is empty if the host has left the list; the title prefers the load's own host name
        // anyway.
        val name = hostList.firstOrNull { it.info.id == id }?.info?.name.orEmpty()
        AlertDialog(
            onDismissRequest = { selectedId = null },
            confirmButton = { TextButton(onClick = { selectedId = null }) { Text("关闭") } },
            title = { Text(l.hostName ?: name) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    @Composable
                    fun line(k: String, v: String) {
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                            Text(k, color = c.foreground2, fontSize = 13.sp, modifier = Modifier.weight(1f))
                            Text(v, color = c.foreground, fontSize = 13.sp, fontFamily = FontFamily.Monospace)
                        }
                    }
                    line("CPU", "${l.cpuPercent.toInt()}%（${l.cpuCores} 核）")
                    l.loadAverage?.let { line("1 分钟负载", "%.2f".format(it)) }
                    line("内存", "${bytesLabel(l.memoryUsed)} / ${bytesLabel(l.memoryTotal)}")
                    if (l.swapTotal > 0UL) line("交换区", "${bytesLabel(l.swapUsed)} / ${bytesLabel(l.swapTotal)}")
                    l.diskAvailable?.let { line("磁盘剩余", "${bytesLabel(it)}${if (l.diskTotal != null) " / ${bytesLabel(l.diskTotal!!)}" else ""}") }
                    l.uptimeSeconds?.let { s ->
                        val h = s.toLong() / 3600
                        line("已开机", if (h >= 48) "${h / 24} 天" else "$h 小时")
                    }
                    if (l.topProcesses.isNotEmpty()) {
                        Text("最占 CPU 的进程", color = c.foreground2, fontSize = 13.sp, modifier = Modifier.padding(top = 6.dp))
                        // Process names are cut to 22 characters to keep each row short.
                        l.topProcesses.forEach { p ->
                            line(p.name.take(22), "${p.cpuPercent.toInt()}% · ${bytesLabel(p.memory)}")
                        }
                    }
                }
            },
        )
    }
}
