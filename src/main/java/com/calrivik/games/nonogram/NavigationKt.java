/*
 * Builds the app's root screen by remembering a back stack that starts at the game route, wiring
 * the settings and game-hub hooks, and collecting the achievement manager's newAchievement flow as
 * state. It then emits one full-size Box. The Box holds the main navigation host, which is fed an
 * entries function built from the back stack and the model. When an achievement is pending, the
 * Box also holds a notification overlay whose dismiss callback is built from the model. The stack
 * and callbacks are cached in the composer's slots so recomposition reuses them, and the restart
 * scope keeps model and changed so this call can run again.
 */
package com.calrivik.games.nonogram;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Updater$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.work.Worker$$ExternalSyntheticLambda0;
import androidx.work.impl.model.WorkTagDao_Impl$$ExternalSyntheticLambda0;

import com.calrivik.games.nonogram.platform.NonogramAchievementsManager;
import com.calrivik.games.nonogram.platform.NonogramViewModel;
import com.calrivik.library.ui.IconsKt;
import com.calrivik.library.util.Achievement;
import com.calrivik.library.util.BackupHelper;
import com.calrivik.library.util.NavBackStack;

import kotlin.io.FilesKt__UtilsKt$$ExternalSyntheticLambda0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class NavigationKt {
    /**
     * These composable lambdas are created once at class load, each with a fixed key.
     */
    public static final ComposableLambdaImpl _lambda$_1899297243;
    public static final ComposableLambdaImpl lambda$685445645;

    static {
        _lambda$_1899297243 = new ComposableLambdaImpl(-1899297243, false, new FilesKt__UtilsKt$$ExternalSyntheticLambda0((byte) 6));
        lambda$685445645 = new ComposableLambdaImpl(685445645, false, new FilesKt__UtilsKt$$ExternalSyntheticLambda0((byte) 7));
    }

    public static final void Navigation(NonogramViewModel model, Composer composer, int changed) {
        NonogramAchievementsManager achievementsManager = model.achievementsManager;
        GapComposer composer1 = (GapComposer) composer;
        composer1.startRestartGroup(226741092);
        // Bit 4 marks the model as a new instance and bit 2 as the same one. For example, changed
        // 0 with a new model gives dirty 4, so (dirty & 3) is 0 and the body runs, while an
        // unchanged model gives 2 and lets the group skip.
        int dirty = (composer1.changedInstance(model) ? 4 : 2) | changed;
        if (composer1.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object rememberedStack = composer1.rememberedValue();
            // The stack is created only on the first composition and reused afterwards, so the
            // navigation position survives recomposition.
            if (rememberedStack == Composer$Companion.Empty) {
                rememberedStack = new NavBackStack(new Route[]{Route.Game.INSTANCE});
                composer1.updateRememberedValue(rememberedStack);
            }
            NavBackStack backStack = (NavBackStack) rememberedStack;
            BackupHelper.openSettingsIfRequested(backStack, Route.Settings.INSTANCE, composer1, 48);
            State newAchievement = Updater.collectAsState(achievementsManager.newAchievement, composer1);
            BackupHelper.GameHubComposeHook(achievementsManager, composer1, 70);

            // Full-size Box that hosts the navigation and the achievement overlay
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment$Companion.TopStart, false);
            // These values are gathered before the node is opened and then written to it below,
            // along with the measure policy, the composition locals and the modifier.
            int compositeKeyHash = Long.hashCode(composer1.compositeKeyHashCode);
            PersistentCompositionLocalHashMap localMap = composer1.currentCompositionLocalScope();
            Modifier modifier = AbsoluteAlignment.materializeModifier(composer1, SizeKt.FillWholeMaxSize);
            LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
            composer1.startReusableNode();
            // A new layout node is created only while inserting; otherwise the existing node is
            // reused and the setters below update it.
            if (composer1.inserting) {
                composer1.createNode(constructor);
            } else {
                composer1.useNode();
            }
            Updater.set_impl(composer1, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
            Updater.set_impl(composer1, localMap, ComposeUiNode$Companion.SetResolvedCompositionLocals);
            Updater.set_impl(composer1, compositeKeyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
            Updater.reconcile_impl(composer1, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
            Updater.set_impl(composer1, modifier, ComposeUiNode$Companion.SetModifier);

            boolean stackChanged = composer1.changedInstance(backStack);
            // This masks the model's bits. A value of 4 already says the model changed, so
            // changedInstance is asked only otherwise; for dirty 4, modelBits is 4 and the entries
            // function is rebuilt without that check.
            int modelBits = dirty & 0xe;
            boolean invalid = stackChanged | (modelBits == 4 || composer1.changedInstance(model));
            Object entries = composer1.rememberedValue();
            if (invalid || entries == Composer$Companion.Empty) {
                entries = new WorkTagDao_Impl$$ExternalSyntheticLambda0(backStack, model, (byte) 10);
                composer1.updateRememberedValue(entries);
            }
            com.calrivik.library.util.NavigationKt.MainNavigation_cf5BqRc(backStack, null, 0L, (Function1) entries, composer1, 0);

            Achievement achievement = (Achievement) newAchievement.getValue();
            // The two branches use different group keys, 209635633 and 209635634, so the slots
            // stored with and without a notification never mix when an achievement appears or
            // clears.
            if (achievement == null) {
                composer1.startReplaceGroup(209635633);
                composer1.end(false);
            } else {
                composer1.startReplaceGroup(209635634);
                boolean modelChanged = modelBits == 4 || composer1.changedInstance(model);
                Object onDismiss = composer1.rememberedValue();
                if (modelChanged || onDismiss == Composer$Companion.Empty) {
                    onDismiss = new Worker$$ExternalSyntheticLambda0(model, (byte) 12);
                    composer1.updateRememberedValue(onDismiss);
                }
                IconsKt.AchievementNotification(achievement, (Function0) onDismiss, composer1, 0);
                composer1.end(false);
            }
            // This closes the Box node opened by startReusableNode.
            composer1.end(true);
        } else {
            composer1.skipToGroupEnd();
        }
        // When a restart scope is returned, its block is set from model and the incoming changed
        // value rather than from dirty.
        RecomposeScopeImpl scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.block = new Updater$$ExternalSyntheticLambda0(model, changed, (byte) 23);
        }
    }
}
