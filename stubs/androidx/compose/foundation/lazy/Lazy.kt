// Stand-in for Jetpack Compose foundation's lazy-list item provider (androidx.compose.foundation.lazy).
package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composer

interface LazyListItemProviderImpl {
    fun Item(index: Int, key: Any?, composer: Composer, changed: Int)
}
