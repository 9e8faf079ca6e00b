/*
 * Back callback that removes the last entry from a NavBackStack's snapshot list, and both kinds
 * perform the same removal.
 */
package com.calrivik.games.nonogram;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.calrivik.library.util.NavBackStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopBackStackAction implements Function0<Unit> {
    public final byte kind;
    public final NavBackStack backStack;

    public PopBackStackAction(NavBackStack backStack, byte kind) {
        this.kind = kind;
        this.backStack = backStack;
    }

    // Removes the top entry of the back stack, if there is one
    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                {
                    // Compose sees changes to a SnapshotStateList, so screens that read the stack
                    // recompose after the pop.
                    SnapshotStateList backend = backStack.backend;
                    // The check makes a pop on an empty stack do nothing instead of calling
                    // remove(-1).
                    if (!backend.isEmpty()) {
                        backend.remove(backend.size() - 1);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    SnapshotStateList backend = backStack.backend;
                    if (!backend.isEmpty()) {
                        backend.remove(backend.size() - 1);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
