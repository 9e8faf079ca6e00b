// Stand-in for Jetpack Compose's runtime internals (androidx.compose.runtime.internal), not the real
// library: the composition-local map type and rememberComposableLambda.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

class PersistentCompositionLocalHashMap

object Expect_jvmKt {
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer) = ComposableLambdaImpl(key, true, block)
}
