package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import uniffi.zenwork_mobile_core.SessionConfigView

// The Claude model picker: a pill that opens a dropdown listing the available head models.
@Composable
private fun ClaudeModelMenu(model: AppViewModel, view: SessionConfigView) {
    val options by model.headModels.collectAsStateWithLifecycle()
    var expanded by remember { mutableStateOf(false) }

    // Keyed on Unit, the load runs once each time this menu enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { model.loadHeadModels() }
    // A null headModel shows as "default", and the pick check below compares option ids against
    // this same string.
    val current = view.headModel ?: "default"
    Box {
        // The pill stays unclickable until the option list is non-empty, so the dropdown never
        // opens with nothing in it.
        ComposerPill(
            "Claude · $current",
            Icons.Default.Memory,
            Modifier
                .clickable(enabled = options.isNotEmpty()) { expanded = true }
                .testTag("model-menu"),
        )
        // Dismissing by tapping outside or going back only closes the menu and never switches
        // models.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            Text(
                "Claude Code 的模型",
                color = Z.colors.foreground3,
                fontSize = 12.sp,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            )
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
