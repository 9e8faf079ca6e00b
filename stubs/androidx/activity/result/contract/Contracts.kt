// Stand-in for androidx.activity's document contracts (androidx.activity.result.contract), not the
// real library: the intent each one starts and the document it gives back.
package androidx.activity.result.contract

import android.app.Activity
import android.content.Intent
import android.net.Uri

abstract class ActivityResultContract {
    abstract fun createIntent(input: Any): Intent

    fun parseResult(resultCode: Int, intent: Intent?): Uri? = intent.takeIf { resultCode == Activity.RESULT_OK }?.data
}

/** Opens an existing document; the input is its MIME types. [kind] is the merged contract's tag. */
class `ActivityResultContracts$OpenDocument`(val kind: Byte) : ActivityResultContract() {
    @Suppress("UNCHECKED_CAST")
    override fun createIntent(input: Any) = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
        .setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, input as Array<String>)
}

/** Creates a new document of [mimeType]; the input is its suggested name. */
class `ActivityResultContracts$CreateDocument`(private val mimeType: String) : ActivityResultContract() {
    override fun createIntent(input: Any) = Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
        .setType(mimeType).putExtra(Intent.EXTRA_TITLE, input as String)
}
