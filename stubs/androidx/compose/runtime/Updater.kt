// Stand-in for Jetpack Compose's Updater and collectAsState (androidx.compose.runtime), not the real
// library: the statics that the app's optimised code calls.
package androidx.compose.runtime

import androidx.compose.ui.node.LayoutNode
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object Updater {
    /** A state that reads the flow's current value; each value it sends, from the first on, recomposes. */
    @JvmStatic fun collectAsState(flow: Any, composer: Composer): State<Any?> {
        val c = composer as GapComposer
        @Suppress("UNCHECKED_CAST") val stateFlow = flow as StateFlow<Any?>
        c.remember(listOf(stateFlow)) { c.scope.launch { stateFlow.collect { c.invalidate() } } }
        return object : State<Any?> {
            override val value get() = stateFlow.value
        }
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
