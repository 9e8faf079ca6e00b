// Stand-in for navigation3's NavDisplay (androidx.navigation3.ui), not the real library: shows the
// last entry; while more than one key is on the back stack, system back calls onBack. Decorators and
// transitions are taken but not used, since nothing is saved or animated here.
package androidx.navigation3.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry

object NavDisplayKt {
    @JvmStatic fun NavDisplay(
        backStack: ArrayList<*>, modifier: Modifier?, contentAlignment: Alignment?, entries: List<NavEntry<Any>>, entryDecorators: List<*>?,
        transitionSpec: Function1<*, *>?, popTransitionSpec: Function1<*, *>?, predictivePopTransitionSpec: Function2<*, *, *>?,
        onBack: Function0<*>, composer: Composer, changed: Int, changed1: Int,
    ) {
        val c = composer as GapComposer
        val top = entries.last()
        c.node("NavDisplay", modifier ?: Modifier) {
            c.startReplaceGroup(top.key.hashCode())
            top.content(top.key)
            c.end(false)
        }
        BackHandler(backStack.size > 1) { onBack() }
    }
}
