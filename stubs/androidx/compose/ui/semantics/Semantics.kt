// Stand-in for Jetpack Compose UI's semantics (androidx.compose.ui.semantics), not the real library:
// only the content description is kept.
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

class SemanticsPropertyReceiver {
    internal var description: String? = null
}

var SemanticsPropertyReceiver.contentDescription: String
    get() = description.orEmpty()
    set(value) {
        description = value
    }

fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier {
    val words = SemanticsPropertyReceiver().apply(properties).description
    return object : Modifier {
        override val description = words
    }
}
