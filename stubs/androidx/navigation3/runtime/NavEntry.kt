// Stand-in for navigation3's NavEntry (androidx.navigation3.runtime): a key and what shows it.
package androidx.navigation3.runtime

class NavEntry<T : Any>(val key: T, val content: (T) -> Unit)
