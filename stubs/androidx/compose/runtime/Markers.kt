// Stand-in for Jetpack Compose's runtime types (androidx.compose.runtime), not the real library:
// the annotation, state holders and the small types that the app's code names.
package androidx.compose.runtime

import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

class NeverEqualPolicy

/** The scope of a restart group; the block that re-runs it is kept, the whole composition reruns. */
class RecomposeScopeImpl {
    @JvmField var block: Function2<*, *, *>? = null
}

interface State<T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

private class StateImpl<T>(initial: T) : MutableState<T> {
    override var value = initial
        set(v) {
            if (v != field) {
                field = v
                GapComposer.invalidateAll()
            }
        }
}

/** A composition local whose value comes from the composition's context. */
class ProvidableCompositionLocal<T>(val factory: (android.content.Context) -> T) {
    val current: T get() = currentComposer.consume(this)
}

val currentComposer: GapComposer get() = GapComposer.current!!

fun <T> mutableStateOf(value: T): MutableState<T> = StateImpl(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

inline fun <T> remember(vararg keys: Any?, calculation: () -> T): T = currentComposer.remember(keys.toList(), calculation)

/** Runs [block] while this call stays in the composition, again when [key1] changes. */
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val c = currentComposer
    c.remember(listOf(key1)) { c.scope.launch(block = block) }
}

/** The flow's latest value as state, starting from [initial], while this call stays in the composition. */
fun <T> kotlinx.coroutines.flow.Flow<T>.collectAsState(initial: T): State<T> {
    val c = currentComposer
    val state = c.remember(listOf(this)) { mutableStateOf(initial) }
    c.remember(listOf(this)) { c.scope.launch { collect { state.value = it } } }
    return state
}
