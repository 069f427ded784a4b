/*
 * Renders the centered empty-list message inside a lazy list item, choosing the headline and hint
 * text by whether the search query in queryState is empty.
 */
package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun LazyItemScope.EmptyTasksMessage(
    colors: ZColors,
    queryState: MutableState<String>,
) {
    // Full width with 80dp top padding pushes the message down from the list top, and centering
    // aligns both lines.
    Column(Modifier.fillMaxWidth().padding(top = 80.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // No query: nothing created yet; with a query: nothing matches it
        Text(
            if (queryState.value.isEmpty()) "\u8fd8\u6ca1\u6709\u4efb\u52a1" else "\u6ca1\u6709\u5339\u914d\u7684\u4efb\u52a1",
            color = colors.foreground, fontWeight = FontWeight.SemiBold
        )
        // The hint repeats the same emptiness test on queryState, so headline and hint always
        // switch together; it uses the dimmer foreground2 color at 13sp.
        Text(
            if (queryState.value.isEmpty())
                "\u70b9\u53f3\u4e0b\u89d2\u65b0\u5efa\u4e00\u4e2a\uff0c\u7535\u8111\u4e0a\u4f1a\u7acb\u5373\u5f00\u59cb\u6267\u884c\u3002"
            else "\u6362\u4e2a\u5173\u952e\u8bcd\u8bd5\u8bd5\u3002",
            Modifier.padding(top = 4.dp), color = colors.foreground2, fontSize = 13.sp
        )
    }
}
