/*
 * Checks achievements through the app as a user sees them, through the game hub, and through
 * unlockAchievement. Each UI test starts on a fresh store through FreshInstall and reads the
 * dumped screen text. The hub test reads the shared GameHubClient instance's recorded definitions,
 * progress and reports. The last test calls unlockAchievement directly on a manager over the app's
 * store.
 */
package com.calrivik.games.nonogram

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.calrivik.games.nonogram.data.NonogramDataStore
import com.calrivik.games.nonogram.data.NonogramPuzzles
import com.calrivik.games.nonogram.data.dataStore
import com.calrivik.games.nonogram.platform.AppBackupAgent
import com.calrivik.games.nonogram.platform.NonogramAchievementsManager
import com.calrivik.library.util.unlockAchievement
import com.calrivik.sdk.games.GameHubClient
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Game center, the unlock popup and the game hub. */
class AchievementsTest : FreshInstall() {
    private val context get() = RuntimeEnvironment.getApplication()
    private val level1 = NonogramPuzzles.forLevel(1)

    /**
     * Clicks every filled solution cell in index order, so the puzzle is solved without a mistake.
     */
    private fun Driver.solveLevel1() = level1.solution.indices.filter { level1.solution[it] }.forEach { click(cell(level1, it)) }

    @Test
    fun aSolveShowsThePopupUntilDismissedAndGameCenterThenListsTheUnlocks() {
        val app = launch()
        app.click("Achievements")
        app.waitFor("Row: \"First solve\" \"Solve a puzzle\" \"0/1\" \"Locked\"")
        app.waitFor("Row: \"Secret achievement\" \"0/1\" \"Locked\"")
        app.click("Back")
        app.solveLevel1()
        // A solve without a mistake unlocks Flawless, and its popup is what shows.
        app.waitFor("\"Achievement unlocked\" \"Flawless\"")
        app.click("Close")
        // Waits for the popup to leave after Close before opening the achievements.
        until({ "Achievement unlocked" !in app.screen() }) { app.screen() }
        app.click("Achievements")
        app.waitFor("Row: \"Flawless\" \"Solve a puzzle without losing a heart\" \"1/1\" \"Unlocked\"")
        // One solve counts 1 of the 10 that Ten solves needs.
        assertTrue(app.screen(), "Row: \"Ten solves\" \"Solve ten puzzles\" \"1/10\" \"Locked\"" in app.screen())
    }

    @Test
    fun gameCenterBacksTheDataUpToAFileTheUserCreatesThatRestores() {
        val app = launch()
        // Filling the first blank cell costs a heart, 3 to 2, giving a state to restore.
        app.click(app.cell(level1, level1.solution.indexOf(false)))
        app.waitFor("(2 hearts left)")
        app.click("Achievements")
        app.click("Back up")
        val create = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.action)
        // The backup is written to a cache file named by the picker's suggested title.
        val file = File(context.cacheDir, create.intent.getStringExtra(Intent.EXTRA_TITLE)!!)
        shadowOf(app.activity).receiveResult(create.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The zip holds exactly one entry, the preferences store.
        assertEquals(listOf("datastore/datastore_default"), ZipFile(file).entries().toList().map { it.name })
        app.click("Back")
        app.click("Restart")
        app.waitFor("(3 hearts left)")
        // Restart put 3 hearts back; restoring the file brings back 2 while the app is open.
        file.inputStream().use { AppBackupAgent().restoreFrom(context, it) }
        app.waitFor("(2 hearts left)")
    }

    @Test
    fun theGameHubGetsTheDefinitionsThenProgressAndUnlocks() {
        // The hub instance is shared, so recorded progress and reports are cleared first.
        val hub = GameHubClient.getInstance(context)
        hub.progress.clear()
        hub.reported.clear()
        val app = launch()
        until({ hub.definitions.size == 4 && hub.progress.size == 4 }) { "not registered" }
        assertEquals("Nonogram", hub.metadata!!.name)
        // Targets by id: first_solve 1, ten_solves 10, daily_solve 1, flawless 1.
        assertEquals(listOf(1, 10, 1, 1), listOf("first_solve", "ten_solves", "daily_solve", "flawless").map { hub.definitions[it]!!.targetProgress })
        assertEquals(150, hub.definitions["flawless"]!!.xp)
        app.solveLevel1()
        // Waits until the unlock is reported and ten_solves progress reads 1.
        until({ "first_solve" in hub.reported && hub.progress["ten_solves"]!!.progress == 1 }) { "not reported" }
        assertTrue(hub.progress["first_solve"]!!.isUnlocked)
    }

    @Test
    fun anAchievementUnlocksOnlyOnce() = runBlocking {
        val manager = NonogramAchievementsManager(NonogramDataStore(context.dataStore), context.resources)
        val first = manager.achievements.first()
        unlockAchievement(manager, first.id, first)
        assertEquals(first, manager.newAchievement.value)
        // Clearing the popup value shows whether the second unlock publishes again; it does not,
        // since the id is already stored.
        manager._newAchievement.value = null
        unlockAchievement(manager, first.id, first)
        assertNull(manager.newAchievement.value)
    }
}
