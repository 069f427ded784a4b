package ai.sydavia.zenwork.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.commonmark.node.BlockQuote
import org.commonmark.node.BulletList
import org.commonmark.node.Code
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.HtmlBlock
import org.commonmark.node.HtmlInline
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.Link
import org.commonmark.node.ListBlock
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.ThematicBreak
import org.commonmark.parser.Parser
import org.commonmark.node.Text as MarkdownText

/**
 * A turn's markdown: commonmark parses it, and each block is drawn with Compose text —
 * paragraphs, headings, emphasis, inline and fenced code, lists, quotes and rules.
 */
@Composable
fun MarkdownView(text: String, modifier: Modifier = Modifier) {
    val document = remember(text) { Parser.builder().build().parse(text) }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        MarkdownBlocks(document)
    }
}

@Composable
private fun MarkdownBlocks(parent: Node) {
    var node = parent.firstChild
    while (node != null) {
        MarkdownBlock(node)
        node = node.next
    }
}

@Composable
private fun MarkdownBlock(node: Node) {
    val c = Z.colors
    when (node) {
        is Heading -> Text(
            markdownInlines(node, c),
            color = c.foreground,
            fontSize = when (node.level) { 1 -> 20.sp; 2 -> 18.sp; else -> 16.sp },
            fontWeight = FontWeight.SemiBold,
        )
        is Paragraph -> Text(markdownInlines(node, c), color = c.foreground, fontSize = 15.sp, lineHeight = 22.sp)
        is FencedCodeBlock -> MarkdownCode(node.literal)
        is IndentedCodeBlock -> MarkdownCode(node.literal)
        is ListBlock -> Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            var number = (node as? OrderedList)?.startNumber ?: 1
            var item = node.firstChild
            while (item != null) {
                Row {
                    Text(
                        if (node is BulletList) "•" else "$number.",
                        color = c.foreground2,
                        fontSize = 15.sp,
                        lineHeight = 22.sp,
                        modifier = Modifier.widthIn(min = 20.dp),
                    )
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) { MarkdownBlocks(item) }
                }
                number++
                item = item.next
            }
        }
        is BlockQuote -> Row(Modifier.height(IntrinsicSize.Min)) {
            AccentBar(c.line)
            Column(Modifier.padding(start = 10.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) { MarkdownBlocks(node) }
        }
        is ThematicBreak -> HorizontalDivider(thickness = 0.5.dp, color = c.line)
        is HtmlBlock -> Text(node.literal.trimEnd('\n'), color = c.foreground2, fontSize = 13.sp, fontFamily = ZMono)
        else -> MarkdownBlocks(node)
    }
}

/** A code block: monospace on the code surface, scrolling sideways instead of wrapping. */
@Composable
private fun MarkdownCode(literal: String) {
    val c = Z.colors
    Text(
        literal.trimEnd('\n'),
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(c.code)
            .horizontalScroll(rememberScrollState())
            .padding(10.dp),
        color = c.foreground,
        fontSize = 12.sp,
        fontFamily = ZMono,
        softWrap = false,
    )
}

/** The inline content of a paragraph or heading, with its emphasis, code and links as spans. */
internal fun markdownInlines(parent: Node, c: ZColors): AnnotatedString =
    buildAnnotatedString { appendInlines(parent, c) }

private fun AnnotatedString.Builder.appendInlines(parent: Node, c: ZColors) {
    var node = parent.firstChild
    while (node != null) {
        when (node) {
            is MarkdownText -> append(node.literal)
            is Code -> withStyle(SpanStyle(fontFamily = ZMono, background = c.code)) { append(node.literal) }
            is Emphasis -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { appendInlines(node, c) }
            is StrongEmphasis -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { appendInlines(node, c) }
            // A line break inside a paragraph stays one, as the text was written.
            is SoftLineBreak, is HardLineBreak -> append('\n')
            is Link -> withStyle(SpanStyle(color = c.ask, textDecoration = TextDecoration.Underline)) { appendInlines(node, c) }
            is HtmlInline -> append(node.literal)
            // An image shows its alt text.
            else -> appendInlines(node, c)
        }
        node = node.next
    }
}
