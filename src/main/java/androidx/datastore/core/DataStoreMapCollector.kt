/*
 * Adapts one downstream FlowCollector to many transforms: each value is cast according to classId
 * and then unwrapped, filtered, or reduced to a single field of a preferences snapshot before
 * being forwarded. Ids 0 to 2 handle DataStore state, window layout and boolean values. Ids 3 to
 * 14 and every other id each read one NonogramDataStore key, substituting a default when the key
 * is absent. The cast in each branch throws ClassCastException if the upstream value has another
 * type, so classId must match the flow it wraps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.datastore.core

import androidx.datastore.core.State as DsState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.window.layout.HardwareFoldingFeature
import androidx.window.layout.WindowLayoutInfo

import com.calrivik.games.nonogram.data.GameMode
import com.calrivik.games.nonogram.data.MarkMode
import com.calrivik.games.nonogram.data.NonogramDataStore
import com.calrivik.games.nonogram.data.toCells

import kotlinx.coroutines.flow.FlowCollector

// Shared collector for several mapped/filtered flows; classId selects which
// transformation is applied before forwarding the value downstream.
class DataStoreMapCollector(
    val collector: FlowCollector<Any?>,
    val classId: Byte
) : FlowCollector<Any?> {
    /**
     * Runs once per upstream value and suspends while the downstream collector handles the result,
     * so backpressure passes straight through.
     */
    override suspend fun emit(value: Any?) {
        when (classId) {
            0.toByte() -> {
                val state = value as DsState<*>
                // A Data state unwraps to its value. A ReadException state rethrows its stored
                // exception into the collecting coroutine. Final or UnInitialized states end
                // collection with IllegalStateException from error.
                when (state) {
                    is Data -> collector.emit(state.value)
                    is ReadException -> throw state.readException
                    is Final, is UnInitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            1.toByte() -> {
                val layoutInfo = value as WindowLayoutInfo
                // Keeps only hardware folding features, so a layout with none forwards an empty
                // list rather than being skipped.
                collector.emit(layoutInfo.displayFeatures.filterIsInstance<HardwareFoldingFeature>())
            }
            2.toByte() -> {
                // Only false values pass through.
                val flag = value as Boolean
                // A true value produces no emission at all, while repeated false values are each
                // forwarded again.
                if (!flag)
                    collector.emit(flag)
            }
            3.toByte() -> {
                val preferences = value as MutablePreferences
                // A fresh store with no LEVEL_KEY saved emits 1.
                collector.emit(preferences[NonogramDataStore.LEVEL_KEY] ?: 1)
            }
            4.toByte() -> {
                val preferences = value as MutablePreferences
                // The stored value goes straight to toCells and may be null when the key is unset.
                // Cases 5, 6, 8, 9 and 10 follow the same pattern for the other daily and regular
                // cell keys.
                collector.emit(toCells(preferences[NonogramDataStore.DAILY_FILLED_KEY]))
            }
            5.toByte() -> {
                val preferences = value as MutablePreferences
                collector.emit(toCells(preferences[NonogramDataStore.DAILY_CROSSED_KEY]))
            }
            6.toByte() -> {
                val preferences = value as MutablePreferences
                collector.emit(toCells(preferences[NonogramDataStore.DAILY_REVEALED_KEY]))
            }
            7.toByte() -> {
                val preferences = value as MutablePreferences
                // Hearts default to 3, here and in case 11, when nothing has been saved.
                collector.emit(preferences[NonogramDataStore.DAILY_HEARTS_KEY] ?: 3)
            }
            8.toByte() -> {
                val preferences = value as MutablePreferences
                collector.emit(toCells(preferences[NonogramDataStore.FILLED_KEY]))
            }
            9.toByte() -> {
                val preferences = value as MutablePreferences
                collector.emit(toCells(preferences[NonogramDataStore.CROSSED_KEY]))
            }
            10.toByte() -> {
                val preferences = value as MutablePreferences
                collector.emit(toCells(preferences[NonogramDataStore.REVEALED_KEY]))
            }
            11.toByte() -> {
                val preferences = value as MutablePreferences
                collector.emit(preferences[NonogramDataStore.HEARTS_KEY] ?: 3)
            }
            12.toByte() -> {
                val preferences = value as MutablePreferences
                // Both an unset key and a stored name that matches no GameMode constant fall back
                // to CASUAL, because runCatching turns the valueOf exception into null. Case 13
                // does the same for MarkMode with FILL.
                collector.emit(preferences[NonogramDataStore.GAME_MODE_KEY]?.let { runCatching { GameMode.valueOf(it) }.getOrNull() } ?: GameMode.CASUAL)
            }
            13.toByte() -> {
                val preferences = value as MutablePreferences
                collector.emit(preferences[NonogramDataStore.MARK_MODE_KEY]?.let { runCatching { MarkMode.valueOf(it) }.getOrNull() } ?: MarkMode.FILL)
            }
            14.toByte() -> {
                val preferences = value as MutablePreferences
                collector.emit(preferences[NonogramDataStore.COMPLETED_KEY] ?: 0)
            }
            else -> {
                val preferences = value as MutablePreferences
                // Every id not matched above lands here. An absent daily day emits Long.MIN_VALUE,
                // which no stored Long value can be below.
                collector.emit(preferences[NonogramDataStore.DAILY_DAY_KEY] ?: Long.MIN_VALUE)
            }
        }
    }

    constructor(collector: FlowCollector<Any?>, store: NonogramDataStore, classId: Byte) : this(collector, classId)
}
