/*
 * Holds a dark Material colour scheme built once when the file loads, and a composable that picks
 * a top app bar scroll behaviour.
 */
package com.calrivik.library.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

private val darkColorScheme = darkColorScheme()

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun appBarScrollBehavior(): TopAppBarScrollBehavior? {
    // The choice rests on the ordinal of AppBarSize.Small: 0 gives a pinned bar, 1 or 2 a bar that
    // collapses on scroll, and any other ordinal throws.
    return when (AppBarSize.Small.ordinal) {
        0 -> TopAppBarDefaults.pinnedScrollBehavior()
        1, 2 -> TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
        else -> throw NoWhenBranchMatchedException()
    }
}
