/*
 * Stores one NonogramGameScreen call's four arguments and changed flags so that invoking it with a
 * composer runs that call again. The second invoke argument is ignored.
 */
package com.calrivik.library.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import com.calrivik.games.nonogram.platform.NonogramGameActions;
import com.calrivik.games.nonogram.platform.NonogramUiState;
import com.calrivik.games.nonogram.ui.SettingsPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of NonogramGameScreen: re-runs it with the arguments and flags of the first call.
 */
public final class NavigationLambda implements Function2 {
    public final NonogramUiState uiState;
    public final NonogramGameActions actions;
    public final Function0 onOpenSettings;
    public final Function0 onOpenGameCenter;
    public final int changed;

    public NavigationLambda(NonogramUiState uiState, NonogramGameActions actions, Function0 onOpenSettings, Function0 onOpenGameCenter, int changed) {
        this.uiState = uiState;
        this.actions = actions;
        this.onOpenSettings = onOpenSettings;
        this.onOpenGameCenter = onOpenGameCenter;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The low bit added by changed | 1 is Compose's force flag, so the rerun does not skip
        // even when the arguments are unchanged.
        SettingsPageKt.NonogramGameScreen(uiState, actions, onOpenSettings, onOpenGameCenter, (Composer) composer, Updater.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
