// Stand-in for Jetpack Compose UI's Color (androidx.compose.ui.graphics): an ARGB value.
package androidx.compose.ui.graphics

class Color(val value: Long)
