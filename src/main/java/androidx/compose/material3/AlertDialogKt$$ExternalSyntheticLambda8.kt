/*
 * Holds three composable bodies chosen by classId. The three-argument invoke draws either the
 * Fill/Cross segmented buttons (id 6) or the game's top-bar actions inside a row scope. The
 * two-argument invoke draws the settings list, which reads SettingsUiState and sends changes to
 * SettingsActions. A remembered picking flag opens the time-picker dialog, and the dialog writes
 * the chosen time back and clears the flag.
 */
package androidx.compose.material3

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.arch.core.executor.TaskExecutor
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.calrivik.games.nonogram.R
import com.calrivik.games.nonogram.data.MarkMode
import com.calrivik.games.nonogram.platform.SettingsActions
import com.calrivik.games.nonogram.platform.SettingsUiState
import com.calrivik.games.nonogram.ui.SettingsPageLambda
import com.calrivik.library.ui.DailyReminderSettingsLambda
import com.calrivik.library.ui.IconsKt
import com.calrivik.library.ui.Text
import com.calrivik.library.ui.game.GameTopBarActions

/**
 * Composable bodies chosen by classId: 6 the Fill/Cross segmented buttons (in their row's scope),
 * 7 the game's top-bar actions (in the bar's row), 8 the settings list.
 */
@Suppress("UNCHECKED_CAST")
class `AlertDialogKt$$ExternalSyntheticLambda8`(private val captured0: Any?, private val captured1: Any?, private val classId: Byte) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as GapComposer
        when (classId) {
            // Draws one segmented button per MarkMode entry, selected when it equals captured0; a
            // click passes that mode to the captured callback.
            6.toByte() -> for (mode in MarkMode.entries) {
                (scope as SingleChoiceSegmentedButtonRowScope).SegmentedButton(mode == captured0, { (captured1 as (MarkMode) -> Unit)(mode) }) {
                    Text(TaskExecutor.stringResource(if (mode == MarkMode.FILL) R.string.mark_fill else R.string.mark_cross, c))
                }
            }
            else -> {
                // Any classId other than 6 lands here, so the top-bar branch also takes every
                // unknown id.
                c.startRestartGroup(-1702216406)
                (scope as RowScope).GameTopBarActions(captured0 as () -> Unit, captured1 as () -> Unit)
                // The block set on the ended restart group lets the runtime re-run this part alone
                // with the same scope, callbacks and changed flags.
                c.endRestartGroup().block = SettingsPageLambda(scope, captured0 as Function0<*>, captured1 as Function0<*>, changed as Int)
            }
        }
        return Unit
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as GapComposer
        val state = captured0 as SettingsUiState
        val actions = captured1 as SettingsActions
        // From Android 13 on, the reminder's notification needs the player's leave: asked when it is switched on.
        val onEnabledChange = { on: Boolean ->
            if (on && Build.VERSION.SDK_INT >= 33) (c.context as Activity).requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
            actions.setReminderEnabled(on)
        }
        Column {
            // It is remembered across recompositions and starts closed, so the picker stays open
            // until one of its buttons or a dismiss resets it.
            val picking = remember { mutableStateOf(false) }
            // The reminder section's body gets the same picking state, which is how tapping the
            // time row opens the dialog below.
            val body = DailyReminderSettingsLambda(state.reminderEnabled, onEnabledChange, state.reminderHour, state.reminderMinute, picking)
            IconsKt.DailyReminderSettingsSection(state.reminderEnabled, state.reminderHour, state.reminderMinute, onEnabledChange, body, c, 0)
            if (picking.value) TimePickerDialog(state, actions, picking, c)
            IconsKt.SettingsRow(
                TaskExecutor.stringResource(R.string.setting_import, c), { _, _ -> IconsKt.IconRestore_iJQMabo(0, 0L, c, androidx.compose.ui.Modifier) },
                null, true, actions::importBackup, null, c, 0, 0,
            )
        }
        return Unit
    }

    private fun TimePickerDialog(state: SettingsUiState, actions: SettingsActions, picking: MutableState<Boolean>, c: GapComposer) {
        // The picker starts at the stored reminder time and uses the 24-hour form.
        val time = rememberTimePickerState(state.reminderHour, state.reminderMinute, true)
        // Dismissing from outside and Cancel only close the dialog; only the confirm button stores
        // the time.
        AlertDialog({ picking.value = false }, confirmButton = {
            Button({
                // Saves before closing; the view model stores hour * 60 + minute, so 7:30 is kept
                // as 450.
                actions.setReminderTime(time.hour, time.minute)
                picking.value = false
            }) { Text(TaskExecutor.stringResource(android.R.string.ok, c)) }
        }, dismissButton = {
            Button({ picking.value = false }) { Text(TaskExecutor.stringResource(android.R.string.cancel, c)) }
        }, text = { TimePicker(time) })
    }
}
