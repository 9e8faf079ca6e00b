/*
 * Checks backup and restore end to end. The first test fills the store, backs it up through
 * AppBackupAgent, and clears the store. It then restores from input that also carries an unknown
 * entity, and the relaunched app must show every saved value. The second test calls BackupHelper
 * directly with lists of named files, preferences and databases. Entries outside those lists must
 * neither be written nor restored.
 */
package com.calrivik.games.nonogram

import android.os.ParcelFileDescriptor
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.calrivik.games.nonogram.data.NonogramDataStore
import com.calrivik.games.nonogram.data.dataStore
import com.calrivik.games.nonogram.platform.AppBackupAgent
import com.calrivik.library.util.BackupHelper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.BackupDataEntity
import org.robolectric.shadows.BackupDataInputBuilder
import org.robolectric.shadows.BackupDataOutputFactory
import org.robolectric.shadows.ShadowBackupDataOutput

/** Android backup and restore, and the zip they carry. */
class BackupTest : FreshInstall() {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Each call gives the agent a new temporary state file.
     */
    private fun state() = ParcelFileDescriptor.open(File.createTempFile("state", null), ParcelFileDescriptor.MODE_READ_WRITE)

    @Test
    fun theAgentBacksUpThePlayedAppAndARestoreOnAFreshInstallBringsItAllBack() {
        runBlocking {
            // Level 3, 2 hearts, 2 completed, reminder on and first_solve unlocked, each later
            // checked on screen.
            context.dataStore.edit {
                it[NonogramDataStore.LEVEL_KEY] = 3
                it[NonogramDataStore.HEARTS_KEY] = 2
                it[NonogramDataStore.COMPLETED_KEY] = 2
                it[NonogramDataStore.REMINDER_ENABLED_KEY] = true
                it[stringSetPreferencesKey("nonogram_achievements_unlocked")] = setOf("first_solve")
            }
        }
        val agent = Robolectric.setupBackupAgent(AppBackupAgent::class.java)
        val data = BackupDataOutputFactory.newInstance()
        state().use { agent.onBackup(null, data, it) }
        // The whole backup is one entity under the key full_backup.
        val entity = Shadow.extract<ShadowBackupDataOutput>(data).entities.single()
        assertEquals("full_backup", entity.key())
        // Emptying the store makes the restore land as on a fresh install.
        runBlocking { context.dataStore.edit { it.clear() } }
        // The unknown "other" entity comes first, so the restore must skip it to reach
        // full_backup.
        val input = BackupDataInputBuilder.newBuilder()
            .addEntity(BackupDataEntity.create("other", byteArrayOf(1, 2)))
            .addEntity(BackupDataEntity.create("full_backup", entity.data()))
            .build()
        state().use { agent.onRestore(input, 1, it) }
        val app = launch()
        app.waitFor("\"Level 3\"")
        app.waitFor("(2 hearts left)")
        app.click("Achievements")
        app.waitFor("Row: \"First solve\" \"Solve a puzzle\" \"1/1\" \"Unlocked\"")
        // The stored completed count of 2 shows as 2/10 toward Ten solves.
        app.waitFor("Row: \"Ten solves\" \"Solve ten puzzles\" \"2/10\" \"Locked\"")
        app.click("Back")
        app.click("Settings")
        app.waitFor("[Switch on]")
    }

    @Test
    fun theZipKeepsEveryNamedFileAndARestoreSkipsEntriesItDoesNotKnow() {
        // One file each for the files, shared_prefs and databases areas, holding "content 0",
        // "content 1" and "content 2".
        val files = listOf(File(context.filesDir, "notes.txt"), File(context.dataDir, "shared_prefs/prefs.xml"), context.getDatabasePath("db"))
        files.forEachIndexed { i, file ->
            file.parentFile!!.mkdirs()
            file.writeText("content $i")
        }
        val zip = ByteArrayOutputStream()
        // missing.txt is named but absent, so backing it up must not fail or create it.
        BackupHelper.performFullBackup(context, listOf("notes.txt", "missing.txt"), emptyList(), listOf("prefs"), listOf("db"), zip)
        files.forEach { it.delete() }
        val withStranger = ByteArrayOutputStream()
        // A zip whose only entry is under files/ but unnamed in the restore lists.
        ZipOutputStream(withStranger).use {
            it.putNextEntry(ZipEntry("files/stranger.txt"))
            it.write(1)
            it.closeEntry()
        }
        // The databases list is empty here, so the database file stays deleted.
        BackupHelper.performFullRestore(context, listOf("notes.txt"), emptyList(), listOf("prefs"), emptyMap(), ByteArrayInputStream(zip.toByteArray()))
        BackupHelper.performFullRestore(context, listOf("notes.txt"), emptyList(), emptyList(), emptyMap(), ByteArrayInputStream(withStranger.toByteArray()))
        // Only the named file and the named preferences come back.
        assertEquals(listOf("content 0", "content 1"), files.take(2).map { it.readText() })
        assertFalse(files[2].exists() || File(context.filesDir, "stranger.txt").exists() || File(context.filesDir, "missing.txt").exists())
    }
}
