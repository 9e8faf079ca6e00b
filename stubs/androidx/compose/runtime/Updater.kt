// Stand-in for Jetpack Compose's Updater and collectAsState (androidx.compose.runtime), not the real
// library: the statics that the app's optimised code calls.
package androidx.compose.runtime

import androidx.compose.ui.node.LayoutNode
import kotlinx.coroutines.flow.StateFlow

object Updater {
    /** The flow's value as state; a value sent after this composition read it recomposes. */
    @JvmStatic fun collectAsState(flow: Any, composer: Composer): State<Any?> {
        @Suppress("UNCHECKED_CAST") val stateFlow = flow as StateFlow<Any?>
        return stateFlow.collectAsState(stateFlow.value)
    }

    @JvmStatic fun set_impl(composer: Composer, value: Any?, setter: Function2<LayoutNode, Any?, Unit>) {
        setter((composer as GapComposer).currentNode, value)
    }

    @JvmStatic fun reconcile_impl(composer: Composer, block: Function1<LayoutNode, Unit>) {
        block((composer as GapComposer).currentNode)
    }

    /** Keeps the force bit (1) and the per-argument "same"/"different" bits. */
    @JvmStatic fun updateChangedFlags(flags: Int) = flags
}
