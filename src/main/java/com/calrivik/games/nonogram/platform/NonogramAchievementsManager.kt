/*
 * Defines the game's four achievements and tracks them against the data store.
 * getAchievementStatuses combines the stored set of unlocked ids with the completed-solve count
 * into one status per achievement. onSolved decides after each solve which achievements are earned
 * and passes them to unlockAchievement. _newAchievement holds the achievement the popup shows, and
 * the popup's dismiss sets it back to null.
 */
package com.calrivik.games.nonogram.platform

import android.content.res.Resources
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.calrivik.games.nonogram.R
import com.calrivik.games.nonogram.data.NonogramDataStore
import com.calrivik.library.util.Achievement
import com.calrivik.library.util.AchievementStatus
import com.calrivik.library.util.unlockAchievement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/** The game's achievements, their unlocks kept in [ds] under [keyPrefix], and the one just unlocked. */
class NonogramAchievementsManager(val ds: NonogramDataStore, resources: Resources, val keyPrefix: String = "nonogram_") {
    /**
     * It is internal so code in this module can clear it after the popup closes; readers get the
     * read-only newAchievement view.
     */
    internal val _newAchievement = MutableStateFlow<Achievement?>(null)
    @JvmField val newAchievement: StateFlow<Achievement?> = _newAchievement

    val achievements = listOf(
        Achievement(FIRST_SOLVE, resources.getString(R.string.achievement_first_solve), resources.getString(R.string.achievement_first_solve_description)),
        Achievement(TEN_SOLVES, resources.getString(R.string.achievement_ten_solves), resources.getString(R.string.achievement_ten_solves_description), 10),
        Achievement(DAILY_SOLVE, resources.getString(R.string.achievement_daily_solve), resources.getString(R.string.achievement_daily_solve_description)),
        Achievement(FLAWLESS, resources.getString(R.string.achievement_flawless), resources.getString(R.string.achievement_flawless_description), isSecret = true),
    )

    /** An unlocked achievement is at its target; the solve counts show the progress of the others. */
    fun getAchievementStatuses(): Flow<List<AchievementStatus>> =
        combine(ds.value(stringSetPreferencesKey(keyPrefix + "achievements_unlocked"), emptySet()), ds.completed) { unlocked, completed ->
            achievements.map {
                // The stored unlocked set holds achievement ids, so the id constants below must
                // match what was saved.
                val done = it.id in unlocked
                // Only the two solve-count achievements show partial progress; the others stay at
                // 0 until unlocked.
                val counted = if (it.id == FIRST_SOLVE || it.id == TEN_SOLVES) completed else 0
                // Progress is capped at the target: with 14 solves, TEN_SOLVES shows 10 of 10 even
                // before its unlock is stored.
                AchievementStatus(it, if (done) it.targetProgress else minOf(counted, it.targetProgress), done)
            }
        }

    /** Unlocks, each once, what a solve earns: the [completed]-th solve, a [daily] one, one with no heart lost. */
    suspend fun onSolved(completed: Int, daily: Boolean, flawless: Boolean) {
        for (achievement in achievements) {
            val earned = when (achievement.id) {
                // Both count achievements compare the running solve count with their own target,
                // so the tenth solve meets TEN_SOLVES and every solve after it meets it again.
                FIRST_SOLVE, TEN_SOLVES -> completed >= achievement.targetProgress
                DAILY_SOLVE -> daily
                else -> flawless
            }
            // Achievements earned on an earlier solve are passed to unlockAchievement again on
            // later ones.
            if (earned) unlockAchievement(this, achievement.id, achievement)
        }
    }

    /**
     * The ids are also the entries in the stored unlocked set, so renaming one loses its saved
     * unlock.
     */
    private companion object {
        const val FIRST_SOLVE = "first_solve"
        const val TEN_SOLVES = "ten_solves"
        const val DAILY_SOLVE = "daily_solve"
        const val FLAWLESS = "flawless"
    }
}
