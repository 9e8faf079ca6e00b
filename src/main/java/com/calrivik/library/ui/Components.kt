/*
 * Thin wrappers that let library code call Material components and the IconsKt icons with plain
 * parameters. Each one forwards to the underlying call and takes the composer from
 * currentComposer. Any flag or styling argument it does not expose is filled with a fixed value.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A null color becomes 0L. The remaining styling slots are passed as zero or null, with soft wrap
 * on, maxLines unbounded and minLines 1.
 */
fun Text(text: String, modifier: Modifier = Modifier, color: Color? = null, style: TextStyle = TextStyle()) =
    TextKt.Text_Nvy7gAk(text, modifier, color?.value ?: 0L, 0L, null, 0L, null, 0L, 0, true, Int.MAX_VALUE, 1, style, currentComposer, 0, 0, 0)

fun IconButton(onClick: () -> Unit, content: @Composable () -> Unit) = Button(onClick) { content() }

fun TextButton(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) = Button(onClick, content = content)

fun DropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, content: @Composable () -> Unit) =
    androidx.compose.material3.DropdownMenu(expanded, onDismissRequest, content)

fun IconFavorite(modifier: Modifier, tint: Color) = IconsKt.IconFavorite_iJQMabo(0, tint.value, currentComposer, modifier)
