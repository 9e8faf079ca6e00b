// Stand-in for Jetpack Compose foundation's lazy layout (androidx.compose.foundation.lazy.layout),
// not the real library: every item is composed; nothing is skipped or recycled.
package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.saveable.SaveableStateHolderImpl

class LazySaveableStateHolder : SaveableStateHolderImpl()

object LazyLayoutKt {
    @JvmStatic fun SkippableItem_JVlU9Rs(itemProvider: LazyListItemProviderImpl, key: Any?, index: Int, contentType: Any?, composer: Composer, changed: Int) {
        val c = composer as GapComposer
        c.startReplaceGroup(key.hashCode())
        itemProvider.Item(index, key, c, 0)
        c.end(false)
    }
}
