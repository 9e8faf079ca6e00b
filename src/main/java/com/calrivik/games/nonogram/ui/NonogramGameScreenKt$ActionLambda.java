/*
 * Sends a button press to a NonogramGameActions call, chosen by a byte code that is fixed at
 * construction.
 */
package com.calrivik.games.nonogram.ui;

import com.calrivik.games.nonogram.platform.NonogramGameActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NonogramGameScreenKt$ActionLambda implements Function0 {
    public final byte action;
    public final NonogramGameActions actions;

    public NonogramGameScreenKt$ActionLambda(NonogramGameActions actions, byte action) {
        this.action = action;
        this.actions = actions;
    }

    // Action 1 advances to the next level; every other value restarts the current one.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes 0 and 2, and any code not listed, all go to restartLevel. Only code 1 reaches
        // nextLevel.
        switch (this.action) {
            case 0:
                this.actions.restartLevel();
                break;
            case 1:
                this.actions.nextLevel();
                break;
            case 2:
                this.actions.restartLevel();
                break;
            default:
                this.actions.restartLevel();
                break;
        }
        // Returns Unit because Function0 must return a value.
        return Unit.INSTANCE;
    }
}
