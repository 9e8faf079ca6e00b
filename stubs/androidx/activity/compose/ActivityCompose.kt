// Stand-in for androidx.activity.compose, not the real library: setContent, the back handler and
// the activity-result launcher of a composition.
package androidx.activity.compose

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.currentComposer

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    composition = GapComposer(this) { _, _ -> content() }.also { it.start() }
}

/** While in the composition and [enabled], system back calls [onBack]; the innermost one wins. */
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    if (enabled) currentComposer.backHandlers += onBack
}

class ManagedActivityResultLauncher(private val composer: GapComposer, private val contract: ActivityResultContract) {
    var onResult: (Uri?) -> Unit = {}

    fun launch(input: Any) {
        (composer.context as Activity).startActivityForResult(contract.createIntent(input), composer.launchers.indexOf(this))
    }

    fun deliver(resultCode: Int, data: Intent?) = onResult(contract.parseResult(resultCode, data))
}

fun rememberLauncherForActivityResult(contract: ActivityResultContract, onResult: (Uri?) -> Unit): ManagedActivityResultLauncher {
    val c = currentComposer
    val launcher = c.remember(emptyList()) { ManagedActivityResultLauncher(c, contract).also { c.launchers += it } }
    launcher.onResult = onResult
    return launcher
}
