/*
 * Renders a rounded search bar as a lazy-list item that reads and writes the shared query state.
 * Each edit is written straight into query, so every reader of that state sees the new text on the
 * next recomposition. The placeholder and the clear button each appear or disappear based only on
 * whether the query is empty.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun LazyItemScope.TasksTabSearchItem(colors: ZColors, query: MutableState<String>) {
    // The outer padding sets the gap around the 42 dp pill, and the inner padding after background
    // keeps its contents away from the rounded edge.
    Row(
        modifier  = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .height(42.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colors.sunken)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Default.Search, null, Modifier.size(18.dp), tint = colors.foreground3)
        Spacer(Modifier.width(8.dp))
        // Weight 1 gives the field all the width the icons leave, so the clear icon stays at the
        // end.
        Box(Modifier.weight(1f)) {
            // The placeholder sits under the text field in the same Box and goes away once any
            // character is typed.
            if (query.value.isEmpty())
                Text("搜索任务", color = colors.foreground3, fontSize = 15.sp)
            BasicTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = colors.foreground, fontSize = 15.sp),
                singleLine = true,
                cursorBrush = SolidColor(colors.brand),
            )
        }
        // The clear icon shows only when there is text, and clicking it empties query, which
        // brings the placeholder back.
        if (query.value.isNotEmpty())
            Icon(
                Icons.Default.Close, "清除搜索",
                Modifier.size(18.dp).clickable { query.value = "" },
                tint = colors.foreground3,
            )
    }
}
