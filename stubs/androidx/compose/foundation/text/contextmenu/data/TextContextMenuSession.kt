// Stand-in for Jetpack Compose foundation's text context-menu session: a menu that can close.
package androidx.compose.foundation.text.contextmenu.data

interface TextContextMenuSession {
    fun close()
}
