package androidx.work.impl.model

import android.content.Context
import android.net.Uri
import com.calrivik.games.nonogram.NavigationEntryContent
import com.calrivik.games.nonogram.Route
import com.calrivik.games.nonogram.platform.AppBackupAgent
import com.calrivik.games.nonogram.platform.NonogramViewModel
import com.calrivik.library.util.EntryProviderScope
import com.calrivik.library.util.NavBackStack

/**
 * Chosen by classId: 10 gives each route what it shows (the game, Game center, Settings); 12 takes
 * the document the picker gave back, restores the backup in it, then hands it on.
 */
@Suppress("UNCHECKED_CAST")
class `WorkTagDao_Impl$$ExternalSyntheticLambda0`(private val captured0: Any?, private val captured1: Any?, private val classId: Byte) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        if (classId == 10.toByte()) {
            val scope = argument as EntryProviderScope
            val backStack = captured0 as NavBackStack
            val model = captured1 as NonogramViewModel
            scope.entry(Route.Game, NavigationEntryContent(scope, backStack, model))
            scope.entry(Route.GameCenter, NavigationEntryContent(scope, model, backStack, 1))
            scope.entry(Route.Settings, NavigationEntryContent(scope, model, backStack, 2))
        } else if (argument != null) {
            val context = captured0 as Context
            context.contentResolver.openInputStream(argument as Uri)!!.use { AppBackupAgent().restoreFrom(context, it) }
            (captured1 as (Uri) -> Unit)(argument)
        }
    }
}
