// Stand-in for Jetpack Compose UI's ImageVector (androidx.compose.ui.graphics.vector): an icon is a
// placeholder, one solid shape shown with its word.
package androidx.compose.ui.graphics.vector

class ImageVector(val name: String)
