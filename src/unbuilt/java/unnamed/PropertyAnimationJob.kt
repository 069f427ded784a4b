/*
 * Drives one of four animatables held by AnimatedValues, picked by kind. Each method casts that
 * animatable's value to nb and calls a with its target, converted by toFloat, vv or l03. Any kind
 * above 2 uses the fourth.
 */
package unnamed

class PropertyAnimationJob(
    private val values: AnimatedValues,
    private val kind: Int,
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> animateFirst()
            1 -> animateSecond()
            2 -> animateThird()
            else -> animateFourth()
        }
    }

    suspend fun animateFirst() {
        (values.firstAnimatable.value as nb).a(values.firstTarget.toFloat())
    }

    suspend fun animateSecond() {
        (values.secondAnimatable.value as nb).a(values.secondTarget.toFloat())
    }

    suspend fun animateThird() {
        (values.thirdAnimatable.value as nb).a(vv(values.thirdTarget))
    }

    suspend fun animateFourth() {
        (values.fourthAnimatable.value as nb).a(l03(values.fourthTarget))
    }
}
