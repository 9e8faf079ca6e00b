// Stand-in for Jetpack Compose Material 3's statics in their optimised shape (TextKt, AppBarKt), not
// the real library.
package androidx.compose.material3

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object TextKt {
    /** A text node; only the words and the modifier matter here, nothing is drawn. */
    @JvmStatic fun Text_Nvy7gAk(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = (composer as GapComposer).node("Text", modifier ?: Modifier, { this.text = text })
}

object AppBarKt {
    @JvmField val TopTitleAlphaEasing = CubicBezierEasing(0.8f, 0f, 0.8f, 0.15f)
}
