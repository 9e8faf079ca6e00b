// Stand-in for Jetpack Compose foundation's context menu (androidx.compose.foundation.contextmenu),
// not the real library: the menu is a node whose items the builder or content adds.
package androidx.compose.foundation.contextmenu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

class ContextMenuColors

object ContextMenuUiKt {
    @JvmStatic fun ContextMenuColumnBuilder(modifier: Modifier, colors: ContextMenuColors, builder: Function1<Composer, Unit>, composer: Composer, changed: Int, defaults: Int) =
        (composer as GapComposer).node("Menu", modifier) { builder(composer) }

    @JvmStatic fun ContextMenuColumn(colors: ContextMenuColors, modifier: Modifier, content: ComposableLambdaImpl, composer: Composer, changed: Int) =
        (composer as GapComposer).node("Menu", modifier) { content(null, composer, 0) }
}
