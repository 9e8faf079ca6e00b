/*
 * Draws the nonogram game screen from the current NonogramUiState and wires each control to
 * NonogramGameActions. A column stacks the hearts, the mark-mode toggle, a header row of column
 * clues, then one row per grid line. Each of those rows starts with that row's clues and holds one
 * button per cell. The closing block picks the end-of-game message and the action offered. Cells
 * are addressed by the flat index row * size + col, the same index that tapCell receives.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import com.calrivik.games.nonogram.R
import com.calrivik.games.nonogram.platform.NonogramGameActions
import com.calrivik.games.nonogram.platform.NonogramUiState
import com.calrivik.games.nonogram.ui.SettingsPageKt
import com.calrivik.games.nonogram.ui.`NonogramGameScreenKt$ActionLambda`
import com.calrivik.games.nonogram.ui.`NonogramGameScreenKt$StringText`
import com.calrivik.library.ui.Text
import com.calrivik.library.ui.game.HeartsRow

/**
 * The game screen's body: hearts, the Fill/Cross toggle, the clues around the grid, and what the
 * game offers next (restart while playing or lost, the next level after a casual win).
 */
class `TextFieldScrollKt$$ExternalSyntheticLambda0`(private val isDaily: Boolean, private val uiState: Any?, private val actions: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as GapComposer
        val state = uiState as NonogramUiState
        val actions = actions as NonogramGameActions
        val game = state.game
        val size = game.puzzle.size
        fun label(id: Int) = `NonogramGameScreenKt$StringText`(id).invoke(c, 0)
        // Each end-of-game button runs a NonogramGameScreenKt$ActionLambda built from actions and
        // the given number, so that number picks which game action fires.
        fun action(classId: Int, label: Int) = Button(`NonogramGameScreenKt$ActionLambda`(actions, classId.toByte())::invoke) { label(label) }
        Column {
            HeartsRow(game.hearts)
            SettingsPageKt.MarkModeToggle(state.markMode, actions::setMarkMode, c, 0)
            Row {
                // The empty text sits above the row clues, so each column clue lines up over its
                // own column.
                Text("")
                for (col in 0 until size) Text(game.puzzle.colClues[col].joinToString("."))
            }
            for (row in 0 until size) Row {
                Text(game.puzzle.rowClues[row].joinToString(" "))
                for (col in 0 until size) {
                    // Row-major index: with size 5, row 2 and column 3 give 2 * 5 + 3 = 13.
                    val cell = row * size + col
                    // The checks run in this order, so a cell found in several sets shows the
                    // first match: filled beats revealed blank, which beats crossed.
                    val mark = when (cell) {
                        in game.filled -> "■"
                        in game.revealedBlanks -> "·"
                        in game.crossed -> "✕"
                        else -> " "
                    }
                    // The accessible name gives 1-based coordinates, so row 0, column 2 is read
                    // out with 1 and 3; clearAndSetSemantics replaces the mark's own text with
                    // this name.
                    val name = c.context.getString(R.string.cell, row + 1, col + 1)
                    Button({ actions.tapCell(cell) }, Modifier.clearAndSetSemantics { contentDescription = name }) { Text(mark) }
                }
            }
            when {
                // A win is checked before the heart count, so a game finished on its last heart
                // still reads as won.
                game.isWon -> {
                    label(R.string.game_won)
                    // A daily win offers no next level; only a casual win does.
                    if (!isDaily) action(1, R.string.next_level)
                }
                game.hearts <= 0 -> {
                    label(R.string.game_lost)
                    action(0, R.string.restart)
                }
                else -> action(2, R.string.restart)
            }
        }
        return Unit
    }
}
