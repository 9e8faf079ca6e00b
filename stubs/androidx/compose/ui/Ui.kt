// Stand-in for Jetpack Compose UI's Modifier and AbsoluteAlignment (androidx.compose.ui), not the
// real library: a modifier only carries the words it gives its node; nothing is laid out or drawn.
package androidx.compose.ui

import androidx.compose.runtime.Composer

interface Modifier {
    /** The content description this modifier gives its node, or null. */
    val description: String? get() = null

    companion object : Modifier
}

object AbsoluteAlignment {
    @JvmStatic fun materializeModifier(composer: Composer, modifier: Modifier) = modifier
}
