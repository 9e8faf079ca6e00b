// Stand-in for Jetpack Compose UI's resource helpers (androidx.compose.ui.res), not the real library.
package androidx.compose.ui.res

import androidx.compose.ui.platform.LocalResources

fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String = LocalResources.current.getQuantityString(id, count, *formatArgs)
