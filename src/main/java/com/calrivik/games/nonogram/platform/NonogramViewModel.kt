/*
 * Runs the nonogram game on top of NonogramDataStore. uiState combines fourteen stored flows into
 * one NonogramUiState and rebuilds the puzzle from the level or today's day number. Every player
 * move goes through play, which rebuilds the game from the preferences and applies the move. In
 * the same edit it records the win, the completion count and the streak, then asks the achievement
 * manager about the solve. Progress keeps each mode's four keys, so casual and daily games are
 * saved apart but cleared by the same code. A running collector reschedules the reminder alarm
 * whenever its stored settings change.
 */
package com.calrivik.games.nonogram.platform

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.calrivik.games.nonogram.data.GameMode
import com.calrivik.games.nonogram.data.MarkMode
import com.calrivik.games.nonogram.data.NonogramDataStore
import com.calrivik.games.nonogram.data.NonogramDataStore.Companion.COMPLETED_KEY
import com.calrivik.games.nonogram.data.NonogramDataStore.Companion.DAILY_DAY_KEY
import com.calrivik.games.nonogram.data.NonogramDataStore.Companion.DAILY_SOLVED_DAY_KEY
import com.calrivik.games.nonogram.data.NonogramDataStore.Companion.DAILY_STREAK_KEY
import com.calrivik.games.nonogram.data.NonogramDataStore.Companion.LEVEL_KEY
import com.calrivik.games.nonogram.data.NonogramDataStore.Companion.REMINDER_ENABLED_KEY
import com.calrivik.games.nonogram.data.NonogramDataStore.Companion.REMINDER_MINUTES_KEY
import com.calrivik.games.nonogram.data.NonogramGameState
import com.calrivik.games.nonogram.data.NonogramPuzzles
import com.calrivik.games.nonogram.data.dataStore
import com.calrivik.games.nonogram.data.toCells
import com.calrivik.games.nonogram.data.toStrings
import com.calrivik.library.util.moveCell
import java.util.TimeZone
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** What the game screen shows. */
class NonogramUiState(@JvmField val game: NonogramGameState, @JvmField val markMode: MarkMode, @JvmField val dailyStreak: Long) {
    @JvmField val mode: GameMode = game.mode
}

/** The keys that hold one mode's progress. */
private class Progress(
    val filled: Preferences.Key<Set<String>>,
    val crossed: Preferences.Key<Set<String>>,
    val revealed: Preferences.Key<Set<String>>,
    val hearts: Preferences.Key<Int>,
) {
    /**
     * Rebuilds a game straight from preferences inside an edit: a missing level means 1, missing
     * hearts mean 3, and toCells drops unparsable cell entries.
     */
    fun game(p: Preferences, mode: GameMode, today: Long): NonogramGameState {
        val level = p[LEVEL_KEY] ?: 1
        val puzzle = if (mode == GameMode.CASUAL) NonogramPuzzles.forLevel(level) else NonogramPuzzles.forDay(today)
        return NonogramGameState(puzzle, p[filled].toCells(), p[crossed].toCells(), p[revealed].toCells(), p[hearts] ?: 3, mode, level)
    }

    /**
     * Removing the keys rather than writing empty values makes game() fall back to a fresh board
     * with 3 hearts.
     */
    fun clear(p: MutablePreferences) {
        p -= filled
        p -= crossed
        p -= revealed
        p -= hearts
    }
}

/**
 * Casual and daily games store cells and hearts under separate keys, while both read the one
 * LEVEL_KEY, which picks only the casual puzzle.
 */
private val CASUAL = Progress(NonogramDataStore.FILLED_KEY, NonogramDataStore.CROSSED_KEY, NonogramDataStore.REVEALED_KEY, NonogramDataStore.HEARTS_KEY)
private val DAILY = Progress(
    NonogramDataStore.DAILY_FILLED_KEY, NonogramDataStore.DAILY_CROSSED_KEY, NonogramDataStore.DAILY_REVEALED_KEY, NonogramDataStore.DAILY_HEARTS_KEY,
)

/**
 * The game's rules over the stored progress. The screens read its states and call it as their
 * actions; every move is one edit of the store, and the states follow the store.
 */
class NonogramViewModel(private val app: Application) : NonogramGameActions {
    private val store = NonogramDataStore(app.dataStore)
    private val scope = MainScope()
    @JvmField val achievementsManager = NonogramAchievementsManager(store, app.resources)

    // The indices follow the list order: v[0] game mode, v[1] mark mode, v[2] level, v[3] to v[6]
    // casual cells and hearts, v[7] the stored daily day, v[8] to v[11] daily cells and hearts,
    // v[12] streak, v[13] last solved day; reordering the list breaks the casts.
    @Suppress("UNCHECKED_CAST")
    @JvmField val uiState: StateFlow<NonogramUiState> = stateOf(
        combine(
            listOf(
                store.gameMode, store.markMode, store.level, store.filled, store.crossed, store.revealed, store.hearts, store.dailyDay,
                store.dailyFilled, store.dailyCrossed, store.dailyRevealed, store.dailyHearts,
                store.value(DAILY_STREAK_KEY, 0), store.value(DAILY_SOLVED_DAY_KEY, Long.MIN_VALUE),
            ),
        ) { v ->
            val mode = v[0] as GameMode
            // today is read each time any stored value emits, not on a timer.
            val today = today()
            val game = when {
                mode == GameMode.CASUAL -> NonogramGameState(
                    NonogramPuzzles.forLevel(v[2] as Int), v[3] as Set<Int>, v[4] as Set<Int>, v[5] as Set<Int>, v[6] as Int, mode, v[2] as Int,
                )
                // Stored daily progress is shown only when it was saved for today; otherwise the
                // else branch shows today's puzzle fresh with 3 hearts, without writing anything.
                v[7] == today -> NonogramGameState(
                    NonogramPuzzles.forDay(today), v[8] as Set<Int>, v[9] as Set<Int>, v[10] as Set<Int>, v[11] as Int, mode, v[2] as Int,
                )
                else -> NonogramGameState(NonogramPuzzles.forDay(today), emptySet(), emptySet(), emptySet(), 3, mode, v[2] as Int)
            }
            // A streak stands while yesterday's or today's daily puzzle is solved.
            NonogramUiState(game, v[1] as MarkMode, if (v[13] as Long >= today - 1) (v[12] as Int).toLong() else 0L)
        },
    )
    // The reminder defaults to off.
    @JvmField val reminderEnabled: StateFlow<Boolean> = stateOf(store.value(REMINDER_ENABLED_KEY, false))
    // The default reminder time is 9:00, stored as 540 minutes.
    @JvmField val reminderMinutesOfDay: StateFlow<Int> = stateOf(store.value(REMINDER_MINUTES_KEY, 9 * 60))

    init {
        // The first pair of values, and every later change to either one, sets or cancels the
        // alarm.
        combine(reminderEnabled, reminderMinutesOfDay) { on, minutes -> DailyReminder.schedule(app, on, minutes) }.launchIn(scope)
    }

    /** The flow as a state that starts from its value now. */
    private fun <T> stateOf(flow: Flow<T>) = flow.stateIn(scope, SharingStarted.Eagerly, runBlocking { flow.first() })

    // The caller returns before the edit is written, and uiState follows once the store emits.
    private fun write(transform: (MutablePreferences) -> Unit) {
        scope.launch { store.edit(transform) }
    }

    /** Applies [move] to the current game in one edit; a new day starts the daily game afresh. A first win counts once. */
    private fun play(move: MutablePreferences.(Progress, NonogramGameState) -> Unit) {
        // The mode is taken from the last UI state before launching, so the move applies to the
        // mode the screen showed.
        val mode = uiState.value.mode
        val keys = if (mode == GameMode.CASUAL) CASUAL else DAILY
        scope.launch {
            var solved: NonogramGameState? = null
            var completed = 0
            store.edit { p ->
                val today = today()
                // A daily move on a new day first wipes the old day's daily progress and stamps
                // today; with a stored day of 19000 and today 19001, the cells and hearts are
                // removed and the day becomes 19001.
                if (mode == GameMode.DAILY && p[DAILY_DAY_KEY] != today) {
                    keys.clear(p)
                    p[DAILY_DAY_KEY] = today
                }
                // before and after are both read from p inside the same edit, so the win test sees
                // the move's own effect.
                val before = keys.game(p, mode, today)
                p.move(keys, before)
                val after = keys.game(p, mode, today)
                // Only the move that turns an unsolved game into a solved one counts, so taps
                // after a win add nothing.
                if (after.isWon && !before.isWon) {
                    solved = after
                    completed = (p[COMPLETED_KEY] ?: 0) + 1
                    p[COMPLETED_KEY] = completed
                    if (mode == GameMode.DAILY) {
                        val streak = p[DAILY_STREAK_KEY] ?: 0
                        // The streak grows only when yesterday's daily was the last one solved:
                        // solved day 100, today 101 and streak 4 give 5, while today 103 resets it
                        // to 1.
                        p[DAILY_STREAK_KEY] = if (p[DAILY_SOLVED_DAY_KEY] == today - 1) streak + 1 else 1
                        p[DAILY_SOLVED_DAY_KEY] = today
                    }
                }
            }
            // This runs after the edit has finished, outside the transaction; flawless means the
            // solved game still had all 3 hearts.
            solved?.let { achievementsManager.onSolved(completed, it.mode == GameMode.DAILY, it.hearts == 3) }
        }
    }

    override fun tapCell(index: Int) {
        // In cross mode a tap toggles the cross instead of filling the cell.
        if (uiState.value.markMode == MarkMode.CROSS) return crossCell(index)
        play { keys, game ->
            if (game.hearts > 0 && !game.isWon && !game.isLocked(index)) {
                // A correct tap fills the cell through moveCell, which also gets the crossed key.
                if (game.puzzle.solution[index]) {
                    moveCell(keys.filled, index, keys.crossed)
                } else {
                    // A wrong tap reveals the cell as blank and costs one heart, so 3 hearts
                    // become 2.
                    moveCell(keys.revealed, index, keys.crossed)
                    this[keys.hearts] = game.hearts - 1
                }
            }
        }
    }

    // Toggles the cross on any cell that is not locked, so crossing a cell twice removes the
    // cross; this path has no heart or win check of its own.
    override fun crossCell(index: Int) = play { keys, game ->
        if (!game.isLocked(index)) this[keys.crossed] = (if (index in game.crossed) game.crossed - index else game.crossed + index).toStrings()
    }

    // Clears only the current mode's cells and hearts; the level, completion count and streak
    // stay.
    override fun restartLevel() = play { keys, _ -> keys.clear(this) }

    // Raises the level from the one in the game and wipes the board in the same edit.
    override fun nextLevel() = play { keys, game ->
        this[LEVEL_KEY] = game.level + 1
        keys.clear(this)
    }

    // The mark mode is stored by its enum name.
    override fun setMarkMode(mode: MarkMode) = write { it[NonogramDataStore.MARK_MODE_KEY] = mode.name }

    override fun setGameMode(mode: GameMode) = write { it[NonogramDataStore.GAME_MODE_KEY] = mode.name }

    fun setReminderEnabled(enabled: Boolean) = write { it[REMINDER_ENABLED_KEY] = enabled }

    // Stored as minutes after midnight, so 7:30 becomes 450.
    fun setReminderTime(hour: Int, minute: Int) = write { it[REMINDER_MINUTES_KEY] = hour * 60 + minute }

    companion object {
        /** The wall clock, in milliseconds since the epoch, that says which day's puzzle is the daily one. */
        @JvmStatic var clock: () -> Long = System::currentTimeMillis

        /** Days since the epoch in the default time zone: the number of today's daily puzzle. */
        fun today(): Long {
            // Reads the replaceable clock, so whatever clock is set decides which day counts as
            // today.
            val now = clock()
            // Adds the zone offset at that instant before dividing by a day's milliseconds, and
            // floorDiv keeps times before the epoch on the right day. With a +2 h offset, 23:00
            // UTC on day 100 gives day 101.
            return Math.floorDiv(now + TimeZone.getDefault().getOffset(now), 86_400_000L)
        }
    }
}

/** The settings screen's actions: reminder changes go to the view model, import to the document picker. */
class ViewModelSettingsActions(private val onImport: () -> Unit, private val viewModel: NonogramViewModel) : SettingsActions {
    /**
     * Both reminder setters only write the store; the view model's collector then reschedules the
     * alarm.
     */
    override fun setReminderEnabled(enabled: Boolean) = viewModel.setReminderEnabled(enabled)

    override fun setReminderTime(hour: Int, minute: Int) = viewModel.setReminderTime(hour, minute)

    /**
     * Import only calls onImport, which the caller supplies.
     */
    override fun importBackup() = onImport()
}
