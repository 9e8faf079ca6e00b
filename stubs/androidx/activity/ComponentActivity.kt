// Stand-in for androidx.activity's ComponentActivity, not the real library: an Activity that shows
// one composition, hands activity results to its launchers and system back to its back callbacks.
package androidx.activity

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.GapComposer

open class ComponentActivity : Activity() {
    /** The composition that setContent shows. */
    var composition: GapComposer? = null

    @Deprecated("Activity results come back here in this stand-in.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        composition?.launchers?.getOrNull(requestCode)?.deliver(resultCode, data)
    }

    @Deprecated("System back comes here in this stand-in.")
    override fun onBackPressed() {
        if (composition?.back() != true) super.onBackPressed()
    }

    override fun onDestroy() {
        composition?.dispose()
        super.onDestroy()
    }
}
