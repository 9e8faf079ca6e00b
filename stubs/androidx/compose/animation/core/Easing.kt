// Stand-in for Jetpack Compose animation's easing (androidx.compose.animation.core), not the real
// library: a cubic Bezier from (0,0) to (1,1), solved for x by bisection.
package androidx.compose.animation.core

fun interface Easing {
    fun transform(fraction: Float): Float
}

class CubicBezierEasing(private val a: Float, private val b: Float, private val c: Float, private val d: Float) : Easing {
    private fun bezier(p1: Float, p2: Float, t: Float) = 3 * p1 * (1 - t) * (1 - t) * t + 3 * p2 * (1 - t) * t * t + t * t * t

    override fun transform(fraction: Float): Float {
        var low = 0f
        var high = 1f
        repeat(30) {
            val t = (low + high) / 2
            if (bezier(a, c, t) < fraction) low = t else high = t
        }
        return bezier(b, d, (low + high) / 2)
    }
}
