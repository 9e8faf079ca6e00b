/*
 * Adds a route to a NavBackStack when it is invoked, and chooses the route by a byte that is fixed
 * at construction.
 */
package com.calrivik.games.nonogram.ui;

import com.calrivik.games.nonogram.Route;
import com.calrivik.library.util.NavBackStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NonogramGamePageKt$NavigateLambda implements Function0 {
    public final byte target;
    public final NavBackStack navStack;

    public NonogramGamePageKt$NavigateLambda(NavBackStack navBackStack, byte target) {
        this.target = target;
        this.navStack = navBackStack;
    }

    // Target 0 opens the settings, any other value the game center.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.target) {
            case 0:
                // Pushes the shared Settings route object onto the stack's backend list.
                this.navStack.backend.add(Route.Settings.INSTANCE);
                break;
            default:
                this.navStack.backend.add(Route.GameCenter.INSTANCE);
                break;
        }
        // Returns Unit because Function0 must return a value.
        return Unit.INSTANCE;
    }
}
