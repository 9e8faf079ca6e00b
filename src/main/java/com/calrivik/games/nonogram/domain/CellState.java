/*
 * States a cell can take: not yet known, filled or empty.
 */
package com.calrivik.games.nonogram.domain;

public enum CellState {
    UNKNOWN,
    FILLED,
    EMPTY,
}
