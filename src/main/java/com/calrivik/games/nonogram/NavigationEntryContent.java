/*
 * Emits the screen for one navigation destination inside a composition, choosing the branch by
 * kind: the game page, the game center, or the settings page. Each branch reads the change flags
 * to decide whether to run or skip, opens a replace group with its own key, emits its screen, and
 * closes the group. The game center and settings branches cache a back callback in the composer's
 * slot table and rebuild it only when the back stack instance changes, so the screen receives the
 * same callback object across recompositions.
 */
package com.calrivik.games.nonogram;

import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;

import com.calrivik.games.nonogram.platform.AppBackupAgent;
import com.calrivik.games.nonogram.platform.NonogramAchievementsManager;
import com.calrivik.games.nonogram.platform.NonogramViewModel;
import com.calrivik.games.nonogram.ui.SettingsPageKt;
import com.calrivik.library.ui.IconsKt;
import com.calrivik.library.util.EntryProviderScope;
import com.calrivik.library.util.NavBackStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class NavigationEntryContent implements Function3 {
    // 0 = game page, 1 = game center, otherwise settings page
    public final byte kind;
    public final EntryProviderScope scope;
    public final NonogramViewModel viewModel;
    public final NavBackStack backStack;

    /**
     * This constructor always makes a game-page entry, because kind is fixed at 0 here.
     */
    public NavigationEntryContent(EntryProviderScope scope, NavBackStack backStack, NonogramViewModel viewModel) {
        this.kind = 0;
        this.scope = scope;
        this.backStack = backStack;
        this.viewModel = viewModel;
    }

    public NavigationEntryContent(EntryProviderScope scope, NonogramViewModel viewModel, NavBackStack backStack,
            byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
        this.backStack = backStack;
    }

    /**
     * The third argument carries Compose change bits as a boxed Number, and every branch returns
     * Unit.
     */
    @Override
    public final Object invoke(Object route, Object composer, Object changed) {
        int changedBits = ((Number) changed).intValue();
        GapComposer composer1 = (GapComposer) composer;
        switch (kind) {
            case 0:
                {
                    // The second argument is true unless bit 0x10 is set and bit 0x01 is clear:
                    // changedBits 16 gives false, while 0, 1 or 17 give true. When the composer
                    // says not to run, skipToGroupEnd keeps the content emitted last time.
                    if (composer1.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16)) {
                        composer1.startReplaceGroup(-1979552465);
                        SettingsPageKt.NonogramGamePage(backStack, viewModel, composer1, 64);
                        composer1.end(false);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    if (composer1.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16)) {
                        composer1.startReplaceGroup(160629691);
                        // A new AppBackupAgent is constructed on each run of this branch and is
                        // not stored in the composer.
                        AppBackupAgent agent = new AppBackupAgent();
                        NonogramAchievementsManager achievementsManager = viewModel.achievementsManager;
                        boolean stackChanged = composer1.changedInstance(backStack);
                        Object onBack = composer1.rememberedValue();
                        // Empty means nothing has been stored in this slot yet, as on the first
                        // composition.
                        if (stackChanged || onBack == Composer$Companion.Empty) {
                            // The byte only selects a branch in PopBackStackAction, and both
                            // branches pop the last entry.
                            onBack = new PopBackStackAction(backStack, (byte) 0);
                            composer1.updateRememberedValue(onBack);
                        }
                        IconsKt.GameCenterScreen(agent, achievementsManager, (Function0) onBack, composer1, 72);
                        composer1.end(false);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    if (composer1.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16)) {
                        composer1.startReplaceGroup(-1061722723);
                        // This uses the same caching as the game center branch, with its own slot
                        // inside this group's key.
                        boolean stackChanged = composer1.changedInstance(backStack);
                        Object onBack = composer1.rememberedValue();
                        if (stackChanged || onBack == Composer$Companion.Empty) {
                            onBack = new PopBackStackAction(backStack, (byte) 1);
                            composer1.updateRememberedValue(onBack);
                        }
                        SettingsPageKt.SettingsPage(viewModel, (Function0) onBack, composer1, 8);
                        composer1.end(false);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
