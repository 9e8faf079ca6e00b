// Stand-in for Jetpack Compose's SnapshotStateList (androidx.compose.runtime.snapshots), not the real
// library: a list whose adds and removals recompose the live compositions.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.GapComposer

class SnapshotStateList<T> : ArrayList<T>() {
    override fun add(element: T) = super.add(element).also { GapComposer.invalidateAll() }

    override fun removeAt(index: Int) = super.removeAt(index).also { GapComposer.invalidateAll() }
}
