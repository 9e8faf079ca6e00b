/*
 * Packs up to three object arguments, an int and a case number into one two-argument function, so
 * many composables share a single restart-block type. invoke takes the Composer as its first
 * argument, switches on classId, and calls the matching composable with the captured values cast
 * back to their types. Most cases pass updateChangedFlags(captured3 | 1), so the rerun starts with
 * the force bit set. The four constructors differ only in the field each argument lands in and in
 * whether they fix classId or take it from the caller.
 */
package com.calrivik.games.nonogram.ui;

import androidx.arch.core.executor.TaskExecutor;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyListItemProviderImpl;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolderImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.calrivik.games.nonogram.platform.SettingsActions;
import com.calrivik.games.nonogram.platform.SettingsUiState;
import com.calrivik.library.ui.game.HeartsRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared restart lambda: classId selects which composable is re-invoked with the captured arguments.
public final class SettingsPageLambda implements Function2 {
    /**
     * This picks the case in invoke. Values 0 to 10 have their own case. Any other value,
     * including the 11 set by the RowScope constructor, goes to the default.
     */
    public final byte classId;
    public final Object captured0;
    public final Object captured1;
    /**
     * captured3 usually holds the caller's changed flags. Case 4 reads it as an index instead, and
     * case 1 reads it as a trailing int argument.
     */
    public final int captured3;
    public final Object captured2;

    /**
     * onOpenGameCenter goes into captured2 and onOpenSettings into captured1. The default case reads
     * them back crossed, so GameTopBarActions gets them in the original order.
     */
    public SettingsPageLambda(RowScope rowScope, Function0 onOpenGameCenter, Function0 onOpenSettings, int changed) {
            this.classId = 11;
            this.captured0 = rowScope;
            this.captured2 = onOpenGameCenter;
            this.captured1 = onOpenSettings;
            this.captured3 = changed;
        }

    /**
     * Here captured3 takes the item index, and invoke passes it as the third argument of
     * SkippableItem, with fixed flags of 1.
     */
    public SettingsPageLambda(LazyListItemProviderImpl lazyListItemProviderImpl, Object obj, int changed, Object obj2, int index) {
            this.classId = 4;
            this.captured0 = lazyListItemProviderImpl;
            this.captured1 = obj;
            this.captured3 = index;
            this.captured2 = obj2;
        }

    /**
     * Used for case 1. captured3 gets changed, which ContextMenuColumnBuilder receives as its last
     * argument, while its flags argument is fixed at updateChangedFlags(1).
     */
    public SettingsPageLambda(Modifier modifier, ContextMenuColors contextMenuColors, Function1 function1, int i, int changed) {
            this.classId = 1;
            this.captured0 = modifier;
            this.captured1 = contextMenuColors;
            this.captured2 = function1;
            this.captured3 = changed;
        }

    /**
     * Here classId comes from the caller; SettingsScreen passes 0. The captures must match the
     * casts in that case, or invoke throws ClassCastException.
     */
    public SettingsPageLambda(Object obj, Object obj1, Object obj2, int capturedIndex, byte classId) {
            this.classId = classId;
            this.captured0 = obj;
            this.captured1 = obj1;
            this.captured2 = obj2;
            this.captured3 = capturedIndex;
        }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the Composer for the rerun. The flags each case passes are derived from
        // captured3, not from obj2.
        switch (this.classId) {
            case 0:
                // captured3 | 1 sets the force bit before updateChangedFlags, so SettingsScreen
                // runs its body even when its arguments compare equal.
                SettingsPageKt.SettingsScreen((SettingsUiState)this.captured0, (SettingsActions)this.captured1, (Function0)this.captured2, (Composer)obj, Updater.updateChangedFlags(this.captured3 | 1));
                return Unit.INSTANCE;
            case 1:
                ContextMenuUiKt.ContextMenuColumnBuilder((Modifier)this.captured0, (ContextMenuColors)this.captured1, (Function1)this.captured2, (Composer)obj, Updater.updateChangedFlags(1), this.captured3);
                return Unit.INSTANCE;
            case 2:
                ContextMenuUiKt.ContextMenuColumn((ContextMenuColors)this.captured0, (Modifier)this.captured1, (ComposableLambdaImpl)this.captured2, (Composer)obj, Updater.updateChangedFlags(this.captured3 | 1));
                return Unit.INSTANCE;
            case 3:
                SpacerKt.BoxWithConstraints((Modifier)this.captured0, (Alignment)this.captured1, (ComposableLambdaImpl)this.captured2, (Composer)obj, Updater.updateChangedFlags(this.captured3 | 1));
                return Unit.INSTANCE;
            case 4:
                LazyLayoutKt.SkippableItem_JVlU9Rs((LazyListItemProviderImpl)this.captured0, this.captured1, this.captured3, this.captured2, (Composer)obj, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                ((LazySaveableStateHolder)this.captured0).SaveableStateProvider(this.captured1, (ComposableLambdaImpl)this.captured2, (Composer)obj, Updater.updateChangedFlags(this.captured3 | 1));
                return Unit.INSTANCE;
            case 6:
                DefaultTextContextMenuDropdownProvider_androidKt.OpenContextMenu((TextContextMenuSession)this.captured0, (TextContextMenuDataProvider)this.captured1, (Function0)this.captured2, (Composer)obj, Updater.updateChangedFlags(this.captured3 | 1));
                return Unit.INSTANCE;
            case 7:
                TaskExecutor.ProvideBasicTextContextMenu((Modifier)this.captured0, (ProvidableCompositionLocal)this.captured1, (ComposableLambdaImpl)this.captured2, (Composer)obj, Updater.updateChangedFlags(this.captured3 | 1));
                return Unit.INSTANCE;
            case 8:
                AndroidSelectionHandles_androidKt.HandlePopup((OffsetProvider)this.captured0, (Alignment)this.captured1, (ComposableLambdaImpl)this.captured2, (Composer)obj, Updater.updateChangedFlags(this.captured3 | 1));
                return Unit.INSTANCE;
            case 9:
                ((ComposableLambdaImpl)this.captured0).invoke(this.captured1, this.captured2, (Composer)obj, Updater.updateChangedFlags(this.captured3) | 1);
                return Unit.INSTANCE;
            case 10:
                ((SaveableStateHolderImpl)this.captured0).SaveableStateProvider(this.captured1, (ComposableLambdaImpl)this.captured2, (Composer)obj, Updater.updateChangedFlags(this.captured3 | 1));
                return Unit.INSTANCE;
            default:
                // GameTopBarActions receives only the RowScope and the two callbacks; no Composer
                // or flags are passed here.
                HeartsRowKt.GameTopBarActions((RowScope)this.captured0, (Function0)this.captured2, (Function0)this.captured1);
                return Unit.INSTANCE;
        }
    }
}
