// Stand-in for Jetpack Compose UI's units (androidx.compose.ui.unit), not the real library.
package androidx.compose.ui.unit

class Dp(val value: Float)

val Int.dp get() = Dp(toFloat())

/** A DpSize packed in a Long: width in the high 32 bits, height in the low, as float bits. */
object DpSize {
    @JvmStatic fun getWidth_D9Ej5fM(packed: Long) = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic fun getHeight_D9Ej5fM(packed: Long) = Float.fromBits(packed.toInt())
}
