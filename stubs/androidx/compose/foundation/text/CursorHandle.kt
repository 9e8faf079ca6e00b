// Stand-in for Jetpack Compose foundation's cursor handle (androidx.compose.foundation.text).
package androidx.compose.foundation.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier

object AndroidCursorHandle_androidKt {
    /**
     * Only adds a plain node to the tree and draws nothing, unlike Compose, whose default cursor
     * handle draws its handle shape.
     */
    @JvmStatic fun DefaultCursorHandle(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) =
        (composer as GapComposer).node("CursorHandle", modifier ?: Modifier)
}
