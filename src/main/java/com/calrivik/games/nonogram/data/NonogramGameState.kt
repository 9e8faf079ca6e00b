package com.calrivik.games.nonogram.data

data class NonogramGameState(
    val puzzle: NonogramPuzzle,        // which puzzle this is
    val filled: Set<Int>,              // cell indices the player marked filled
    val crossed: Set<Int>,             // cell indices the player marked blank
    val revealedBlanks: Set<Int>,      // auto-marked blanks (locked)
    val hearts: Int,
    val mode: GameMode,
    val level: Int,
    val elapsedSeconds: Int = 0,
) {
    /**
     * Won only when filled is exactly the solution's cells: with 5 solution cells, 5 filled cells
     * that all lie in the solution win.
     */
    val isWon: Boolean
        get() = filled.size == puzzle.solution.count { it } &&
                filled.all { puzzle.solution[it] }

    /** True if the cell is locked (filled, or an auto-revealed blank — cannot be edited). */
    fun isLocked(index: Int): Boolean = index in filled || index in revealedBlanks
}
