/*
 * Provides the app-wide preferences DataStore and converts stored cell string sets to integer sets
 * and back.
 */
package com.calrivik.games.nonogram.data

import android.app.Application

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * SupervisorJob keeps one failed child coroutine from cancelling the store's IO scope.
 */
val Application.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "datastore_default",
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
)

/**
 * Null yields empty; unparsable entries drop, so {"3","x"} gives {3}.
 */
fun Set<String>?.toCells(): Set<Int> {
    return this?.mapNotNull { it.toIntOrNull() }?.toSet() ?: emptySet()
}

@JvmName("cellsOf") fun toCells(cells: Set<String>?): Set<Int> = cells.toCells()

fun Set<Int>.toStrings(): Set<String> {
    return map { it.toString() }.toSet()
}
