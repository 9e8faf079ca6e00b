/*
 * Holds every argument of one IconsKt.AppScaffold call, along with its two changed words and its
 * default mask, so the composition can run that same call again with a new composer. All fields
 * are final and are set only in the constructor, so each replay uses the same values. invoke
 * ignores its second argument and returns Unit.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppScaffoldLambda implements Function2 {
    public final ComposableLambdaImpl topBar;
    public final Modifier modifier;
    public final Function2 navigationIcon;
    public final Function0 onBack;
    public final AppBarAlignment alignment;
    public final AppBarSize size;
    public final ComposableLambdaImpl appBarContent;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Function2 fab;
    public final Function2 snackbar;
    public final Function2 bottomBar;
    public final ComposableLambdaImpl content;
    /**
     * changed and changed2 together hold the change flags for the call's twelve composable
     * parameters. These span two words, so both must be kept and replayed.
     */
    public final int changed;
    public final int changed2;
    /**
     * Bitmask of the defaulted parameters from the first call. Unlike the changed words, it skips
     * updateChangedFlags.
     */
    public final int defaultFlags;

    /**
     * The constructor parameters follow the argument order of AppScaffold, and invoke passes the
     * fields back in that same order.
     */
    public AppScaffoldLambda(ComposableLambdaImpl topBar, Modifier modifier, Function2 navigationIcon, Function0 onBack, AppBarAlignment alignment, AppBarSize size, ComposableLambdaImpl appBarContent, TopAppBarScrollBehavior scrollBehavior, Function2 fab, Function2 snackbar, Function2 bottomBar, ComposableLambdaImpl content, int changed, int changed2, int defaultFlags) {
        this.topBar = topBar;
        this.modifier = modifier;
        this.navigationIcon = navigationIcon;
        this.onBack = onBack;
        this.alignment = alignment;
        this.size = size;
        this.appBarContent = appBarContent;
        this.scrollBehavior = scrollBehavior;
        this.fab = fab;
        this.snackbar = snackbar;
        this.bottomBar = bottomBar;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Only the first changed word gets the low bit that forces the replay to run. changed2 is
        // passed on without it. defaultFlags is passed as captured, so arguments left at their
        // defaults in the first call stay defaulted on replay.
        IconsKt.AppScaffold(this.topBar, this.modifier, this.navigationIcon, this.onBack, this.alignment, this.size, this.appBarContent, this.scrollBehavior, this.fab, this.snackbar, this.bottomBar, this.content, (Composer) composerObj, Updater.updateChangedFlags(this.changed | 1), Updater.updateChangedFlags(this.changed2), this.defaultFlags);
        // Unit.INSTANCE is the Function2 result. Nothing in the scaffold call is returned.
        return Unit.INSTANCE;
    }
}
