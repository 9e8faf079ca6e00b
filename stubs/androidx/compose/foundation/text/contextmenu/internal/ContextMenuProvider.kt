// Stand-in for Jetpack Compose foundation's text context-menu dropdown: an open menu that back closes.
package androidx.compose.foundation.text.contextmenu.internal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier

object DefaultTextContextMenuDropdownProvider_androidKt {
    /**
     * The items of dataProvider are not shown here, so the menu node stays empty.
     */
    @JvmStatic fun OpenContextMenu(session: TextContextMenuSession, dataProvider: TextContextMenuDataProvider, onDismiss: Function0<Unit>, composer: Composer, changed: Int) {
        (composer as GapComposer).node("Menu", Modifier)
        BackHandler { onDismiss() }
    }
}
