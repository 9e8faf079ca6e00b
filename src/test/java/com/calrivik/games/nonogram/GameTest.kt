/*
 * Plays the game through MainActivity and checks the dumped screen after each step. Filled and
 * blank cell indices come from the puzzle's solution, so clicks hit known right and wrong cells.
 * Several tests close the driver and launch again to show that state came back from the store. The
 * daily test fixes NonogramViewModel.clock, and FreshInstall's cleanup restores it afterwards.
 */
package com.calrivik.games.nonogram

import com.calrivik.games.nonogram.data.NonogramPuzzle
import com.calrivik.games.nonogram.data.NonogramPuzzles
import com.calrivik.games.nonogram.platform.NonogramViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The game as a user plays it from MainActivity: the board, fills, crosses, winning, losing and the daily puzzle. */
class GameTest : FreshInstall() {
    private val level1 = NonogramPuzzles.forLevel(1)
    /**
     * Indices whose solution value is true; blankCells below are the rest.
     */
    private val NonogramPuzzle.filledCells get() = solution.indices.filter { solution[it] }
    private val NonogramPuzzle.blankCells get() = solution.indices.filter { !solution[it] }

    private fun Driver.solve(puzzle: NonogramPuzzle) = puzzle.filledCells.forEach { click(cell(puzzle, it)) }

    @Test
    fun launchShowsThePuzzleWithItsCluesHeartsAndTopBar() {
        val screen = launch().screen()
        assertTrue(screen, screen.contains("Row: [Casual] <▾> \"Level 1\"") && "[<Achievements>]" in screen && "[<Settings>]" in screen)
        assertTrue(screen, "(3 hearts left)" in screen && "[Fill selected] [Cross]" in screen)
        // Level 1's first row shows its clues joined by spaces, then five empty cells.
        assertTrue(screen, "Row: \"${level1.rowClues[0].joinToString(" ")}\" [ ] [ ] [ ] [ ] [ ]" in screen)
        assertEquals(5, level1.size)
    }

    @Test
    fun fillLocksRightCellsWhileAMistakeCostsAHeartAndRevealsABlankAndBothAreStored() {
        val app = launch()
        val (right, wrong, wrong2) = listOf(level1.filledCells[0], level1.blankCells[0], level1.blankCells[1])
        app.click(app.cell(level1, right))
        // Hearts go 3, 2, 2, 1: the repeat click on the blank already shown costs nothing, and a
        // second blank costs one.
        app.click(app.cell(level1, wrong))
        app.click(app.cell(level1, wrong))
        app.click(app.cell(level1, wrong2))
        app.waitFor("(1 heart left)")
        // A right fill shows ■, and each wrong fill reveals a blank as ·.
        assertEquals(listOf("■", "·", "·"), listOf(right, wrong, wrong2).map { app.mark(level1, it) })
        app.close()
        val again = launch()
        again.waitFor("(1 heart left)")
        // The relaunch reads back both the heart count and the filled cell.
        assertEquals("■", again.mark(level1, right))
    }

    @Test
    fun crossModeTogglesACrossAndTheModeIsStored() {
        val app = launch()
        app.click("Cross")
        app.waitFor("[Fill] [Cross selected]")
        val cell = level1.blankCells[0]
        app.click(app.cell(level1, cell))
        // In cross mode one click marks ✕ and a second clears it.
        until({ app.mark(level1, cell) == "✕" }) { app.screen() }
        app.click(app.cell(level1, cell))
        until({ app.mark(level1, cell) == " " }) { app.screen() }
        app.close()
        launch().waitFor("[Fill] [Cross selected]")
    }

    @Test
    fun solvingWinsOnceAndNextLevelStartsAFreshBiggerRun() {
        val app = launch()
        app.solve(level1)
        app.waitFor("Solved!")
        // After a win, clicking a blank cell costs no heart, though the mode still switches.
        app.click(app.cell(level1, level1.blankCells[0]))
        app.click("Cross")
        app.waitFor("[Cross selected]")
        assertTrue(app.screen(), "(3 hearts left)" in app.screen())
        app.click("Next level")
        app.waitFor("\"Level 2\"")
        // Level 2 starts with full hearts and no filled cells.
        assertTrue(app.screen(), "(3 hearts left)" in app.screen() && "■" !in app.screen())
        app.click("Achievements")
        app.waitFor("Row: \"Ten solves\" \"Solve ten puzzles\" \"1/10\" \"Locked\"")
        // Level 4 is 6 cells wide, bigger than level 1's 5.
        assertEquals(6, NonogramPuzzles.forLevel(4).size)
    }

    @Test
    fun atZeroHeartsTheBoardStopsAndRestartGivesThePuzzleBack() {
        val app = launch()
        // Three mistakes take all 3 hearts.
        level1.blankCells.take(3).forEach { app.click(app.cell(level1, it)) }
        app.waitFor("Out of hearts")
        app.click(app.cell(level1, level1.filledCells[0]))
        app.click("Cross")
        app.waitFor("[Cross selected]")
        // With no hearts left, a fill on a right cell changes nothing.
        assertEquals(" ", app.mark(level1, level1.filledCells[0]))
        app.click("Restart")
        app.waitFor("(3 hearts left)")
        assertEquals(level1.solution.indices.map { " " }, level1.solution.indices.map { app.mark(level1, it) })
    }

    @Test
    fun dailyModeIsTheDaysPuzzleWithItsOwnProgressAndStreak() {
        // Noon UTC of the 20000th day after the epoch, clear of day boundaries in UTC.
        var now = 20_000L * 86_400_000 + 12 * 3_600_000
        NonogramViewModel.clock = { now }
        val app = launch()
        app.click("Casual")
        app.click("Daily")
        app.waitFor("\"0 days streak\"")
        val today = NonogramPuzzles.forDay(NonogramViewModel.today())
        app.solve(today)
        app.waitFor("\"1 day streak\"")
        assertTrue("Next level" !in app.screen())
        app.close()
        // One day later the streak still reads 1, since yesterday's puzzle was solved.
        now += 86_400_000
        val tomorrow = launch()
        tomorrow.waitFor("\"1 day streak\"")
        val next = NonogramPuzzles.forDay(NonogramViewModel.today())
        // The next day's puzzle differs and starts empty.
        assertTrue(next != today && "■" !in tomorrow.screen())
        tomorrow.solve(next)
        tomorrow.waitFor("\"2 days streak\"")
        tomorrow.close()
        // Skipping a whole day resets the shown streak to 0.
        now += 2 * 86_400_000
        launch().waitFor("\"0 days streak\"")
    }
}
