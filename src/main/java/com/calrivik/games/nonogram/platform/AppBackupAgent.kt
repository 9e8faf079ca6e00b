/*
 * Backs up the app's "settings" and "datastore_default" stores as a single zip entity through
 * Android's key/value backup API, and restores them. onBackup writes the zip to the cache dir. It
 * compares the zip's modification time with the 8-byte timestamp held in the previous state, and
 * sends the zip only when it is newer. onRestore unpacks that entity through restoreFrom.
 * writeState defines the state format that both sides share.
 */
package com.calrivik.games.nonogram.platform

import android.app.Application
import android.app.backup.BackupAgent
import android.app.backup.BackupDataInput
import android.app.backup.BackupDataOutput
import android.content.Context
import android.os.ParcelFileDescriptor

import com.calrivik.games.nonogram.data.dataStore
import com.calrivik.library.util.BackupHelper

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer

class AppBackupAgent : BackupAgent() {
    override fun onBackup(
        oldState: ParcelFileDescriptor?,
        data: BackupDataOutput?,
        newState: ParcelFileDescriptor?
    ) {
        val tempFile = File(cacheDir, "backup.zip")
        FileOutputStream(tempFile).use { fos -> backupTo(this, fos) }

        val newTime = tempFile.lastModified()
        
        var oldTime = 0L
        if (oldState != null) {
            FileInputStream(oldState.fileDescriptor).use { fis ->
                val stateBytes = fis.readBytes()
                // A missing or short state, such as on a first backup, leaves oldTime at 0, so any
                // freshly written zip counts as newer.
                if (stateBytes.size >= 8) {
                    // ByteBuffer reads big-endian by default, which matches the order writeState
                    // uses to write the timestamp.
                    oldTime = ByteBuffer.wrap(stateBytes).long
                }
            }
        }

        if (newTime > oldTime) {
            val fullBackupBytes = tempFile.readBytes()
            data?.writeEntityHeader("full_backup", fullBackupBytes.size)
            data?.writeEntityData(fullBackupBytes, fullBackupBytes.size)
            newState?.let { writeState(it, newTime) }
        } else if (oldState != null && newState != null) {
            FileInputStream(oldState.fileDescriptor).use { fis ->
                FileOutputStream(newState.fileDescriptor).use { fos ->
                    fis.copyTo(fos)
                }
            }
        }
        tempFile.delete()
    }

    override fun onRestore(data: BackupDataInput?, appVersionCode: Int, newState: ParcelFileDescriptor?) {
        // Each entity must be read or skipped before readNextHeader moves on, so unknown keys go
        // through skipEntityData.
        while (data != null && data.readNextHeader()) {
            val key = data.key
            if (key == "full_backup") {
                val dataSize = data.dataSize
                val mainBytes = ByteArray(dataSize)
                data.readEntityData(mainBytes, 0, dataSize)
                val tempFile = File(cacheDir, "restore.zip")
                FileOutputStream(tempFile).use { it.write(mainBytes) }
                FileInputStream(tempFile).use { fis -> restoreFrom(this, fis) }
                tempFile.delete()
                // Recording the restore time as state means the next backup compares against that
                // moment.
                newState?.let { writeState(it, System.currentTimeMillis()) }
            } else {
                data.skipEntityData()
            }
        }
    }

    /** Zips the app's stores into [out]: what onBackup sends, and what Game center saves to a file. */
    fun backupTo(context: Context, out: OutputStream) =
        BackupHelper.performFullBackup(context, emptyList(), listOf("settings", "datastore_default"), emptyList(), emptyList(), out)

    /** Restores a zip made by [backupTo], writing through the app's open store so that it shows at once. */
    fun restoreFrom(context: Context, input: InputStream) = BackupHelper.performFullRestore(
        context,
        emptyList(),
        listOf("settings", "datastore_default"),
        emptyList(),
        mapOf("datastore_default" to (context.applicationContext as Application).dataStore),
        input
    )

    companion object {
        @JvmStatic
        fun writeState(newState: ParcelFileDescriptor, timestamp: Long) {
            // Writes exactly 8 bytes, the minimum onBackup requires before it decodes a previous
            // timestamp.
            FileOutputStream(newState.fileDescriptor).use { fos ->
                fos.write(ByteBuffer.allocate(8).putLong(timestamp).array())
            }
        }
    }
}
