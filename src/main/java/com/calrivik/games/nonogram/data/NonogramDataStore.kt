/*
 * Wraps the app's preferences DataStore for the nonogram game. Each progress value is exposed as a
 * Flow over store.data built by NonogramDataStoreMappedFlow, with an id that picks its mapping.
 * The two mode flows are built by NonogramDataStoreModeFlow instead. Writes go through edit, which
 * runs a transform inside one DataStore transaction. The companion holds the preference keys that
 * the view model and the achievement manager read and write directly.
 */
package com.calrivik.games.nonogram.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The game's progress and settings in the app's preferences store, read as flows and written in edits. */
@Suppress("UNCHECKED_CAST")
class NonogramDataStore(private val store: DataStore<Preferences>) {
    /**
     * The cast to Flow<T> is not checked, so each caller's T must match what the mapping for that
     * id emits.
     */
    private fun <T> mapped(classId: Int) = NonogramDataStoreMappedFlow(store.data, classId.toByte()) as Flow<T>

    val level: Flow<Int> = mapped(0)
    val dailyFilled: Flow<Set<Int>> = mapped(2)
    val dailyCrossed: Flow<Set<Int>> = mapped(3)
    val dailyRevealed: Flow<Set<Int>> = mapped(4)
    val dailyHearts: Flow<Int> = mapped(5)
    val filled: Flow<Set<Int>> = mapped(6)
    val crossed: Flow<Set<Int>> = mapped(7)
    val revealed: Flow<Set<Int>> = mapped(8)
    val hearts: Flow<Int> = mapped(9)
    val completed: Flow<Int> = mapped(10)
    val dailyDay: Flow<Long> = mapped(11)
    /**
     * The mode flows also get the store itself; id 0 takes the game-mode mapping, and any other id
     * takes the mark-mode one.
     */
    val gameMode = NonogramDataStoreModeFlow(0, store.data, this) as Flow<GameMode>
    val markMode = NonogramDataStoreModeFlow(1, store.data, this) as Flow<MarkMode>

    /**
     * Reads any key with a fallback: value(REMINDER_ENABLED_KEY, false) emits false until the key
     * is written.
     */
    fun <T> value(key: Preferences.Key<T>, default: T): Flow<T> = store.data.map { it[key] ?: default }

    suspend fun edit(transform: (MutablePreferences) -> Unit) {
        store.edit { transform(it) }
    }

    /** Adds [value] to the string set under [key]; false when it was there already. */
    suspend fun addStringToSetIfAbsent(key: String, value: String): Boolean {
        // added is set inside the edit block and read only after edit returns, so it reflects the
        // transaction that ran.
        var added = false
        edit {
            val setKey = stringSetPreferencesKey(key)
            val set = it[setKey].orEmpty()
            added = value !in set
            // Adding a value that is already present leaves the set unchanged, so a duplicate
            // writes back the same set and returns false.
            it[setKey] = set + value
        }
        return added
    }

    companion object {
        /**
         * The level has one key for both modes, while filled, crossed, revealed and hearts each
         * have a casual and a daily key.
         */
        val LEVEL_KEY = intPreferencesKey("level")
        val FILLED_KEY = stringSetPreferencesKey("filled")
        val CROSSED_KEY = stringSetPreferencesKey("crossed")
        val REVEALED_KEY = stringSetPreferencesKey("revealed")
        val HEARTS_KEY = intPreferencesKey("hearts")
        val DAILY_FILLED_KEY = stringSetPreferencesKey("daily_filled")
        val DAILY_CROSSED_KEY = stringSetPreferencesKey("daily_crossed")
        val DAILY_REVEALED_KEY = stringSetPreferencesKey("daily_revealed")
        val DAILY_HEARTS_KEY = intPreferencesKey("daily_hearts")
        val DAILY_DAY_KEY = longPreferencesKey("daily_day")
        val DAILY_STREAK_KEY = intPreferencesKey("daily_streak")
        val DAILY_SOLVED_DAY_KEY = longPreferencesKey("daily_solved_day")
        val GAME_MODE_KEY = stringPreferencesKey("game_mode")
        val MARK_MODE_KEY = stringPreferencesKey("mark_mode")
        val COMPLETED_KEY = intPreferencesKey("completed")
        val REMINDER_ENABLED_KEY = booleanPreferencesKey("reminder_enabled")
        /**
         * The reminder time is kept as minutes after midnight, so 9:00 is 540.
         */
        val REMINDER_MINUTES_KEY = intPreferencesKey("reminder_minutes")
    }
}
