/*
 * Replays one of two captured composable calls when the composition calls it with a composer. A
 * classId of 0 rebuilds an IconsKt.AppScaffold call; any other value rebuilds a
 * NavDisplayKt.NavDisplay call. Each constructor fixes classId and stores its arguments in shared
 * fields. Those fields are typed widely enough to hold either shape, and invoke casts them back
 * according to classId. invoke ignores its second argument, passes the first on as the composer,
 * and returns Unit.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation3.ui.NavDisplayKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppScaffoldContentLambda implements Function2 {
    /**
     * 0 is set by the scaffold constructor and 1 by the navigation constructor. invoke treats
     * every value other than 0 as the navigation shape.
     */
    public final byte classId;
    /**
     * Holds a String title in shape 0 and an ArrayList back stack in shape 1. Serializable is a
     * type that both of them satisfy.
     */
    public final Serializable titleOrBackStack;
    public final Modifier modifier;
    public final Function0 onBack;
    /**
     * Holds a ComposableLambdaImpl top bar in shape 0 and an Alignment in shape 1.
     */
    public final Object topBarOrAlignment;
    /**
     * Holds the TopAppBarScrollBehavior in shape 0 and the Function1 back handler in shape 1.
     * Despite its name, the real onBack of shape 1 goes into the onBack field.
     */
    public final Object behaviorOrOnBack;
    public final Function2 fabOrEntryWrapper;
    public final Object bottomBarOrEntries;
    /**
     * Typed as kotlin.Function so that it can hold the Function2 content in shape 0 and the
     * Function1 pop handler in shape 1.
     */
    public final Function contentOrOnPop;
    public final Object snackbarOrDecorators;
    /**
     * The two changed-flag words captured from the first call. invoke passes them on through
     * updateChangedFlags.
     */
    public final int changed;
    public final int changed2;

    /**
     * Shape 0. Each field must hold the type that invoke's case 0 casts to. A mismatch only shows
     * up as a ClassCastException when invoke runs.
     */
    public AppScaffoldContentLambda(String title, Modifier modifier, Function0 onBack, ComposableLambdaImpl topBar, TopAppBarScrollBehavior scrollBehavior, Function2 fab, ComposableLambdaImpl bottomBar, Function2 content, ComposableLambdaImpl snackbar, int changed, int changed2) {
        this.classId = (byte) 0;
        this.titleOrBackStack = title;
        this.modifier = modifier;
        this.onBack = onBack;
        this.topBarOrAlignment = topBar;
        this.behaviorOrOnBack = scrollBehavior;
        this.fabOrEntryWrapper = fab;
        this.bottomBarOrEntries = bottomBar;
        this.contentOrOnPop = content;
        this.snackbarOrDecorators = snackbar;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Shape 1. The mapping into fields here must stay in step with the casts in invoke's default
     * branch.
     */
    public AppScaffoldContentLambda(ArrayList backStack, Modifier modifier, Alignment alignment, List entries, List decorators, Function1 backHandler, Function1 popHandler, Function2 entryWrapper, Function0 onBack, int changed, int changed2) {
        this.classId = (byte) 1;
        this.titleOrBackStack = backStack;
        this.modifier = modifier;
        this.topBarOrAlignment = alignment;
        this.bottomBarOrEntries = entries;
        this.snackbarOrDecorators = decorators;
        this.behaviorOrOnBack = backHandler;
        this.contentOrOnPop = popHandler;
        this.fabOrEntryWrapper = entryWrapper;
        this.onBack = onBack;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.classId) {
            case 0:
                String title = (String) this.titleOrBackStack;
                ComposableLambdaImpl topBar = (ComposableLambdaImpl) this.topBarOrAlignment;
                TopAppBarScrollBehavior scrollBehavior = (TopAppBarScrollBehavior) this.behaviorOrOnBack;
                ComposableLambdaImpl bottomBar = (ComposableLambdaImpl) this.bottomBarOrEntries;
                Function2 content = (Function2) this.contentOrOnPop;
                ComposableLambdaImpl snackbar = (ComposableLambdaImpl) this.snackbarOrDecorators;
                // The low bit on the first word forces the replayed call to run. The second word
                // is passed through as captured.
                // fabOrEntryWrapper is declared Function2 in both shapes, so it needs no cast.
                IconsKt.AppScaffold(title, this.modifier, this.onBack, topBar, scrollBehavior, this.fabOrEntryWrapper, bottomBar, content, snackbar, (Composer) composerObj, Updater.updateChangedFlags(this.changed | 1), Updater.updateChangedFlags(this.changed2));
                break;
            default:
                // The casts undo the field mapping of the navigation constructor, and the
                // arguments reach NavDisplay in the same order as that constructor's parameters.
                ArrayList backStack = (ArrayList) this.titleOrBackStack;
                Alignment alignment = (Alignment) this.topBarOrAlignment;
                List entries = (List) this.bottomBarOrEntries;
                List decorators = (List) this.snackbarOrDecorators;
                Function1 backHandler = (Function1) this.behaviorOrOnBack;
                Function1 popHandler = (Function1) this.contentOrOnPop;
                NavDisplayKt.NavDisplay(backStack, this.modifier, alignment, entries, decorators, backHandler, popHandler, this.fabOrEntryWrapper, this.onBack, (Composer) composerObj, Updater.updateChangedFlags(this.changed | 1), Updater.updateChangedFlags(this.changed2));
                break;
        }
        // Both branches finish here. Unit.INSTANCE is the result that Function2 callers receive.
        return Unit.INSTANCE;
    }
}
