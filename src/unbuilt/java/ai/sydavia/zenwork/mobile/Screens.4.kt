package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale
import uniffi.zenwork_mobile_core.Endpoint
import uniffi.zenwork_mobile_core.endpointFromScan

// Bottom sheet for pairing by link or by a direct WebSocket address.
@Composable
private fun OtherConnectSheet(model: AppViewModel, onDismiss: () -> Unit) {
    // These fields survive recomposition only and reset once the sheet leaves composition.
    var link by remember { mutableStateOf("") }
    var directUrl by remember { mutableStateOf("") }
    var directToken by remember { mutableStateOf("") }
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = Z.colors.background) {
        Column(
            modifier = Modifier.padding(16.dp).navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text("粘贴配对链接", color = Z.colors.foreground, fontWeight = FontWeight.SemiBold)
            OutlinedTextField(
                value = link,
                onValueChange = { value -> link = value },
                modifier = Modifier.fillMaxWidth().testTag("pairing-link"),
                placeholder = { Text("链接") },
            )
            // Parsing reruns only when the link text changes; a null result leaves the connect
            // button disabled and makes its click do nothing.
            val parsed = remember(link) { endpointFromScan(link) }
            ZButton(
                "连接",
                onClick = {
                    if (parsed != null) {
                        onDismiss()
                        model.connect(parsed)
                    }
                },
                enabled = parsed != null,
                modifier = Modifier.fillMaxWidth(),
            )
            HorizontalDivider(modifier = Modifier.padding(vertical = 6.dp), color = Z.colors.line)
            Text("开发与局域网直连", color = Z.colors.foreground, fontWeight = FontWeight.SemiBold)
            OutlinedTextField(
                value = directUrl,
                onValueChange = { value -> directUrl = value },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("ws://") },
            )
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
 * Uses binary units with thresholds at 1024, so 1023 gives "1023B" and 3 * 1024^3 gives "3.00G".
 * Gigabytes get two decimals and smaller units get one.
 */
