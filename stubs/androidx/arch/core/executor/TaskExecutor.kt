// Stand-in for Compose helpers that the app's optimised code calls through this class name, not
// androidx.arch's TaskExecutor: string resources, the result launcher and the text context menu.
package androidx.arch.core.executor

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.`ActivityResultContracts$OpenDocument`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

object TaskExecutor {
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = (composer as GapComposer).context.getString(id)

    @JvmStatic fun rememberLauncherForActivityResult(contract: `ActivityResultContracts$OpenDocument`, onResult: Function1<Uri?, Unit>, composer: Composer) =
        rememberLauncherForActivityResult(contract, onResult)

    @JvmStatic fun ProvideBasicTextContextMenu(modifier: Modifier, local: ProvidableCompositionLocal<*>, content: ComposableLambdaImpl, composer: Composer, changed: Int) =
        (composer as GapComposer).node("Box", modifier) { content(composer, 0) }
}
