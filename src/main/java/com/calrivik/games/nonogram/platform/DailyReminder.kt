package com.calrivik.games.nonogram.platform

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.calrivik.games.nonogram.MainActivity
import com.calrivik.games.nonogram.R
import java.util.Calendar

/** The daily reminder: an alarm at the chosen time each day whose receiver posts a notification. */
object DailyReminder {
    /** The first time after [now] that the clock, in the default time zone, reads [minutesOfDay]. */
    fun nextTrigger(now: Long, minutesOfDay: Int): Long {
        val time = Calendar.getInstance()
        time.timeInMillis = now
        time.set(Calendar.HOUR_OF_DAY, minutesOfDay / 60)
        time.set(Calendar.MINUTE, minutesOfDay % 60)
        time.set(Calendar.SECOND, 0)
        time.set(Calendar.MILLISECOND, 0)
        if (time.timeInMillis <= now) time.add(Calendar.DAY_OF_YEAR, 1)
        return time.timeInMillis
    }

    /** Sets the daily alarm at [minutesOfDay] when [enabled], or cancels it. */
    fun schedule(context: Context, enabled: Boolean, minutesOfDay: Int) {
        val alarms = context.getSystemService(AlarmManager::class.java)!!
        val fire = PendingIntent.getBroadcast(context, 0, Intent(context, ReminderReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
        if (enabled) {
            alarms.setRepeating(AlarmManager.RTC_WAKEUP, nextTrigger(System.currentTimeMillis(), minutesOfDay), AlarmManager.INTERVAL_DAY, fire)
        } else {
            alarms.cancel(fire)
        }
    }
}

/** Posts the reminder notification; tapping it opens the game. */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notifications = context.getSystemService(NotificationManager::class.java)!!
        val channel = context.getString(R.string.reminder_channel)
        notifications.createNotificationChannel(NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT))
        val open = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        val notification = Notification.Builder(context, channel)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(context.getString(R.string.reminder_title))
            .setContentText(context.getString(R.string.reminder_text))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        notifications.notify(1, notification)
    }
}
