/*
 * Draws one localized string as text inside a composition, using the resource id it was given.
 */
package com.calrivik.games.nonogram.ui;

import androidx.arch.core.executor.TaskExecutor;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;

import com.calrivik.library.ui.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NonogramGameScreenKt$StringText implements Function2 {
    public final int $stringResId;

    public NonogramGameScreenKt$StringText(int stringResId) {
        this.$stringResId = stringResId;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the change flags and calls the typed overload, then returns Unit for the
        // Function2 contract.
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        GapComposer gapComposer = (GapComposer) composer;
        // The composer decides from the low bits of changed whether this group must run. When
        // those two bits equal 2, the call may be skipped.
        if (gapComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Looks up the string through the composer, then passes it to the text composable with
            // every other argument left at its default.
            IconsKt.Text__4IGK_g(TaskExecutor.stringResource(this.$stringResId, gapComposer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 131070);
        } else {
            // Skipping still moves the composer past this group, so later groups stay lined up.
            gapComposer.skipToGroupEnd();
        }
    }
}
