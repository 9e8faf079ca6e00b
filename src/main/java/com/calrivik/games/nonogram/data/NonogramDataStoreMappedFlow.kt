/*
 * Wraps an untyped upstream flow as a Flow<Any?>. Collecting it collects the upstream into a
 * DataStoreMapCollector built around the downstream collector, with a byte argument chosen from
 * classId; each collect call collects the upstream again.
 */
package com.calrivik.games.nonogram.data

import androidx.datastore.core.DataStoreMapCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class NonogramDataStoreMappedFlow(
    public val flow: Flow<*>,
    public val classId: Byte
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each variant maps the upstream values through its own mapping collector.
        val collectorInternal = DataStoreMapCollector(
            collector,
            when(classId) {
                // classId 0 through 10 each select a fixed byte, for example classId 3 passes 5.
                0.toByte() -> 3.toByte()
                1.toByte() -> 1.toByte()
                2.toByte() -> 4.toByte()
                3.toByte() -> 5.toByte()
                4.toByte() -> 6.toByte()
                5.toByte() -> 7.toByte()
                6.toByte() -> 8.toByte()
                7.toByte() -> 9.toByte()
                8.toByte() -> 10.toByte()
                9.toByte() -> 11.toByte()
                // Any other classId, including negative bytes, falls through to 15.
                10.toByte() -> 14.toByte()
                else -> 15.toByte()
            }
        )
        // Upstream collection runs inside this suspend call, so collect returns only when the
        // upstream completes or throws.
        flow.collect(collectorInternal)
    }
}
