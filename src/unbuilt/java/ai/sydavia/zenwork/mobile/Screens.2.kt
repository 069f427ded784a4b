package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import uniffi.zenwork_mobile_core.endpointFromScan

/** 首个配对页："指挥电脑里的 Zenwork"。布局：左对齐、步骤轴、底部两行动作。 */
@Composable
fun ConnectScreen(model: AppViewModel, onBack: (() -> Unit)? = null) {
    val ctx = LocalContext.current
    val c = Z.colors
    var showOtherSheet by remember { mutableStateOf(false) }

    // Keyed on ctx and model so the same lambda survives recomposition and is rebuilt only when
    // either changes. The scanner is limited to QR codes.
    val scan: () -> Unit = remember(ctx, model) {
        {
            val options = GmsBarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
            // A code with no raw text, or one endpointFromScan maps to null, is dropped without
            // calling connect.
            GmsBarcodeScanning.getClient(ctx, options).startScan()
                .addOnSuccessListener { barcode ->
                    barcode.rawValue?.let { endpointFromScan(it)?.let(model::connect) }
                }
        }
    }
    // Starts a camera scan when one was requested before this screen was shown.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once each time the screen enters composition; recomposition
        // never starts a second scan.
        if (model.consumeScanRequest()) scan()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(c.background)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        // Back button, only when a back action is given.
        if (onBack != null) {
            IconButton(
                onClick = onBack,
                modifier = Modifier.padding(start = 8.dp, top = 4.dp)
                    .testTag("add-host-back"),
            ) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = c.foreground) }
        }
        // weight(1f) gives this column all leftover height, so the action buttons stay at the
        // bottom and only this part scrolls on short screens.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
        ) {
            // Less top space when a back button already sits above.
            BrandMark(modifier = Modifier.padding(top = if (onBack != null) 12.dp else 36.dp).size(60.dp, 62.dp))
            // A back action means another computer is being added, not a first pairing.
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
            Column(
                modifier = Modifier.padding(top = 32.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                StepLine(1, "在电脑上打开 Zenwork", "左下角头像菜单里选「手机远控」")
                StepLine(2, "扫描屏幕上的二维码", "配对一次，之后打开 App 自动连上")
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Same scan path as a pending scan request, so both connect the same way.
            ZButton("扫码配对", modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp).testTag("scan-button"), onClick = scan)
            TextButton(onClick = { showOtherSheet = true }) {
                Text("其他连接方式", color = c.brand)
            }
        }
    }

    if (showOtherSheet) {
        // The sheet sits outside the layout column; its dismiss callback clears the flag so it
        // closes.
        OtherConnectSheet(model, { showOtherSheet = false })
    }
}
