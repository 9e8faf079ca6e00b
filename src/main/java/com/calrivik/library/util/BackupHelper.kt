package com.calrivik.library.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.preferencesDataStoreFile
import com.calrivik.games.nonogram.R
import com.calrivik.games.nonogram.Route
import com.calrivik.games.nonogram.platform.NonogramAchievementsManager
import com.calrivik.sdk.games.GameHubClient
import com.calrivik.sdk.games.GameMetadata
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okio.Buffer

object BackupHelper {
    /** Each named file, store, preferences file and database of the app, by its entry name in a backup. */
    private fun paths(context: Context, files: List<String>, dataStores: List<String>, sharedPreferences: List<String>, databases: List<String>) =
        files.map { "files/$it" to File(context.filesDir, it) } +
            dataStores.map { "datastore/$it" to context.preferencesDataStoreFile(it) } +
            sharedPreferences.map { "shared_prefs/$it.xml" to File(context.dataDir, "shared_prefs/$it.xml") } +
            databases.map { "databases/$it" to context.getDatabasePath(it) }

    /** Zips the named files of the app into [out]; those that don't exist are left out. */
    @JvmStatic fun performFullBackup(context: Context, files: List<String>, dataStores: List<String>, sharedPreferences: List<String>, databases: List<String>, out: OutputStream) {
        val zip = ZipOutputStream(out)
        for ((name, file) in paths(context, files, dataStores, sharedPreferences, databases)) {
            if (!file.exists()) continue
            zip.putNextEntry(ZipEntry(name))
            file.inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
        }
        zip.finish()
    }

    /**
     * Puts back what a backup holds of the named files. A store in [openStores], by name, is written
     * through, so that the running app shows it at once. Entries it does not know are skipped.
     */
    @JvmStatic fun performFullRestore(context: Context, files: List<String>, dataStores: List<String>, sharedPreferences: List<String>, openStores: Map<String, DataStore<Preferences>>, input: InputStream) {
        val wanted = paths(context, files, dataStores, sharedPreferences, emptyList()).toMap()
        val zip = ZipInputStream(input)
        while (true) {
            val entry = zip.nextEntry ?: break
            val file = wanted[entry.name] ?: continue
            val bytes = zip.readBytes()
            val store = openStores[entry.name.removePrefix("datastore/")]
            if (store != null) {
                runBlocking { store.updateData { PreferencesSerializer.readFrom(Buffer().write(bytes)) } }
            } else {
                file.parentFile?.mkdirs()
                file.writeBytes(bytes)
            }
        }
    }

    @JvmStatic fun tierForAchievement(id: String) = when (id) {
        "flawless" -> 3
        "ten_solves" -> 2
        else -> 1
    }

    @JvmStatic fun xpForAchievement(id: String) = 50 * tierForAchievement(id)

    /** Opens [settings] above the start route, once, when the app was started to show its preferences. */
    @JvmStatic fun openSettingsIfRequested(backStack: NavBackStack, settings: Route, composer: Composer, changed: Int) {
        val c = composer as GapComposer
        c.remember(emptyList()) {
            if ((c.context as Activity).intent?.action == Intent.ACTION_APPLICATION_PREFERENCES) backStack.backend.add(settings)
        }
    }

    /** While in the composition: registers the achievements with the game hub, then reports unlocks and progress. */
    @JvmStatic fun GameHubComposeHook(manager: NonogramAchievementsManager, composer: Composer, changed: Int) {
        val context = (composer as GapComposer).context
        val client = GameHubClient.getInstance(context)
        LaunchedEffect(manager) {
            syncAchievements(manager, client, GameMetadata(context.packageName, context.getString(R.string.app_name)))
            launch { reportNewAchievements(manager, client) }
            reportAchievementStatuses(manager, client)
        }
    }
}
