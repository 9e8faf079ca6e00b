/*
 * Marks a player can put on a puzzle cell.
 */
package com.calrivik.games.nonogram.data;

public enum CellMark {
    BLANK,
    FILLED,
    CROSSED,
}
