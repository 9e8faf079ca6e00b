/*
 * Walks the launched game through its top-bar actions and back presses, checking the screen text
 * after each step. It also checks that an application-preferences intent opens Settings with the
 * game below it.
 */
package com.calrivik.games.nonogram

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The top bar opens Settings and Game center, back returns, the system can open Settings. */
class NavigationTest : FreshInstall() {
    @Test
    fun topBarActionsOpenScreensThatTheBackArrowAndSystemBackClose() {
        val app = launch()
        app.click("Achievements")
        app.waitFor("\"Game center\"")
        app.click("Back")
        app.waitFor("\"Level 1\"")
        app.click("Settings")
        app.waitFor("Daily reminder")
        app.back()
        app.waitFor("\"Level 1\"")
        app.back()
        // A back press on the game itself finishes the activity, with level 1 still showing.
        assertTrue(app.activity.isFinishing && "\"Level 1\"" in app.screen())
    }

    @Test
    fun startedForTheAppsPreferencesItOpensOnSettingsAboveTheGame() {
        val app = launch(Intent(Intent.ACTION_APPLICATION_PREFERENCES).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        app.waitFor("Daily reminder")
        app.back()
        app.waitFor("\"Level 1\"")
    }
}
