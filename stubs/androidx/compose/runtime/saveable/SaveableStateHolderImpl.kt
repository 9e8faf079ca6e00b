// Stand-in for Jetpack Compose's SaveableStateHolderImpl (androidx.compose.runtime.saveable), not
// the real library: content keyed by its key; nothing is saved across process death here.
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl

open class SaveableStateHolderImpl {
    fun SaveableStateProvider(key: Any, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        val c = composer as GapComposer
        c.startReplaceGroup(key.hashCode())
        content(c, 0)
        c.end(false)
    }
}
