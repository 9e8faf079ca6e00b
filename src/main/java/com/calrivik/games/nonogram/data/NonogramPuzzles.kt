package com.calrivik.games.nonogram.data

import com.calrivik.games.nonogram.domain.LineSolver
import kotlin.random.Random

/**
 * Puzzles made from a seed, so a level or a day always gives the same one. A random grid is kept
 * only when the line solver solves it from its clues alone, so its solution is the only one.
 */
object NonogramPuzzles {
    private val made = HashMap<Long, NonogramPuzzle>()

    /** Levels 1 to 3 are 5x5; every three levels add a row and a column, up to 10x10. */
    fun forLevel(level: Int) = make(minOf(5 + (level - 1) / 3, 10), level.toLong())

    /** The daily puzzle of [day], counted in days since the epoch. */
    fun forDay(day: Long) = make(8, -1 - day)

    @Synchronized
    private fun make(size: Int, seed: Long): NonogramPuzzle = made.getOrPut(seed) {
        val random = Random(seed)
        generateSequence { of(size, List(size * size) { random.nextFloat() < 0.6f }) }.first(LineSolver::solves)
    }

    /** The puzzle whose solution is [cells], row by row. */
    fun of(size: Int, cells: List<Boolean>): NonogramPuzzle {
        val rows = (0 until size).map { r -> `NonogramPuzzle$Companion`.cluesFor(ArrayList(cells.subList(r * size, r * size + size))) }
        val cols = (0 until size).map { c -> `NonogramPuzzle$Companion`.cluesFor(ArrayList((0 until size).map { cells[it * size + c] })) }
        return NonogramPuzzle(size, ArrayList(cells), ArrayList(rows), ArrayList(cols))
    }
}
