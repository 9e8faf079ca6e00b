// Stand-in for Jetpack Compose foundation's text context-menu data provider (type only).
package androidx.compose.foundation.text.contextmenu.provider

interface TextContextMenuDataProvider
