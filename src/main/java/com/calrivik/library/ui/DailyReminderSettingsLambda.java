/*
 * Builds the daily reminder settings in two shapes, which share the enabled, hour, minute and
 * callback fields. With classId 0 it composes the section body: a switch row tied to enabled and
 * onEnabledChange, then a time row whose click handler is remembered from the captured
 * MutableState. With classId 1 it replays IconsKt.DailyReminderSettingsSection with a Function2
 * content under a forced changed flag. stateOrFunction holds the MutableState in shape 0 and the
 * Function2 in shape 1.
 */
package com.calrivik.library.ui;

import androidx.arch.core.executor.TaskExecutor;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.navigation3.scene.SceneStateKt$$ExternalSyntheticLambda0;

import com.calrivik.games.nonogram.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DailyReminderSettingsLambda implements Function2 {
    public final boolean enabled;
    public final Function1 onEnabledChange;
    public final int hour;
    public final int minute;
    /**
     * Cast to MutableState only in case 0 and to Function2 only in the default branch, so it must
     * match the constructor that set classId.
     */
    public final Object stateOrFunction;
    public final byte classId;

    /**
     * Body shape. The state is used only on the first composition, when the click handler is
     * built.
     */
    public DailyReminderSettingsLambda(boolean enabled, Function1 onEnabledChange, int hour, int minute, MutableState state) {
        this.classId = (byte) 0;
        this.enabled = enabled;
        this.onEnabledChange = onEnabledChange;
        this.hour = hour;
        this.minute = minute;
        this.stateOrFunction = state;
    }

    // The trailing int only selects the recomposition variant
    public DailyReminderSettingsLambda(boolean enabled, int hour, int minute, Function1 onEnabledChange, Function2 content, int discriminator) {
        this.classId = (byte) 1;
        this.enabled = enabled;
        this.hour = hour;
        this.minute = minute;
        this.onEnabledChange = onEnabledChange;
        this.stateOrFunction = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.classId) {
            case 0: {
                int intValue = (Integer) flagsObj;
                GapComposer gapComposer = (GapComposer) composerObj;
                // Skip the body when nothing changed
                if (gapComposer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The label, the hint and the time label are all read from resources through
                    // the composer on each run that is not skipped.
                    String stringResource = TaskExecutor.stringResource(R.string.setting_daily_reminder, gapComposer);
                    String stringResource2 = TaskExecutor.stringResource(R.string.setting_daily_reminder_hint, gapComposer);
                    IconsKt.SettingsSwitchRow(stringResource, this.enabled, this.onEnabledChange, null, stringResource2, false, gapComposer, 0);
                    String stringResource3 = TaskExecutor.stringResource(R.string.setting_daily_reminder_time, gapComposer);
                    // Zero-pads both parts to two digits. For example, hour 7 and minute 5 give
                    // 07:05, and hour 18 and minute 30 give 18:30.
                    String format = String.format("%02d:%02d", this.hour, this.minute);
                    // The click handler is built on first composition and reused afterwards. It
                    // keeps the state it captured then, even if a later invocation carries a
                    // different one.
                    Object rememberedValue = gapComposer.rememberedValue();
                    // A remembered value keeps its slot by position in this group. Adding or
                    // reordering remembered calls above this one changes which slot it reads.
                    if (rememberedValue == Composer$Companion.Empty) {
                        rememberedValue = new SceneStateKt$$ExternalSyntheticLambda0((MutableState) this.stateOrFunction, (byte) 10);
                        gapComposer.updateRememberedValue(rememberedValue);
                    }
                    IconsKt.SettingsRow(stringResource3, null, format, this.enabled, (Function0) rememberedValue, null, gapComposer, 24576, 98);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            }
            default: {
                // The arguments follow the order of the replay constructor. hour and minute come
                // before onEnabledChange here, unlike in the body constructor.
                IconsKt.DailyReminderSettingsSection(this.enabled, this.hour, this.minute, this.onEnabledChange, (Function2) this.stateOrFunction, (Composer) composerObj, Updater.updateChangedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
