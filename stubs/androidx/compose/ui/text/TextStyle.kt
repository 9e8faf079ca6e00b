// Stand-in for Jetpack Compose UI's TextStyle (androidx.compose.ui.text): nothing is drawn here.
package androidx.compose.ui.text

class TextStyle
