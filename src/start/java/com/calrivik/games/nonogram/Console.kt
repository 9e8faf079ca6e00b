/*
 * Runs MainActivity under Robolectric as a text console through a JUnit test that main starts.
 * launch replaces the driven activity, and settle pumps the main looper until the dumped screen
 * stops changing. run maps each command to a click, field edit, back press, relaunch, clock
 * change, picker result, fired alarm or opened notification. A date set by the date command stays
 * in NonogramViewModel.clock for later relaunches.
 */
package com.calrivik.games.nonogram

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.calrivik.games.nonogram.data.dataStore
import com.calrivik.games.nonogram.platform.NonogramViewModel
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app's start: MainActivity under Robolectric. It prints the screen as text, then takes one
 * command a line from standard input and prints the screen after each.
 */
@RunWith(RobolectricTestRunner::class)
class Console {
    /**
     * Null until the first launch; activity and run throw before then.
     */
    private var controller: ActivityController<MainActivity>? = null
    private val activity get() = controller!!.get()
    private val context get() = RuntimeEnvironment.getApplication()

    private fun launch(intent: Intent? = null) {
        // The old activity is torn down first, so commands only ever reach the newest one.
        controller?.pause()?.stop()?.destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** Lets the main looper run, and waits for the store's queued writes to land, until the screen stays the same. */
    private fun settle() {
        // Needs five repeats in a row: dumps A, B, B, B, B, B give same 0, 0, 1, 2, 3, 4, 5, so
        // six dumps of B end the loop.
        var last = ""
        var same = 0
        while (same < 5) {
            // An edit that changes nothing, queued behind the app's edits, ends once they have landed.
            val landed = GlobalScope.async(Dispatchers.IO) { context.dataStore.updateData { it } }
            // Idles at least once, then keeps idling in 20 ms steps until the no-op edit
            // completes.
            do {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            } while (!landed.isCompleted)
            val now = activity.composition!!.root.dump().toString()
            same = if (now == last) same + 1 else 0
            last = now
        }
        print(last)
    }

    private fun run(command: String, argument: String) {
        val root = activity.composition!!.root
        when (command) {
            "click" -> if (!root.click(argument)) println("nothing to click: $argument")
            "set" -> {
                // With limit 2, "set Name Bob Smith" gives label "Name" and value "Bob Smith";
                // with no space the destructuring throws, and the main loop prints it as an error.
                val (label, value) = argument.split(" ", limit = 2)
                val field = root.find(label)?.onValueChange ?: return println("nothing to set: $label")
                field(value)
            }
            "back" -> @Suppress("DEPRECATION") activity.onBackPressed()
            "dump" -> {}
            "relaunch" -> launch()
            "settings" -> launch(Intent(Intent.ACTION_APPLICATION_PREFERENCES).setClass(context, MainActivity::class.java))
            "date" -> {
                // Noon local time of the given day, and the clock stays fixed there until another
                // date command.
                val noon = LocalDate.parse(argument).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                NonogramViewModel.clock = { noon }
                launch()
            }
            "pick" -> {
                // Taking the recorded start consumes it, so a second pick without a new picker
                // prints the message.
                val picker = shadowOf(activity).nextStartedActivityForResult ?: return println("no document picker is open")
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(argument).absoluteFile)))
            }
            "alarm" -> {
                val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
                val alarm = alarms.peekNextScheduledAlarm() ?: return println("no alarm is set")
                alarms.fireAlarm(alarm)
                // Idling lets the alarm's receiver post its notification; every posted
                // notification is printed, not only new ones.
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.forEach {
                    println("notification: ${it.extras.getString("android.title")}: ${it.extras.getString("android.text")}")
                }
            }
            "notification" -> {
                val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull()
                    ?: return println("no notification")
                // Relaunches with the latest notification's content intent, as tapping it would.
                launch(shadowOf(posted.contentIntent).savedIntent)
            }
            else -> println(HELP)
        }
    }

    @Test
    fun run() {
        println(HELP)
        launch()
        settle()
        for (line in System.`in`.bufferedReader().lineSequence()) {
            // The argument is empty when the line has no space; "quit" stops before echoing.
            val (command, argument) = line.trim().split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            if (command == "quit") break
            println("> ${line.trim()}")
            // A failing command is reported and the session goes on, still settling afterwards.
            try {
                run(command, argument)
            } catch (e: Exception) {
                println("error: $e")
            }
            settle()
        }
        controller?.pause()?.stop()?.destroy()
    }

    companion object {
        const val HELP = "commands: click TEXT | set TEXT VALUE | back | dump | relaunch | settings | date YYYY-MM-DD | " +
            "pick FILE | alarm | notification | quit"

        @JvmStatic
        fun main(args: Array<String>) {
            // The exit code is 0 only when the test finished without failures.
            val result = JUnitCore.runClasses(Console::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
