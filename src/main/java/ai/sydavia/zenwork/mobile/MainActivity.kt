/*
 * Decides what the activity shows: a lock screen, a connect screen when no host exists, or the
 * screen on top of the model's navigation stack. An archive banner with undo and an error dialog
 * can appear over that screen. ZenworkApp reads four lifecycle-aware state flows from AppViewModel
 * and changes nothing itself. Every action, such as Back, undo, dismissal or clearing an error,
 * goes back to the model as a call. setAppContent wraps everything in ZenworkTheme, so the Z
 * colors used here come from that theme.
 */
package ai.sydavia.zenwork.mobile

import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.delay

/* ---------------------------------------------------------------------------
 * Root router. Business screens are only reachable with at least one connected
 * host. Hosts = 0 → connect screen; system Back pops the screen stack while it
 * holds more than one screen.
 * --------------------------------------------------------------------------- */
@Composable
fun ZenworkApp(model: AppViewModel) {
  // collectAsStateWithLifecycle collects only while the activity is at least started, so the UI
  // stops collecting these flows when it is in the background.
  val hosts by model.hosts.collectAsStateWithLifecycle()
  val stack by model.stack.collectAsStateWithLifecycle()
  val error by model.error.collectAsStateWithLifecycle()
  val archivedNotice by model.archivedNotice.collectAsStateWithLifecycle()

  Box(Modifier.fillMaxSize()) {
    // With zero hosts the stack is not read at all, so whatever it holds stays hidden until a host
    // exists.
    if (hosts.isEmpty()) {
      ConnectScreen(model)
    } else {
      // Disabled at one screen, so Back on the root screen falls through to the default system
      // handling instead of calling pop.
      BackHandler(enabled = stack.size > 1) { model.pop() }
      // last() throws on an empty list, so the stack must hold at least one screen whenever hosts
      // is non-empty.
      when (val top = stack.last()) {
        Screen.Inbox -> InboxScreen(model)
        is Screen.Task -> TaskScreen(model, top.address)
        is Screen.FileChanges -> FileChangesScreen(model, top.turnId)
        is Screen.Terminal -> TerminalScreen(model, top.card)
        is Screen.Directory -> DirectoryScreen(model, top)
        is Screen.FileView -> FileViewScreen(model, top)
        // The same connect screen as the zero-host case, but given pop as its second argument.
        Screen.AddHost -> ConnectScreen(model, model::pop)
        Screen.Archived -> ArchivedScreen(model)
      }
    }
    // Placed after the screen inside the Box, so the banner draws on top of it.
    archivedNotice?.let { notice ->
      // The notice hides itself after 8 seconds.
      LaunchedEffect(notice) {
        // Keyed on the notice, so a different notice restarts the full 8-second wait. If the
        // banner leaves composition first, the coroutine is cancelled and no dismissal call is
        // made.
        delay(8_000)
        model.dismissArchivedNotice(notice)
      }
      Row(
        Modifier
          .align(Alignment.BottomCenter)
          .navigationBarsPadding()
          .padding(start = 16.dp, end = 16.dp, bottom = 156.dp)
          .fillMaxWidth()
          .clip(RoundedCornerShape(12.dp))
          .background(Z.colors.sunken)
          .border(0.5.dp, Z.colors.line, RoundedCornerShape(12.dp))
          .padding(start = 16.dp, end = 4.dp)
          .testTag("archived-notice"),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // weight(1f) gives the title only the width left beside the button, and one ellipsized
        // line keeps the undo button visible for long titles.
        Text(
          "已归档：${notice.title}",
          color = Z.colors.foreground,
          fontSize = 14.sp,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
          modifier = Modifier.weight(1f)
        )
        TextButton(onClick = model::undoArchive, modifier = Modifier.testTag("archived-undo")) {
          ZText("撤销", color = Z.colors.accent, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
      }
    }
  }

  // Sits outside the Box, and AlertDialog opens its own window, so it covers the notice too. Both
  // the outside tap and the button call clearError.
  error?.let { message ->
    AlertDialog(
      onDismissRequest = model::clearError,
      confirmButton = { TextButton(onClick = model::clearError) { ZText("知道了") } },
      title = { ZText("出错了") },
      text = { Text(message) }
    )
  }
}

/** Sets MainActivity's content (Java can't write a composable lambda): the lock screen while the
 *  activity is locked, else the app. */
fun setAppContent(activity: MainActivity) {
  activity.setContent {
    ZenworkTheme {
      // activity.locked is read inside the content lambda each time it composes. Unlocking is
      // delegated to MainActivity.requestUnlock with this activity.
      if (activity.locked) LockScreen { MainActivity.requestUnlock(activity) } else ZenworkApp(activity.model)
    }
  }
}

/** Shown while the stored lock is on and the user has not unlocked yet. */
@Composable
fun LockScreen(onUnlock: () -> Unit) {
  Column(
    Modifier.fillMaxSize().background(Z.colors.background).padding(32.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    ZText("Zenwork 已锁定", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    // The test tag lets UI tests find and tap the unlock button.
    ZButton("解锁", modifier = Modifier.padding(top = 24.dp).testTag("unlock"), onClick = onUnlock)
  }
}
