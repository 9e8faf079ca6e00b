/*
 * Holds the arguments of one IconsKt.DetailScaffold call so that the composition can run it again
 * with a new composer. It keeps a single changed word and no default mask, so every parameter is
 * replayed exactly as captured. invoke ignores its second argument and returns Unit.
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

public final class DetailScaffoldLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final Function0 onBack;
    public final AppBarAlignment alignment;
    public final AppBarSize size;
    public final ComposableLambdaImpl topBar;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Function2 actions;
    public final ComposableLambdaImpl content;
    /**
     * The only changed word of the captured call. One word covers the nine parameters, so there is
     * no second word as in the larger scaffold wrappers.
     */
    public final int changed;

    public DetailScaffoldLambda(String title, Modifier modifier, Function0 onBack, AppBarAlignment alignment, AppBarSize size, ComposableLambdaImpl topBar, TopAppBarScrollBehavior scrollBehavior, Function2 actions, ComposableLambdaImpl content, int changed) {
        this.title = title;
        this.modifier = modifier;
        this.onBack = onBack;
        this.alignment = alignment;
        this.size = size;
        this.topBar = topBar;
        this.scrollBehavior = scrollBehavior;
        this.actions = actions;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Setting the low bit forces the replayed DetailScaffold to run even when its captured
        // arguments have not changed.
        IconsKt.DetailScaffold(this.title, this.modifier, this.onBack, this.alignment, this.size, this.topBar, this.scrollBehavior, this.actions, this.content, (Composer) composerObj, Updater.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
