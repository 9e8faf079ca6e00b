/*
 * Builds the nonogram game page and the settings page with Jetpack Compose. NonogramGamePage and
 * SettingsPage take a NonogramViewModel. Each one collects the view model's flows as State,
 * remembers its callbacks across recompositions, and hands plain state and action objects to
 * NonogramGameScreen or SettingsScreen, which lay out the scaffolds. Every function opens a
 * restart group and folds a "same" or "different" code for each parameter into a flags word. It
 * skips its body when nothing changed and nothing forces a run, and it then sets a restart block
 * so the runtime can rerun it alone. The rememberedValue calls inside each body must keep their
 * order, because remembered slots are matched by position.
 */
package com.calrivik.games.nonogram.ui;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts$OpenDocument;
import androidx.arch.core.executor.TaskExecutor;
import androidx.compose.foundation.text.TextFieldScrollKt$$ExternalSyntheticLambda0;
import androidx.compose.material3.AlertDialogKt$$ExternalSyntheticLambda8;
import androidx.compose.material3.ButtonKt$$ExternalSyntheticLambda5;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.work.impl.WorkerUpdater$$ExternalSyntheticLambda0;
import androidx.work.impl.model.WorkTagDao_Impl$$ExternalSyntheticLambda0;

import com.calrivik.games.nonogram.R;
import com.calrivik.games.nonogram.data.GameMode;
import com.calrivik.games.nonogram.data.MarkMode;
import com.calrivik.games.nonogram.platform.NonogramGameActions;
import com.calrivik.games.nonogram.platform.NonogramUiState;
import com.calrivik.games.nonogram.platform.NonogramViewModel;
import com.calrivik.games.nonogram.platform.SettingsActions;
import com.calrivik.games.nonogram.platform.SettingsUiState;
import com.calrivik.games.nonogram.platform.ViewModelSettingsActions;
import com.calrivik.library.ui.AppBarAlignment;
import com.calrivik.library.ui.ContentLambda;
import com.calrivik.library.ui.IconsKt;
import com.calrivik.library.ui.MaterialFunctionsKt;
import com.calrivik.library.util.NavBackStack;
import com.calrivik.library.util.NavigationLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.time.InstantKt$$ExternalSyntheticLambda0;

/**
 * Holds the composables as static methods, plus five prebuilt composable lambdas that every call
 * shares instead of rebuilding them on each composition.
 */
public abstract class SettingsPageKt {
    public static final ComposableLambdaImpl composableLambda1;
    public static final ComposableLambdaImpl composableLambda2;
    public static final ComposableLambdaImpl composableLambda3;
    public static final ComposableLambdaImpl composableLambda4;
    public static final ComposableLambdaImpl settingsTopBar;

    static {
        // These are built once when the class loads. The byte picks the body that ContentLambda
        // runs. settingsTopBar is the slot handed to DetailScaffold in SettingsScreen.
        composableLambda1 = new ComposableLambdaImpl(-1218375279, false, new ContentLambda((byte) 11));
        composableLambda2 = new ComposableLambdaImpl(-812473152, false, new ContentLambda((byte) 12));
        composableLambda3 = new ComposableLambdaImpl(202398021, false, new ContentLambda((byte) 13));
        composableLambda4 = new ComposableLambdaImpl(792469477, false, new ContentLambda((byte) 14));
        settingsTopBar = new ComposableLambdaImpl(1263325631, false, new ContentLambda((byte) 15));
    }

    /**
     * Passes mode and onModeChange into a remembered content lambda for a single-choice segmented
     * button row.
     */
    public static final void MarkModeToggle(MarkMode mode, Function1 onModeChange, Composer composer, int changed) {
        GapComposer composer2 = (GapComposer) composer;
        composer2.startRestartGroup(-835571065);
        // mode is compared by its ordinal. Each parameter owns a three-bit slot, where 2 or 16
        // means unchanged and 4 or 32 means changed.
        int flags = changed | (composer2.changed(mode.ordinal()) ? 4 : 2) | (composer2.changedInstance(onModeChange) ? 32 : 16);
        // With both arguments unchanged and no force bit, flags is 2|16 = 18, so (flags & 0x13) ==
        // 18 and the body is skipped. A changed mode gives 4|16 = 20, so the body runs.
        if (composer2.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            IconsKt.SingleChoiceSegmentedButtonRow(null,
                    Expect_jvmKt.rememberComposableLambda(-2137493349, new AlertDialogKt$$ExternalSyntheticLambda8(mode, onModeChange, (byte) 6), composer2), composer2, 48);
        } else {
            composer2.skipToGroupEnd();
        }
        // endRestartGroup can return null, and then no block is kept. Otherwise the block captures
        // the caller's original changed value and both arguments.
        RecomposeScopeImpl endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ButtonKt$$ExternalSyntheticLambda5((byte) 20, changed, mode, onModeChange);
        }
    }

    public static final void NonogramGamePage(NavBackStack navBackStack, NonogramViewModel viewModel, Composer composer, int changed) {
        GapComposer composer2 = (GapComposer) composer;
        composer2.startRestartGroup(750275950);
        int flags = changed | (composer2.changed(navBackStack) ? 4 : 2) | (composer2.changedInstance(viewModel) ? 32 : 16);
        if (composer2.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            // Reading the collected uiState inside this group means a new emission from the flow
            // recomposes the page.
            NonogramUiState uiState = (NonogramUiState) Updater.collectAsState(viewModel.uiState, composer2).getValue();

            // This is true only when navBackStack's slot holds 4, the "different" code. It decides
            // whether both navigation callbacks are rebuilt.
            boolean stackChanged = (flags & 0xe) == 4;
            Object rememberedValue = composer2.rememberedValue();
            NeverEqualPolicy empty = Composer.Companion.Empty;
            // On first composition the slot holds Composer.Companion.Empty, so the callback is
            // created and stored. Later compositions reuse the same instance unless navBackStack
            // changed, so NonogramGameScreen sees onOpenSettings as unchanged.
            if (stackChanged || rememberedValue == empty) {
                rememberedValue = new NonogramGamePageKt$NavigateLambda(navBackStack, (byte) 0);
                composer2.updateRememberedValue(rememberedValue);
            }
            Function0 onOpenSettings = (Function0) rememberedValue;
            Object rememberedValue2 = composer2.rememberedValue();
            // The second slot follows the same rule. The two rememberedValue calls must stay in
            // this order, since slots are matched by position.
            if (stackChanged || rememberedValue2 == empty) {
                rememberedValue2 = new NonogramGamePageKt$NavigateLambda(navBackStack, (byte) 1);
                composer2.updateRememberedValue(rememberedValue2);
            }
            Function0 onOpenGameCenter = (Function0) rememberedValue2;
            // viewModel serves as the actions argument, and 0x40 | (flags & 0x70) forwards only
            // its slot. uiState's slot stays 0, so NonogramGameScreen compares the collected state
            // itself. For example, an unchanged viewModel gives 0x40 | 16 = 0x50.
            NonogramGameScreen(uiState, viewModel, onOpenSettings, onOpenGameCenter, composer2, 0x40 | flags & 0x70);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ButtonKt$$ExternalSyntheticLambda5((byte) 18, changed, navBackStack, viewModel);
        }
    }

    public static final void NonogramGameScreen(NonogramUiState uiState, NonogramGameActions actions, Function0 onOpenSettings, Function0 onOpenGameCenter, Composer composer, int changed) {
        // The getClass calls make a null uiState, onOpenSettings or onOpenGameCenter throw
        // NullPointerException before any group opens. actions is not checked.
        uiState.getClass();
        onOpenSettings.getClass();
        onOpenGameCenter.getClass();
        GapComposer composer2 = (GapComposer) composer;
        composer2.startRestartGroup(437082643);
        // The slots 4/2, 32/16, 256/128 and 2048/1024 mean changed/unchanged for uiState, actions,
        // onOpenSettings and onOpenGameCenter, in that order.
        int flags = changed | (composer2.changed(uiState) ? 4 : 2) | (composer2.changedInstance(actions) ? 32 : 16) | (composer2.changedInstance(onOpenSettings) ? 256 : 128) | (composer2.changedInstance(onOpenGameCenter) ? 2048 : 1024);
        // 0x493 keeps the force bit and the four "unchanged" bits. All four unchanged gives
        // 2+16+128+1024 = 1170, and the body is skipped.
        if (composer2.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            // AppScaffold gets AppBarAlignment.Center, appBarScrollBehavior() and three remembered
            // lambdas. The first is built from uiState and actions, the second holds both
            // navigation callbacks with the game-center one captured first, and the third is
            // content that also receives whether uiState.mode is GameMode.DAILY.
            IconsKt.AppScaffold(Expect_jvmKt.rememberComposableLambda(437571975, new ButtonKt$$ExternalSyntheticLambda5(uiState, actions, (byte) 19), composer2), null, null, null, AppBarAlignment.Center, null, Expect_jvmKt.rememberComposableLambda(1957677367, new AlertDialogKt$$ExternalSyntheticLambda8(onOpenGameCenter, onOpenSettings, (byte) 7), composer2), MaterialFunctionsKt.appBarScrollBehavior(), null, null, null, Expect_jvmKt.rememberComposableLambda(-1317223362, new TextFieldScrollKt$$ExternalSyntheticLambda0(uiState.mode == GameMode.DAILY, uiState, actions), composer2), composer2, 102236166, 3072, 7358);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block here is a NavigationLambda that holds all four arguments and the
            // caller's changed value.
            endRestartGroup.block = new NavigationLambda(uiState, actions, onOpenSettings, onOpenGameCenter, changed);
        }
    }

    public static final void SettingsPage(NonogramViewModel viewModel, Function0 onBack, Composer composer, int changed) {
        onBack.getClass();
        GapComposer composer2 = (GapComposer) composer;
        composer2.startRestartGroup(988073096);
        int flags = changed | (composer2.changedInstance(viewModel) ? 4 : 2) | (composer2.changedInstance(onBack) ? 32 : 16);
        if (composer2.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            // Both reminder flows are collected as State, so a change to either one recomposes the
            // page.
            State reminderEnabled = Updater.collectAsState(viewModel.reminderEnabled, composer2);
            State reminderMinutes = Updater.collectAsState(viewModel.reminderMinutesOfDay, composer2);
            Object rememberedValue = composer2.rememberedValue();
            NeverEqualPolicy empty = Composer.Companion.Empty;
            // This callback is remembered with no key, so one instance lasts as long as the page
            // stays in composition.
            if (rememberedValue == empty) {
                rememberedValue = new InstantKt$$ExternalSyntheticLambda0((byte) 1);
                composer2.updateRememberedValue(rememberedValue);
            }
            Function1 onUriPicked = (Function1) rememberedValue;
            Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.LocalContext);
            // A new OpenDocument contract is built on every composition; only the result callback
            // and the launcher are remembered.
            ActivityResultContracts$OpenDocument contract = new ActivityResultContracts$OpenDocument((byte) 2);
            // The result callback is rebuilt when the Context instance or onUriPicked changes, so
            // it does not keep an old Context.
            boolean changed3 = (composer2.changedInstance(context) | composer2.changed(onUriPicked));
            Object rememberedValue2 = composer2.rememberedValue();
            if (changed3 || rememberedValue2 == empty) {
                rememberedValue2 = new WorkTagDao_Impl$$ExternalSyntheticLambda0(context, onUriPicked, (byte) 12);
                composer2.updateRememberedValue(rememberedValue2);
            }
            ManagedActivityResultLauncher importLauncher = TaskExecutor.rememberLauncherForActivityResult(contract, (Function1) rememberedValue2, composer2);
            // onImport is keyed on context, onUriPicked and the launcher, so a new launcher
            // instance also produces a new onImport.
            boolean changed4 = (composer2.changedInstance(context) | composer2.changed(onUriPicked) | composer2.changedInstance(importLauncher));
            Object rememberedValue3 = composer2.rememberedValue();
            if (changed4 || rememberedValue3 == empty) {
                rememberedValue3 = new WorkerUpdater$$ExternalSyntheticLambda0(context, onUriPicked, importLauncher, (byte) 9);
                composer2.updateRememberedValue(rememberedValue3);
            }
            Function0 onImport = (Function0) rememberedValue3;
            boolean enabled = (Boolean) reminderEnabled.getValue();
            // Split the reminder time (minutes of the day) into hours and minutes.
            int hours = (int) (((Number) reminderMinutes.getValue()).longValue() / 60L);
            // For example, 450 minutes gives 450 / 60 = 7 hours and 450 % 60 = 30 minutes. Java
            // division truncates toward zero, so a negative total gives zero or negative hours and
            // negative minutes.
            int minutes = (int) (((Number) reminderMinutes.getValue()).longValue() % 60L);
            // A fresh SettingsUiState and ViewModelSettingsActions are built on every composition,
            // so their slots stay 0 and SettingsScreen compares them itself. (flags << 3) & 0x380
            // moves onBack from bits 4-6 here to bits 7-9 there; for example, an unchanged 16
            // becomes 128.
            SettingsScreen(new SettingsUiState(hours, minutes, enabled), new ViewModelSettingsActions(onImport, viewModel), onBack, composer2, (flags << 3) & 0x380);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ButtonKt$$ExternalSyntheticLambda5((byte) 21, changed, viewModel, onBack);
        }
    }

    /**
     * Lays out the settings page in a DetailScaffold with a string-resource title, the shared
     * settingsTopBar slot, and a content lambda built from uiState and actions.
     */
    public static final void SettingsScreen(SettingsUiState uiState, SettingsActions actions, Function0 onBack, Composer composer, int changed) {
        int flags;
        onBack.getClass();
        GapComposer composer2 = (GapComposer) composer;
        composer2.startRestartGroup(1615202050);
        // When the caller already filled uiState's slot (changed & 6 is non-zero), that verdict is
        // reused. Otherwise bit 8 picks an identity check with changedInstance over the equality
        // check of changed.
        if ((changed & 6) == 0) {
            flags = (((changed & 8) == 0 ? composer2.changed(uiState) : composer2.changedInstance(uiState)) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // The same rule applies to actions, with 0x40 choosing the identity check.
        if ((changed & 0x30) == 0) {
            boolean needsInvalidation = (changed & 0x40) == 0 ? composer2.changed(actions) : composer2.changedInstance(actions);
            flags |= needsInvalidation ? 32 : 16;
        }
        // When its slot is empty, onBack is compared by identity.
        if ((changed & 0x180) == 0) {
            flags |= composer2.changedInstance(onBack) ? 256 : 128;
        }
        // 0x93 is 1|2|16|128. A value of 146 means all three arguments are unchanged and there is
        // no force bit, so the body is skipped.
        if (composer2.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            String stringResource = TaskExecutor.stringResource(R.string.settings, composer2);
            TopAppBarScrollBehavior behavior = MaterialFunctionsKt.appBarScrollBehavior();
            ComposableLambdaImpl composableLambdaContent = Expect_jvmKt.rememberComposableLambda(561778087, new AlertDialogKt$$ExternalSyntheticLambda8(uiState, actions, (byte) 8), composer2);
            // onBack's bits are passed through unchanged because it sits in the third position
            // of DetailScaffold as well.
            IconsKt.DetailScaffold(stringResource, null, onBack, null, null, settingsTopBar, behavior, null, composableLambdaContent, composer2, flags & 0x380 | 0x00c00000);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Case 0 of SettingsPageLambda calls SettingsScreen again with these three arguments
            // and the original changed value with the force bit 1 added.
            endRestartGroup.block = new SettingsPageLambda(uiState, actions, onBack, changed, (byte) 0);
        }
    }
}
