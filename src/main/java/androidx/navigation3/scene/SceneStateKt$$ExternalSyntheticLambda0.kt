package androidx.navigation3.scene

import androidx.compose.runtime.MutableState

/** The reminder-time row's click (classId 10, the only one): opens the time picker. */
class `SceneStateKt$$ExternalSyntheticLambda0`(private val state: Any?, private val classId: Byte) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = true
    }
}
