package androidx.work.impl

import androidx.activity.compose.ManagedActivityResultLauncher

/** Settings' import (classId 9, the only one): opens the document picker on backup archives. */
class `WorkerUpdater$$ExternalSyntheticLambda0`(
    private val context: Any?,
    private val onUriPicked: Any?,
    private val launcher: Any?,
    private val classId: Byte,
) : Function0<Unit> {
    override fun invoke() = (launcher as ManagedActivityResultLauncher).launch(arrayOf("application/zip"))
}
