/*
 * Implements hl1 by deriving both results through f, but only while g is true.
 */
package unnamed

class fd2(
    val f: qd2,
    var g: Boolean,
) : hl1 {

    override suspend fun R(consumed: Long, available: Long): q53 {
        val baseDelay = 0L
        // With g false, f is never consulted and R returns q53 of zero.
        if (!g) return q53(baseDelay)
        val delay = if (!f.i) {
            f.a(available).a
        } else {
            baseDelay
        }
        return q53(q53.d(available, delay))
    }

    override fun S(index: Int, delayIdx: Long, prev: Long): Long {
        if (!g) return 0L
        if (f.a.b()) return 0L
        val converted = f.h(prev)
        return f.i(f.e(f.a.e(f.e(converted))))
    }
}
