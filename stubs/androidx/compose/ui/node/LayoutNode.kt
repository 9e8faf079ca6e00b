// Stand-in for Jetpack Compose UI's LayoutNode (androidx.compose.ui.node), not the real library: a
// plain node with its words, state and callbacks. The root prints the tree as indented text, finds
// nodes by text or description and clicks them.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier

class LayoutNode(var kind: String) {
    var text: String? = null
    var onClick: (() -> Unit)? = null
    var onValueChange: ((String) -> Unit)? = null
    var enabled = true
    var checked: Boolean? = null
    var selected: Boolean? = null
    var description: String? = null
    var tint: Long? = null
    var modifier: Modifier = Modifier
        set(value) {
            field = value
            description = value.description
        }
    val children = ArrayList<LayoutNode>()

    fun reset() {
        text = null
        onClick = null
        onValueChange = null
        enabled = true
        checked = null
        selected = null
        tint = null
        modifier = Modifier
        children.clear()
    }

    private fun token(): String {
        val label = listOfNotNull(
            text?.let { if (kind == "Icon") "<$it>" else "\"$it\"" },
            description?.let { "($it)" },
            tint?.let { "#%08x".format(it) },
        ).joinToString(" ").ifEmpty { kind }
        val state = listOfNotNull(
            checked?.let { if (it) "on" else "off" },
            "selected".takeIf { selected == true },
            "disabled".takeIf { !enabled },
        ).joinToString(",")
        val body = if (state.isEmpty()) label else "$label $state"
        return if (onClick != null || onValueChange != null) "[$body]" else body
    }

    /** The tree as indented text: a node whose children are all leaves takes one line. */
    fun dump(indent: String = "", out: StringBuilder = StringBuilder()): StringBuilder {
        out.append(indent).append(if (children.isEmpty()) token() else kind.takeIf { token() == kind } ?: "$kind ${token()}")
        if (children.isNotEmpty() && children.all { it.children.isEmpty() }) {
            out.append(": ").append(children.joinToString(" ") { it.token() }).append('\n')
        } else {
            out.append('\n')
            children.forEach { it.dump("$indent  ", out) }
        }
        return out
    }

    /** The last node, in drawing order, whose text or description is [label]. */
    fun find(label: String): LayoutNode? = walk(null).lastOrNull { it.first.text == label || it.first.description == label }?.first

    /** Clicks the last node labelled [label], or the nearest node above it that takes clicks. */
    fun click(label: String): Boolean {
        val hit = walk(null).lastOrNull { it.first.text == label || it.first.description == label } ?: return false
        val target = hit.second ?: return false
        if (target.enabled) target.onClick?.invoke()
        return target.enabled
    }

    private fun walk(handler: LayoutNode?): List<Pair<LayoutNode, LayoutNode?>> {
        val own = if (onClick != null) this else handler
        return listOf(this to own) + children.flatMap { it.walk(own) }
    }
}

class `LayoutNode$Companion$Constructor$1` : Function0<LayoutNode> {
    override fun invoke() = LayoutNode("Box")
}
