package com.calrivik.games.nonogram

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.node.LayoutNode
import com.calrivik.games.nonogram.data.NonogramPuzzle
import com.calrivik.games.nonogram.platform.NonogramViewModel
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity as a user drives it: launch, read the screen, click, go back. */
class Driver(intent: Intent? = null) {
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity: MainActivity get() = controller.get()
    val root: LayoutNode get() = activity.composition!!.root

    fun screen() = root.dump().toString()

    /** Waits until the screen shows [text]. */
    fun waitFor(text: String) = until({ text in screen() }) { "no \"$text\" on\n${screen()}" }

    fun click(label: String) {
        if (!root.click(label)) fail("nothing to click: $label\n${screen()}")
        idle()
    }

    fun cell(puzzle: NonogramPuzzle, index: Int) = "Row ${index / puzzle.size + 1}, column ${index % puzzle.size + 1}"

    fun mark(puzzle: NonogramPuzzle, index: Int) = root.find(cell(puzzle, index))!!.children.single().text

    fun back() {
        @Suppress("DEPRECATION") activity.onBackPressed()
        idle()
    }

    fun close() {
        controller.pause().stop().destroy()
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper while the store's writes land, until [done] or five seconds pass. */
fun until(done: () -> Boolean, message: () -> String) {
    repeat(250) {
        idle()
        if (done()) return
        Thread.sleep(20)
    }
    fail(message())
}

/** Each test starts as on a fresh install: no store opened yet in this process, the system clock. */
@RunWith(RobolectricTestRunner::class)
abstract class FreshInstall {
    private val drivers = ArrayList<Driver>()

    fun launch(intent: Intent? = null) = Driver(intent).also { drivers += it }

    @Before
    fun forgetStore() {
        val delegate = Class.forName("com.calrivik.games.nonogram.data.DataStoreKt").getDeclaredField("dataStore\$delegate")
            .apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
    }

    @After
    fun closeAll() {
        drivers.forEach { if (!it.activity.isDestroyed) it.close() }
        NonogramViewModel.clock = System::currentTimeMillis
    }
}
