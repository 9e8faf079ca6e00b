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

    private fun label() = when {
        kind == "Icon" -> "<$text${tint?.let { " #%08x".format(it) } ?: ""}>"
        text != null -> if (onClick == null && onValueChange == null) "\"$text\"" else text!!
        description != null -> "($description)"
        else -> kind
    }

    private fun flags() = listOfNotNull(
        checked?.let { if (it) "on" else "off" },
        "selected".takeIf { selected == true },
        "disabled".takeIf { !enabled },
    )

    /** One token for a leaf, a clickable node with leaves in it, or a plain box around one such. */
    private fun inline(): String? {
        val clickable = onClick != null || onValueChange != null
        val words = when {
            children.isEmpty() -> listOf(label())
            clickable && children.all { it.children.isEmpty() } -> children.map { it.inline()!!.removeSurrounding("\"") }
            !clickable && description == null && children.size == 1 -> return children[0].inline()
            else -> return null
        }
        val body = (words + flags()).joinToString(" ")
        return if (clickable) "[$body]" else body
    }

    /** The tree as indented text; nodes that fit take one line each. */
    fun dump(indent: String = "", out: StringBuilder = StringBuilder()): StringBuilder {
        val line = inline()
        if (line != null) return out.append(indent).append(line).append('\n')
        out.append(indent).append((listOf(kind) + listOfNotNull(description?.let { "($it)" }) + flags()).joinToString(" "))
        val parts = children.map { it.inline() }
        if (parts.all { it != null }) return out.append(": ").append(parts.joinToString(" ")).append('\n')
        out.append('\n')
        children.forEach { it.dump("$indent  ", out) }
        return out
    }

    /** The last node, in drawing order, whose text or description is [label]. */
    fun find(label: String): LayoutNode? = walk(null).lastOrNull { it.first.text == label || it.first.description == label }?.first

    /** Clicks the last node labelled [label] that takes clicks, or is inside one that does. */
    fun click(label: String): Boolean {
        val target = walk(null).lastOrNull { (it.first.text == label || it.first.description == label) && it.second != null }?.second ?: return false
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
