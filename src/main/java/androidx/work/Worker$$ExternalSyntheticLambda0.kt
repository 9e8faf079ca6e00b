package androidx.work

import com.calrivik.games.nonogram.platform.NonogramViewModel

/** Dismisses the achievement popup (classId 12, the only one): no achievement is pending any more. */
class `Worker$$ExternalSyntheticLambda0`(private val model: Any?, private val classId: Byte) : Function0<Unit> {
    override fun invoke() {
        (model as NonogramViewModel).achievementsManager._newAchievement.value = null
    }
}
