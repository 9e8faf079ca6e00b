/*
 * Keeps the app's route stack and shows its top route. NavBackStack holds the routes, and
 * EntryProviderScope maps each route to the content registered for it. MainNavigation_cf5BqRc
 * rebuilds that map from the entries lambda on every run and wraps each stacked route in a
 * NavEntry. It then hands stack, entries and a pop action to NavDisplay.
 */
package com.calrivik.library.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.ui.NavDisplayKt
import com.calrivik.games.nonogram.PopBackStackAction
import com.calrivik.games.nonogram.Route
import com.calrivik.library.ui.AppScaffoldContentLambda

/** The app's back stack of routes; its last route is the one shown. */
class NavBackStack(vararg routes: Route) {
    /**
     * A snapshot list lets Compose see pushes and pops and recompose; the constructor's routes
     * form the starting stack, last on top.
     */
    @JvmField val backend = SnapshotStateList<Any>().apply { addAll(routes) }
}

/** Collects what each route shows. */
class EntryProviderScope {
    /**
     * Keyed by route with HashMap equality, so registering an equal route again replaces its
     * content.
     */
    private val contents = HashMap<Any, Function3<*, *, *, *>>()

    fun entry(route: Any, content: Function3<*, *, *, *>) {
        contents[route] = content
    }

    /**
     * Content is looked up only when the entry draws, so a stacked route never passed to entry
     * throws NoSuchElementException then; it is called with the route, the composer and 0 flags.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun navEntry(route: Any, composer: Composer) =
        NavEntry(route) { (contents.getValue(it) as Function3<Any?, Any?, Any?, Any?>)(it, composer, 0) }
}

object NavigationKt {
    /** Shows the back stack's last route through [entries]; system back pops while more than one is on it. */
    @JvmStatic fun MainNavigation_cf5BqRc(backStack: NavBackStack, modifier: Modifier?, containerColor: Long, entries: Function1<EntryProviderScope, Unit>, composer: Composer, changed: Int) {
        val c = composer as GapComposer
        c.startRestartGroup(-1361218740)
        val scope = EntryProviderScope().apply(entries)
        // One NavEntry per stacked route, bottom first, all drawing through the same composer.
        val navEntries = backStack.backend.map { scope.navEntry(it, c) }
        val onBack = PopBackStackAction(backStack, 0)
        NavDisplayKt.NavDisplay(backStack.backend, modifier, Alignment.TopStart, navEntries, emptyList<Any>(), null, null, null, onBack, c, 0, 0)
        c.endRestartGroup().block = AppScaffoldContentLambda(backStack.backend, modifier, Alignment.TopStart, navEntries, emptyList<Any>(), null, null, null, onBack, 0, 0)
    }
}
