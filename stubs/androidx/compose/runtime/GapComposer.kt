// Stand-in for Jetpack Compose's composer (androidx.compose.runtime), not the real library: the one
// composer of a composition. It keeps a tree of groups matched by position and key, each with its
// remembered slots, and builds a tree of plain LayoutNodes (nothing is drawn). Nothing is skipped:
// shouldExecute and changed* answer true, and any state change recomposes the whole composition on
// the main looper.
package androidx.compose.runtime

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class GapComposer(val context: Context, private val content: (Composer, Int) -> Unit) : Composer() {
    @JvmField var inserting = false
    @JvmField var compositeKeyHashCode = 0L
    val root = LayoutNode("Screen")
    val scope = MainScope()
    /** Back callbacks of this pass; the last one is the innermost. */
    val backHandlers = ArrayList<() -> Unit>()
    /** Result launchers by request code. */
    val launchers = ArrayList<ManagedActivityResultLauncher>()
    private val top = Group(0, null)
    private var group = top
    private var node = root
    private var scheduled = false
    private val handler = Handler(Looper.getMainLooper())

    private class Group(val key: Int, val parent: Group?) {
        val children = ArrayList<Group>()
        val slots = ArrayList<Any?>()
        var child = 0
        var slot = 0
        var node: LayoutNode? = null
        var outer: LayoutNode? = null
        var scope: RecomposeScopeImpl? = null
    }

    /** A value remembered under keys; it is made again when they change. */
    class Remembered(val keys: List<Any?>, val value: Any?)

    fun start() {
        live += this
        compose()
    }

    fun dispose() {
        live -= this
        scope.cancel()
        forget(top)
    }

    /** Runs the content again against the kept groups and slots. */
    fun compose() {
        scheduled = false
        val previous = current
        current = this
        root.children.clear()
        backHandlers.clear()
        top.child = 0
        top.slot = 0
        group = top
        node = root
        try {
            content(this, 1)
        } finally {
            while (top.children.size > top.child) forget(top.children.removeAt(top.children.size - 1))
            current = previous
        }
    }

    fun invalidate() {
        if (!scheduled && this in live) {
            scheduled = true
            handler.post { if (scheduled) compose() }
        }
    }

    /** Calls the innermost back callback; false when there is none. */
    fun back(): Boolean = backHandlers.lastOrNull()?.let { it(); true } ?: false

    fun shouldExecute(force: Int, changed: Boolean) = true
    fun changed(value: Any?) = true
    fun changed(value: Int) = true
    fun changedInstance(value: Any?) = true

    fun startRestartGroup(key: Int): Composer {
        startGroup(key)
        return this
    }

    fun endRestartGroup(): RecomposeScopeImpl {
        val scope = group.scope ?: RecomposeScopeImpl().also { group.scope = it }
        end(false)
        return scope
    }

    fun startReplaceGroup(key: Int) = startGroup(key)

    fun startReusableNode() = startGroup(NODE)

    fun createNode(factory: Function0<*>) {
        group.node = factory.invoke() as LayoutNode
        useNode()
    }

    fun useNode() {
        val n = group.node!!
        n.reset()
        node.children.add(n)
        group.outer = node
        node = n
    }

    /** Closes a node group (true) or any other group (false), forgetting what this pass left out. */
    fun end(isNode: Boolean) {
        val g = group
        if (isNode) node = g.outer!!
        while (g.children.size > g.child) forget(g.children.removeAt(g.children.size - 1))
        while (g.slots.size > g.slot) forgetValue(g.slots.removeAt(g.slots.size - 1))
        group = g.parent!!
    }

    fun skipToGroupEnd() {
        group.child = group.children.size
        group.slot = group.slots.size
    }

    fun rememberedValue(): Any? {
        val g = group
        if (g.slot < g.slots.size) return g.slots[g.slot++]
        g.slots.add(`Composer$Companion`.Empty)
        g.slot++
        return `Composer$Companion`.Empty
    }

    fun updateRememberedValue(value: Any?) {
        forgetValue(group.slots.set(group.slot - 1, value))
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <T> remember(keys: List<Any?>, calculation: () -> T): T {
        val old = rememberedValue()
        if (old is Remembered && old.keys == keys) return old.value as T
        val value = calculation()
        updateRememberedValue(Remembered(keys, value))
        return value
    }

    fun <T> consume(local: ProvidableCompositionLocal<T>): T = local.factory(context)

    fun currentCompositionLocalScope() = PersistentCompositionLocalHashMap()

    val currentNode: LayoutNode get() = node

    /** Emits a node of [kind]: [setup] sets it, [content] adds its children. */
    inline fun node(kind: String, modifier: Modifier, setup: LayoutNode.() -> Unit = {}, content: () -> Unit = {}) {
        startGroup(kind.hashCode())
        if (inserting) createNode { LayoutNode(kind) } else useNode()
        currentNode.modifier = modifier
        currentNode.setup()
        content()
        end(true)
    }

    fun startGroup(key: Int) {
        val p = group
        var i = p.child
        while (i < p.children.size && p.children[i].key != key) i++
        inserting = i == p.children.size
        val g = if (inserting) Group(key, p) else p.children.removeAt(i)
        p.children.add(p.child++, g)
        g.child = 0
        g.slot = 0
        group = g
        compositeKeyHashCode = compositeKeyHashCode * 31 + key
    }

    private fun forget(g: Group) {
        g.slots.forEach(::forgetValue)
        g.children.forEach(::forget)
    }

    private fun forgetValue(value: Any?) {
        ((value as? Remembered)?.value ?: value).let { if (it is Job) it.cancel() }
    }

    companion object {
        private const val NODE = 125
        @JvmField var current: GapComposer? = null
        private val live = CopyOnWriteArraySet<GapComposer>()

        @JvmStatic fun invalidateAll() = live.forEach { it.invalidate() }
    }
}
