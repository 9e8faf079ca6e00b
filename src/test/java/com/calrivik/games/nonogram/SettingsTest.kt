/*
 * Checks the daily reminder from the Settings screen down to its alarm and notification, and the
 * rule that picks the next trigger time. It also checks importing a backup zip through the
 * document picker into a running game. The alarm and notification services are read through
 * Robolectric shadows.
 */
package com.calrivik.games.nonogram

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.datastore.preferences.core.edit
import com.calrivik.games.nonogram.data.NonogramDataStore
import com.calrivik.games.nonogram.data.dataStore
import com.calrivik.games.nonogram.platform.AppBackupAgent
import com.calrivik.games.nonogram.platform.DailyReminder
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The daily reminder and importing a backup. */
class SettingsTest : FreshInstall() {
    private val context get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))

    @Test
    fun reminderSwitchAndTimeScheduleADailyAlarmWhoseNotificationOpensTheGame() {
        val app = launch()
        app.click("Settings")
        app.click("Daily reminder")
        app.waitFor("[Switch on]")
        until({ alarms.peekNextScheduledAlarm() != null }) { "no alarm" }
        app.click("Reminder time")
        // The picker shows 09:00 before the change, and typing 07:30 into its value callback sets
        // the new time.
        app.root.find("09:00")!!.onValueChange!!("07:30")
        idle()
        app.click("OK")
        app.waitFor("Reminder time 07:30")
        // Waits until the next alarm's trigger falls in hour 7 of the local calendar.
        until({ Calendar.getInstance().apply { timeInMillis = alarms.peekNextScheduledAlarm()!!.triggerAtTime }.get(Calendar.HOUR_OF_DAY) == 7 }) { "alarm not moved" }
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // Firing the daily repeating alarm should post exactly one notification, whose tap target
        // is MainActivity.
        alarms.fireAlarm(alarm)
        idle()
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        app.click("Daily reminder")
        until({ alarms.peekNextScheduledAlarm() == null }) { "alarm not cancelled" }
    }

    @Test
    fun theNextReminderIsLaterTodayOrElseTomorrow() {
        val morning = Calendar.getInstance().apply { set(2026, 0, 5, 8, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        // From 08:00, a 09:30 reminder (570 minutes) is 90 minutes away. A 07:00 reminder has
        // already passed, so it comes 23 hours later, and 08:00 itself counts as passed and gives
        // 24 hours.
        assertEquals(morning + 90 * 60_000, DailyReminder.nextTrigger(morning, 9 * 60 + 30))
        assertEquals(morning + 23 * 3_600_000, DailyReminder.nextTrigger(morning, 7 * 60))
        assertEquals(morning + 24 * 3_600_000, DailyReminder.nextTrigger(morning, 8 * 60))
    }

    @Test
    fun importingABackupFromThePickerRestoresItsProgressIntoTheRunningGame() {
        // One heart is written before the backup is made, so the zip carries that count. Restart
        // then brings the running game to 3 hearts, and only the import can bring the count back
        // to 1.
        runBlocking { context.dataStore.edit { it[NonogramDataStore.HEARTS_KEY] = 1 } }
        val zip = File(context.cacheDir, "saved.zip")
        zip.outputStream().use { AppBackupAgent().backupTo(context, it) }
        val app = launch()
        app.waitFor("(1 heart left)")
        app.click("Restart")
        app.waitFor("(3 hearts left)")
        app.click("Settings")
        app.click("Import backup")
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(zip)))
        app.back()
        app.waitFor("(1 heart left)")
        // The import started just one picker.
        assertNull(shadowOf(app.activity).nextStartedActivityForResult)
    }
}
