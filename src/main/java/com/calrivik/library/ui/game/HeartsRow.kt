/*
 * Small Compose pieces for a game screen: a row of hearts, a dropdown for choosing a game mode, a
 * daily streak label and top-bar action buttons. Each one draws only what its parameters say. The
 * mode chooser keeps just its open or closed flag, while the caller owns the selected mode and
 * changes it through setMode.
 */
package com.calrivik.library.ui.game

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.calrivik.games.nonogram.R
import com.calrivik.library.ui.DropdownMenu
import com.calrivik.library.ui.IconButton
import com.calrivik.library.ui.IconFavorite
import com.calrivik.library.ui.IconsKt
import com.calrivik.library.ui.Text
import com.calrivik.library.ui.TextButton

@Composable
fun HeartsRow(hearts: Int, modifier: Modifier = Modifier) {
    // Clamping keeps the plural text and the icon colors in agreement: hearts = 5 shows three
    // filled hearts, and -2 shows none.
    val remaining = hearts.coerceIn(0, 3)
    // The row is announced as a single description instead of three separate icons
    val description = LocalResources.current
        .getQuantityString(R.plurals.game_hearts_left, remaining, remaining)
    Row(
        modifier.clearAndSetSemantics {
            contentDescription = description
        },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        repeat(3) { i ->
            IconFavorite(
                Modifier.size(20.dp),
                if (i < remaining) {
                    MaterialTheme.colorScheme.error
                } else {
                    MaterialTheme.colorScheme.surfaceContainerHighest
                },
            )
        }
    }
}

@Composable
fun <T: Any> GameModeChooser(mode: T, modes: List<T>, modeLabel: @Composable (T) -> String, setMode: (T) -> Unit, modifier: Modifier = Modifier, modeText: @Composable (T) -> Unit, style: TextStyle = MaterialTheme.typography.titleLarge) {
    // remember keeps the menu's open state across recompositions.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        TextButton(onClick = { expanded = true }) {
            // The button shows modeLabel for the current mode, while the menu items use modeText,
            // so the two can look different.
            Text(modeLabel(mode), style = style)
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Items appear in list order, and an empty list opens an empty menu.
            for (m in modes) {
                // Choosing an item reports it and closes the menu, but the button label changes
                // only when the caller passes the new mode back in.
                DropdownMenuItem(text = {
                    modeText(m)
                }, onClick = {
                    setMode(m)
                    expanded = false
                })
            }
        }
    }
}

@Composable
fun DailyStreakText(streak: Long, modifier: Modifier = Modifier) {
    // A negative streak is shown as 0, and the same count both picks the plural form and fills its
    // placeholder.
    val safe = streak.coerceAtLeast(0L)
    Text(
        text = pluralStringResource(
            R.plurals.game_daily_streak,
            safe.toInt(),
            safe.toInt(),
        ),
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelLarge,
    )
}

@Composable
fun RowScope.GameTopBarActions(
    onOpenGameCenter: () -> Unit,
    onOpenSettings: (() -> Unit)?,
) {
    // The game center button is shown in every case.
    IconButton(onOpenGameCenter) { IconsKt.IconEmojiEvents_iJQMabo(0, 0L, currentComposer, Modifier) }
    // The settings action appears only when a callback is given.
    if (onOpenSettings != null) {
        IconButton(onOpenSettings) { IconsKt.IconSettings_iJQMabo(0, 0L, currentComposer, Modifier) }
    }
}
