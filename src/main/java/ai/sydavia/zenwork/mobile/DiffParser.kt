package ai.sydavia.zenwork.mobile

object DiffParser {
    fun parse(patch: String): List<DiffLine> {
        val out = ArrayList<DiffLine>()
        var oldLine = 0
        var newLine = 0
        val pendingRemoved = ArrayList<Int>() // indexes awaiting a paired added line
        val pendingAdded = ArrayList<Int>()
        var inHunk = false // true after an "@@" header until the next "diff " line

        fun pairRuns() {
            // pair the i-th removed with i-th added for intra-line shading
            for ((ri, ai) in pendingRemoved.zip(pendingAdded)) {
                // Lines past the shorter run's length are not zipped and keep changed null.
                val (oldRange, newRange) = changedRanges(out[ri].text, out[ai].text)
                out[ri] = out[ri].copy(changed = oldRange)
                out[ai] = out[ai].copy(changed = newRange)
            }
            pendingRemoved.clear()
            pendingAdded.clear()
        }

        for (raw in patch.split("\n")) {
            when {
                // Must precede the +/- branches, or "+++ " and "--- " file headers would parse as
                // added and removed lines. Inside a hunk such lines are content.
                raw.startsWith("diff ") -> inHunk = false
                raw.startsWith("index ") ||
                    !inHunk && (raw.startsWith("--- ") || raw.startsWith("+++ ")) -> continue
                // git's other headers (file modes, similarity, rename from/to) stand before the first
                // hunk; a binary file's "Binary files … differ" line is kept as a header row.
                raw.startsWith("Binary files ") -> out.add(DiffLine(out.size, DiffLine.Kind.HUNK, null, null, raw))
                out.isEmpty() && !raw.startsWith("@@") -> continue
                raw.startsWith("@@") -> {
                    pairRuns()
                    inHunk = true
                    // @@ -old,len +new,len @@
                    val parts = raw.split(" ")
                    oldLine = start(parts, '-')
                    newLine = start(parts, '+')
                    out.add(DiffLine(out.size, DiffLine.Kind.HUNK, null, null, raw))
                }
                raw.startsWith("+") -> {
                    pendingAdded.add(out.size)
                    out.add(DiffLine(out.size, DiffLine.Kind.ADDED, null, newLine, raw.drop(1)))
                    newLine++
                }
                raw.startsWith("-") -> {
                    // a new removed run after adds starts a fresh pair window
                    if (pendingAdded.isNotEmpty()) pairRuns()
                    pendingRemoved.add(out.size)
                    out.add(DiffLine(out.size, DiffLine.Kind.REMOVED, oldLine, null, raw.drop(1)))
                    oldLine++
                }
                raw.startsWith("\\") -> continue // "\ No newline at end of file"
                else -> {
                    pairRuns()
                    // skip an empty line directly after a hunk header
                    if (raw.isEmpty() && out.lastOrNull()?.kind == DiffLine.Kind.HUNK) continue
                    val text = raw.removePrefix(" ")
                    out.add(DiffLine(out.size, DiffLine.Kind.CONTEXT, oldLine, newLine, text))
                    oldLine++
                    newLine++
                }
            }
        }
        pairRuns()
        // trim trailing empty context lines produced by the final newline
        while (out.lastOrNull()?.let { it.kind == DiffLine.Kind.CONTEXT && it.text.isEmpty() } == true) {
            out.removeAt(out.size - 1)
        }
        return out
    }

    private fun start(parts: List<String>, sign: Char): Int {
        // A header without this sign, or with an unparseable number, starts counting at 1.
        val part = parts.firstOrNull { it.startsWith(sign) } ?: return 1
        return part.drop(1).split(",").firstOrNull()?.toIntOrNull() ?: 1
    }

    /** Common-prefix/suffix "changed run" of [old] vs [new] (char indexes). */
    fun changedRanges(old: String, new: String): Pair<IntRange?, IntRange?> {
        var p = 0
        while (p < old.length && p < new.length && old[p] == new[p]) p++
        var s = 0
        // Bounded by length - p so the suffix never overlaps the prefix; "aa" vs "aaa" gives p=2,
        // s=0.
        while (s < old.length - p && s < new.length - p &&
            old[old.length - 1 - s] == new[new.length - 1 - s]
        ) s++
        if (p + s == 0) return null to null
        val oldEnd = old.length - s
        val newEnd = new.length - s
        // For "abc" vs "axc", p=1 and s=1, so both ranges are 1 until 2; a side with nothing
        // between prefix and suffix gets null.
        return (if (p < oldEnd) p until oldEnd else null) to
            (if (p < newEnd) p until newEnd else null)
    }
}
