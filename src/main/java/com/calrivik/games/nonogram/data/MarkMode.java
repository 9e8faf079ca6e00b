/*
 * Modes a tap can place on a cell.
 */
package com.calrivik.games.nonogram.data;

public enum MarkMode {
    FILL,
    CROSS,
}
