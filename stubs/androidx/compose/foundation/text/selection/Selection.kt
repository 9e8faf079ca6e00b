// Stand-in for Jetpack Compose foundation's selection handles (androidx.compose.foundation.text.selection).
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface OffsetProvider

object AndroidSelectionHandles_androidKt {
    /**
     * positionProvider and handleReferencePoint are ignored in this stub, and the content sits in
     * a plain node.
     */
    @JvmStatic fun HandlePopup(positionProvider: OffsetProvider, handleReferencePoint: Alignment, content: ComposableLambdaImpl, composer: Composer, changed: Int) =
        (composer as GapComposer).node("Popup", Modifier) { content(composer, 0) }
}
