package com.calrivik.games.nonogram.data

import androidx.datastore.core.DataStoreMapCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only classId 0 picks a distinct mapping; every nonzero id shares the other one.
 */
internal class NonogramDataStoreModeFlow(private val classId: Byte, private val upstream: Flow<Any?>, private val store: NonogramDataStore) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Picks the mapping the collector applies to each upstream value: 12 for id 0, 13 otherwise
        val mapperId = if (classId.toInt() == 0) 12 else 13
        // Each collect starts its own upstream collection.
        upstream.collect(DataStoreMapCollector(collector, store, mapperId.toByte()))
    }
}
