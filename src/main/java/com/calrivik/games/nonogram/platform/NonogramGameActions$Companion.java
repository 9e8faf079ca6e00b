package com.calrivik.games.nonogram.platform;

public final class NonogramGameActions$Companion {
    /**
     * The single shared instance exposed as NonogramGameActions.Companion.
     */
    public static final NonogramGameActions$Companion $$INSTANCE = new NonogramGameActions$Companion();
}
