package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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

// The model picker: a pill that opens a dropdown listing models grouped by provider,
// followed by the thought-level choices.
@Composable
fun ModelMenu(model: AppViewModel, config: SessionConfigView) {
    // The Claude head has its own model picker.
    if (config.head == "claude") {
        ClaudeModelMenu(model, config)
        // Returning here skips collecting the shared model list.
        return
    }
    val models by model.models.collectAsStateWithLifecycle()
    var open by remember { mutableStateOf(false) }
    // Both ids must match, since one modelId can appear under several providers.
    val head = models.firstOrNull { it.providerId == config.provider && it.modelId == config.model }
    // Falls back to the raw model id when it is not in the catalog, then to a fixed placeholder
    // when no model is set.
    var label = head?.name ?: config.model ?: "模型"
    val th = config.thought
    // A thought of "high" on "Sonnet" gives "Sonnet · high". A null or empty thought leaves the
    // name bare.
    if (!th.isNullOrEmpty()) label = "$label · $th"
    Box {
        ComposerPill(
            label,
            Icons.Default.Memory,
            Modifier.clickable { open = true }.testTag("model-menu"),
        )
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            // Sorting by provider name keeps the group order stable between recompositions.
            // Grouping is by display name, so two providers with the same name share one section.
            val byProvider = models.groupBy { it.providerName }.toSortedMap()
            for ((prov, items) in byProvider) {
                Text(
                    prov,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    color = Z.colors.foreground3,
                    fontSize = 12.sp,
                )
                for (m in items) {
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
                // The empty entry is listed first and selects the default tier.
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
