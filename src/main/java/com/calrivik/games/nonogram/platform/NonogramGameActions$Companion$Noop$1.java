/*
 * Overrides nothing, so every action call it receives does nothing.
 */
package com.calrivik.games.nonogram.platform;

public final class NonogramGameActions$Companion$Noop$1 implements NonogramGameActions {
}
