/*
 * Lists the game screen's actions on cells, levels and modes. Each method has an empty default, so
 * an implementation overrides only what it handles.
 */
package com.calrivik.games.nonogram.platform;

import com.calrivik.games.nonogram.data.GameMode;
import com.calrivik.games.nonogram.data.MarkMode;

public interface NonogramGameActions {

    public static final NonogramGameActions$Companion Companion = NonogramGameActions$Companion.$$INSTANCE;

    default void crossCell(int index) {}

    default void nextLevel() {}

    default void restartLevel() {}

    default void setGameMode(GameMode mode) {}

    default void setMarkMode(MarkMode mode) {}

    default void tapCell(int index) {}
}
