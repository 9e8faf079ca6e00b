/*
 * Carries one composable body per classId. Ids 18, 20 and 21 re-enter a page composable with the
 * arguments captured from its first call. Id 19 draws the game's title: the mode chooser, a
 * drop-down arrow, then the daily streak or the level. The secondary constructor fills changed
 * with 0 for callers that pass only the two captured values and the id.
 */
package androidx.compose.material3

import androidx.arch.core.executor.TaskExecutor
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import com.calrivik.games.nonogram.R
import com.calrivik.games.nonogram.data.GameMode
import com.calrivik.games.nonogram.data.MarkMode
import com.calrivik.games.nonogram.platform.NonogramGameActions
import com.calrivik.games.nonogram.platform.NonogramUiState
import com.calrivik.games.nonogram.platform.NonogramViewModel
import com.calrivik.games.nonogram.ui.SettingsPageKt
import com.calrivik.library.ui.IconsKt
import com.calrivik.library.ui.Text
import com.calrivik.library.ui.game.DailyStreakText
import com.calrivik.library.ui.game.GameModeChooser
import com.calrivik.library.util.NavBackStack

/**
 * Chosen by classId: 18, 20 and 21 re-run NonogramGamePage, MarkModeToggle and SettingsPage with the
 * first call's arguments; 19 is the game's title, the mode chooser with the level or daily streak.
 */
@Suppress("UNCHECKED_CAST")
class `ButtonKt$$ExternalSyntheticLambda5`(private val classId: Byte, private val changed: Int, private val captured0: Any?, private val captured1: Any?) :
    Function2<Any?, Any?, Any?> {
    constructor(captured0: Any?, captured1: Any?, classId: Byte) : this(classId, 0, captured0, captured1)

    override fun invoke(composer: Any?, flags: Any?): Any? {
        val c = composer as Composer
        // Setting the lowest bit of the stored flags makes the re-run call recompose instead of
        // skipping.
        val force = Updater.updateChangedFlags(changed or 1)
        when (classId) {
            18.toByte() -> SettingsPageKt.NonogramGamePage(captured0 as NavBackStack, captured1 as NonogramViewModel, c, force)
            19.toByte() -> title(captured0 as NonogramUiState, captured1 as NonogramGameActions, c as GapComposer)
            20.toByte() -> SettingsPageKt.MarkModeToggle(captured0 as MarkMode, captured1 as Function1<*, *>, c, force)
            else -> SettingsPageKt.SettingsPage(captured0 as NonogramViewModel, captured1 as Function0<*>, c, force)
        }
        return Unit
    }

    private fun title(state: NonogramUiState, actions: NonogramGameActions, c: GapComposer) = Row {
        // Any mode other than CASUAL gets the daily label.
        val label: (GameMode) -> String = { TaskExecutor.stringResource(if (it == GameMode.CASUAL) R.string.mode_casual else R.string.mode_daily, c) }
        GameModeChooser(state.mode, GameMode.entries, label, actions::setGameMode, modeText = { Text(label(it)) })
        IconsKt.IconArrowDropDown_iJQMabo(0, 0L, c, Modifier)
        // Daily mode shows the streak; casual mode shows the current level formatted into the
        // game_level string.
        if (state.mode == GameMode.DAILY) DailyStreakText(state.dailyStreak) else Text(c.context.getString(R.string.game_level, state.game.level))
    }
}
