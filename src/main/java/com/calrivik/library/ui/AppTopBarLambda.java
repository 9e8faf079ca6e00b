/*
 * Wraps one set of top-bar arguments in two ways that share the same seven fields. With classId 0
 * it is a composable body: it reads the caller's flags, and then it either calls IconsKt.AppTopBar
 * or skips its group. With classId 1 it replays AppTopBar under a forced changed flag. invoke
 * returns Unit in both cases.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppTopBarLambda implements Function2 {
    /**
     * 0 for the composable-body shape and 1 for the replay shape. invoke treats any value other
     * than 0 as the replay shape.
     */
    public final byte classId;
    public final ComposableLambdaImpl title;
    public final Function2 navigationIcon;
    public final Function2 actions;
    public final ComposableLambdaImpl subtitle;
    public final AppBarAlignment alignment;
    public final AppBarSize size;
    public final TopAppBarScrollBehavior scrollBehavior;

    /**
     * Body shape. Its fields are read each time the composition invokes it.
     */
    public AppTopBarLambda(ComposableLambdaImpl title, Function2 navigationIcon, Function2 actions, ComposableLambdaImpl subtitle, AppBarAlignment alignment, AppBarSize size, TopAppBarScrollBehavior scrollBehavior) {
        this.classId = (byte) 0;
        this.title = title;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.subtitle = subtitle;
        this.alignment = alignment;
        this.size = size;
        this.scrollBehavior = scrollBehavior;
    }

    // The trailing int only selects the recomposition variant
    public AppTopBarLambda(ComposableLambdaImpl title, Function2 navigationIcon, Function2 actions, ComposableLambdaImpl subtitle, AppBarAlignment alignment, AppBarSize size, TopAppBarScrollBehavior scrollBehavior, int discriminator) {
        this.classId = (byte) 1;
        this.title = title;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.subtitle = subtitle;
        this.alignment = alignment;
        this.size = size;
        this.scrollBehavior = scrollBehavior;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.classId) {
            case 0:
                // Worked cases: flags 2 give shouldExecute(0, false), so the group may be skipped;
                // flags 3 give shouldExecute(1, true), so the body runs.
                int intValue = (Integer) flagsObj;
                GapComposer gapComposer = (GapComposer) composerObj;
                // Skip the body when nothing changed
                if (gapComposer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Passing 0 as the changed word gives AppTopBar no hints about its arguments,
                    // so it checks them itself.
                    IconsKt.AppTopBar(this.title, this.navigationIcon, this.actions, this.subtitle, this.alignment, this.size, this.scrollBehavior, gapComposer, 0);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                break;
            default:
                // This shape captured no changed word, so the only bit it sends is the low bit
                // that forces the run.
                IconsKt.AppTopBar(this.title, this.navigationIcon, this.actions, this.subtitle, this.alignment, this.size, this.scrollBehavior, (Composer) composerObj, Updater.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
