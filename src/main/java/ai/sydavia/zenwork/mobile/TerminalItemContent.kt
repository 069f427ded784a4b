/*
 * Renders one row of a lazy terminal list: an icon badge, a title line and a detail line, optional
 * provenance and running markers, and a trailing chevron. The row takes the HostTerminal at index
 * i and its TerminalCard, and wires long-press to terminalNoteAction and tap to
 * openTerminalAction. It receives the shared noting state for the long-press action. The hosts
 * state is read only to decide whether the host name prefix appears.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uniffi.zenwork_mobile_core.TerminalCard

/** The body of one terminal row. Tap opens the terminal; long-press edits its note. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LazyItemScope.TerminalItemContent(
    terminals: List<HostTerminal>,
    i: Int,
    model: AppViewModel,
    colors: ZColors,
    hosts: State<List<HostTerminal>>,
    noting: MutableState<HostTerminal?>,
) {
    // i must be a valid index into terminals, or this lookup throws.
    val ht = terminals[i]
    val t: TerminalCard = ht.card
    // Each click lambda is remembered under its own keys, so recomposition reuses it. The
    // long-press lambda is rebuilt only when ht changes, and the tap lambda only when model or t
    // changes.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 5.dp)
            .zCard()
            .combinedClickable(
                onLongClick = remember(ht) { terminalNoteAction(ht, noting) },
                onClick = remember(model, t) { openTerminalAction(model, t) },
            )
            .testTag("terminal-card"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.size(36.dp).clip(RoundedCornerShape(10.dp)).background(TermBackground),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Default.Terminal, null, Modifier.size(20.dp), tint = TermForeground)
        }
        // weight(1f) gives the text column whatever width the badge and trailing markers leave, so
        // long text is ellipsized instead of pushing the markers off the row.
        Column(Modifier.weight(1f).padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            // A note, when set, replaces the title on the first line.
            Text(
                t.note ?: t.title, color = colors.foreground, fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
            // With two or more connected hosts, show which host this shell is on.
            val host = if (hosts.value.size > 1) "${ht.host.name} · " else ""
            // The title moves to this line only when a note hides it. With two hosts and a note
            // set, this reads "host · title · cwd"; with one host and no note, only cwd.
            // StartEllipsis cuts from the front, so the end of a long path stays visible.
            Text(
                "$host${if (t.note != null) "${t.title} · " else ""}${t.cwd}",
                color = colors.foreground3, fontSize = 12.sp, fontFamily = FontFamily.Monospace,
                maxLines = 1, overflow = TextOverflow.StartEllipsis,
            )
        }
        // Provenance: spawned from this phone (hidden for any other source).
        if (t.source == "mobile") {
            Icon(
                Icons.Default.PhoneAndroid, null,
                Modifier.size(13.dp), tint = colors.foreground3,
            )
            Text("手机开的", Modifier.padding(start = 2.dp, end = 8.dp),
                color = colors.foreground3, fontSize = 12.sp)
        }
        // running is nullable, and both null and false hide the spinner and its label.
        if (t.running == true) {
            ZSpinner()
            Spacer(Modifier.width(5.dp))
            Text("运行中", color = colors.brand, fontSize = 12.sp)
            Spacer(Modifier.width(6.dp))
        }
        // The chevron is drawn on every row, whatever the card's state.
        Icon(Icons.Default.ChevronRight, null, tint = colors.foreground3)
    }
}
