// Stand-in for Jetpack Compose's runtime internals (androidx.compose.runtime.internal), not the real
// library: composable lambdas and the composition-local map type.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer

class PersistentCompositionLocalHashMap

/** A composable lambda: its block runs inside a group with the lambda's key. */
class ComposableLambdaImpl(val key: Int, val tracked: Boolean, val block: Any) :
    Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?>, Function4<Any?, Any?, Composer, Int, Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <R> grouped(composer: Composer, run: () -> R): R {
        val c = composer as GapComposer
        c.startReplaceGroup(key)
        try {
            return run()
        } finally {
            c.end(false)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = grouped(composer) { (block as Function2<Any?, Any?, Any?>)(composer, changed) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, composer: Composer, changed: Int) = grouped(composer) { (block as Function3<Any?, Any?, Any?, Any?>)(p1, composer, changed) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, composer: Composer, changed: Int) =
        grouped(composer) { (block as Function4<Any?, Any?, Any?, Any?, Any?>)(p1, p2, composer, changed) }
}

object Expect_jvmKt {
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer) = ComposableLambdaImpl(key, true, block)
}
