package com.calrivik.games.nonogram.domain

import com.calrivik.games.nonogram.data.NonogramPuzzle

/** Solves a nonogram line by line: each line keeps what every placement of its clues agrees on. */
object LineSolver {
    /** [line] with the cells that all fitting placements of [clues] agree on, or null when none fits. */
    fun solveLine(clues: List<Int>, line: List<CellState>): List<CellState>? {
        val n = line.size
        val block = BooleanArray(n)
        val canFill = BooleanArray(n)
        val canEmpty = BooleanArray(n)
        var fits = false
        fun place(clue: Int, from: Int) {
            if (clue == clues.size) {
                if ((from until n).any { line[it] == CellState.FILLED }) return
                fits = true
                for (i in 0 until n) if (block[i]) canFill[i] = true else canEmpty[i] = true
                return
            }
            val length = clues[clue]
            for (start in from..n - length) {
                if (start > from && line[start - 1] == CellState.FILLED) break
                if ((start until start + length).any { line[it] == CellState.EMPTY }) continue
                if (start + length < n && line[start + length] == CellState.FILLED) continue
                for (i in start until start + length) block[i] = true
                place(clue + 1, start + length + 1)
                for (i in start until start + length) block[i] = false
            }
        }
        place(0, 0)
        if (!fits) return null
        return List(n) { if (!canEmpty[it]) CellState.FILLED else if (!canFill[it]) CellState.EMPTY else CellState.UNKNOWN }
    }

    /** True when the clues alone, line by line, fix every cell: then the solution is the only one. */
    fun solves(puzzle: NonogramPuzzle): Boolean {
        val n = puzzle.size
        val grid = MutableList(n * n) { CellState.UNKNOWN }
        do {
            var changed = false
            for (line in 0 until 2 * n) {
                val cells = (0 until n).map { if (line < n) line * n + it else it * n + line - n }
                val clues = if (line < n) puzzle.rowClues[line] else puzzle.colClues[line - n]
                val solved = solveLine(clues, cells.map { grid[it] }) ?: return false
                cells.forEachIndexed { i, cell ->
                    if (grid[cell] != solved[i]) {
                        grid[cell] = solved[i]
                        changed = true
                    }
                }
            }
        } while (changed)
        return CellState.UNKNOWN !in grid
    }
}
