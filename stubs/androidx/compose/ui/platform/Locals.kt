// Stand-in for Jetpack Compose UI's platform composition locals (androidx.compose.ui.platform), not
// the real library: both come from the composition's context.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.ProvidableCompositionLocal

object AndroidCompositionLocals_androidKt {
    @JvmField val LocalContext = ProvidableCompositionLocal<Context> { it }
}

val LocalResources = ProvidableCompositionLocal<Resources> { it.resources }
