/*
 * Checks the game's rules directly where it can: the clue runs, what the line solver deduces, and
 * which puzzles solve and repeat. Through a launch, it also checks how unknown stored mode names
 * are read.
 */
package com.calrivik.games.nonogram

import androidx.datastore.preferences.core.edit
import com.calrivik.games.nonogram.data.NonogramDataStore
import com.calrivik.games.nonogram.data.NonogramPuzzles
import com.calrivik.games.nonogram.data.`NonogramPuzzle$Companion`
import com.calrivik.games.nonogram.data.dataStore
import com.calrivik.games.nonogram.domain.CellState.EMPTY
import com.calrivik.games.nonogram.domain.CellState.FILLED
import com.calrivik.games.nonogram.domain.CellState.UNKNOWN
import com.calrivik.games.nonogram.domain.LineSolver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The rules the game rests on: clues, the line solver, the puzzles it keeps, stored names. */
class RulesTest : FreshInstall() {
    @Test
    fun cluesAreTheRunsOfEachLine() {
        // The line true, false, true, true has a run of 1 and then a run of 2, and a line with no
        // filled cell has no clues.
        assertEquals(listOf(1, 2), `NonogramPuzzle$Companion`.cluesFor(arrayListOf(true, false, true, true)))
        assertEquals(emptyList<Int>(), `NonogramPuzzle$Companion`.cluesFor(arrayListOf(false, false)))
    }

    @Test
    fun aLineKeepsWhatEveryPlacementAgreesOnOrFailsWhenNoneFits() {
        // Clue 3 in 5 cells fits at starts 0, 1 or 2, and only the middle cell is filled in all
        // three placements.
        assertEquals(listOf(UNKNOWN, UNKNOWN, FILLED, UNKNOWN, UNKNOWN), LineSolver.solveLine(listOf(3), List(5) { UNKNOWN }))
        assertEquals(listOf(FILLED, FILLED, EMPTY, FILLED, FILLED), LineSolver.solveLine(listOf(2, 2), List(5) { UNKNOWN }))
        // The input is EMPTY, FILLED, UNKNOWN, EMPTY, so the run of 2 must cover cells 1 and 2.
        assertEquals(listOf(EMPTY, FILLED, FILLED, EMPTY), LineSolver.solveLine(listOf(2), listOf(UNKNOWN, FILLED, UNKNOWN, EMPTY).let { listOf(EMPTY) + it.drop(1) }))
        assertEquals(List(3) { EMPTY }, LineSolver.solveLine(emptyList(), List(3) { UNKNOWN }))
        assertNull(LineSolver.solveLine(listOf(2), listOf(FILLED, EMPTY, FILLED)))
    }

    @Test
    fun onlyPuzzlesWithOneSolutionAreKeptAndASeedAlwaysGivesTheSameOne() {
        // In the first grid, the two filled cells sit on a diagonal and give a 1 in every line,
        // which the other diagonal fits too, so it is not solved. In the second, the three filled
        // cells give clues that force every cell.
        assertFalse(LineSolver.solves(NonogramPuzzles.of(2, listOf(true, false, false, true))))
        assertTrue(LineSolver.solves(NonogramPuzzles.of(2, listOf(true, true, false, true))))
        (1..12).forEach { assertTrue(LineSolver.solves(NonogramPuzzles.forLevel(it))) }
        assertEquals(NonogramPuzzles.forDay(20_000), NonogramPuzzles.forDay(20_000))
        assertTrue(NonogramPuzzles.forDay(20_000) != NonogramPuzzles.forDay(20_001))
    }

    @Test
    fun storedModeNamesThatAreNoLongerKnownFallBackToCasualAndFill() {
        runBlocking {
            RuntimeEnvironment.getApplication().dataStore.edit {
                it[NonogramDataStore.GAME_MODE_KEY] = "BLITZ"
                it[NonogramDataStore.MARK_MODE_KEY] = "PAINT"
            }
        }
        // The stored names are written before launch, and the whole screen text is the failure
        // message.
        val screen = launch().screen()
        assertTrue(screen, "[Casual]" in screen && "[Fill selected] [Cross]" in screen)
    }
}
