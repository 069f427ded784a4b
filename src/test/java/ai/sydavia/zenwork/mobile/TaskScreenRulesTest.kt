/*
 * Checks the pure helpers behind the task and file-changes screens (DiffParser, stripAnsi,
 * stepSummary and formatDuration) as plain JUnit tests, without Robolectric or a composition.
 */
package ai.sydavia.zenwork.mobile

import org.junit.Assert.assertEquals
import org.junit.Test
import uniffi.zenwork_mobile_core.StepCounts

/** The rules under the task and file-changes screens that their UI tests don't reach. */
class TaskScreenRulesTest {
    @Test
    fun diffHunksNumberTheirLinesAndPairChangedRuns() {
        // The hunk header starts both sides at 10: " keep" is old 10 and new 10, the removal takes
        // old 11, the two adds take new 11 and 12, and " tail" is old 12 and new 13.
        val lines = DiffParser.parse("@@ -10,3 +10,4 @@\n keep\n-old line\n+new line\n+added\n tail\n")
        assertEquals(
            listOf(
                DiffLine.Kind.HUNK, DiffLine.Kind.CONTEXT, DiffLine.Kind.REMOVED,
                DiffLine.Kind.ADDED, DiffLine.Kind.ADDED, DiffLine.Kind.CONTEXT,
            ),
            lines.map { it.kind },
        )
        assertEquals(listOf(null, 10, 11, null, null, 12), lines.map { it.oldNumber })
        assertEquals(listOf(null, 10, null, 11, 12, 13), lines.map { it.newNumber })
        // "old line" against "new line": only the first word differs; the unpaired add has no span.
        assertEquals(listOf(0..2, 0..2, null), lines.subList(2, 5).map { it.changed })
    }

    @Test
    fun gitHeadersOfRenamesAndBinaryFilesAreNoDiffLines() {
        val renamed = DiffParser.parse(
            "diff --git a/Prefs.kt b/Settings.kt\nsimilarity index 90%\nrename from Prefs.kt\nrename to Settings.kt\n" +
                "index 1a2b3c4..5d6e7f8 100644\n--- a/Prefs.kt\n+++ b/Settings.kt\n@@ -1 +1 @@\n-class Prefs\n+class Settings\n",
        )
        // No git header line (diff --git, similarity, rename, index, ---/+++) becomes a DiffLine,
        // and the +/- marker is stripped from each text.
        assertEquals(listOf("@@ -1 +1 @@", "class Prefs", "class Settings"), renamed.map { it.text })

        val binary = DiffParser.parse(
            "diff --git a/logo.png b/logo.png\nnew file mode 100644\nindex 0000000..3f2a1b4\nBinary files /dev/null and b/logo.png differ\n",
        )
        // With no @@ header, the "Binary files … differ" line still becomes a single HUNK-kind
        // line that holds the message.
        assertEquals(listOf(DiffLine.Kind.HUNK), binary.map { it.kind })
        assertEquals("Binary files /dev/null and b/logo.png differ", binary.single().text)
    }

    @Test
    fun linesThatLookLikeFileHeadersInsideAHunkAreContent() {
        val lines = DiffParser.parse(
            "--- a/schema.sql\n+++ b/schema.sql\n@@ -1,2 +1,2 @@\n--- old note\n+++ new note\n select 1;\n",
        )
        // After the @@ header, "--- old note" is a removal whose text keeps the second and third
        // dashes; only before a hunk are such lines file headers.
        assertEquals(listOf("@@ -1,2 +1,2 @@", "-- old note", "++ new note", "select 1;"), lines.map { it.text })
        assertEquals(listOf(null, 1, null, 2), lines.map { it.oldNumber })
        assertEquals(listOf(null, null, 1, 2), lines.map { it.newNumber })
    }

    @Test
    fun stepOutputLineEndsBecomeNewLines() {
        // Both a \r\n pair and a lone \r become one \n.
        assertEquals("a\nb\nc", stripAnsi("a\r\nb\rc"))
    }

    @Test
    fun stepSummariesAndDurations() {
        // Only the non-zero counts are worded; when all seven are zero the summary falls back to
        // the step count, here 3.
        assertEquals("读了 2 个文件，改了 1 处", stepSummary(StepCounts(2u, 0u, 1u, 0u, 0u, 0u, 0u), 3))
        assertEquals("3 个步骤", stepSummary(StepCounts(0u, 0u, 0u, 0u, 0u, 0u, 0u), 3))
        // The expected strings show the input as milliseconds, with the rest dropped: 999 is below
        // a second, 59_999 gives 59s, 125_400 gives 125 s, that is 2m5s.
        assertEquals(listOf("<1s", "59s", "2m5s"), listOf(999.0, 59_999.0, 125_400.0).map { formatDuration(it) })
    }
}
