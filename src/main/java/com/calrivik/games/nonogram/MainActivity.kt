/*
 * Entry activity: it builds one NonogramViewModel from the application and makes Navigation the
 * whole Compose content.
 */
package com.calrivik.games.nonogram

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.calrivik.games.nonogram.platform.NonogramViewModel

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new view model is made on each onCreate, so a recreated activity gets a fresh one over
        // the same application data store.
        val viewModel = NonogramViewModel(application)
        setContent { NavigationKt.Navigation(viewModel, currentComposer, 0) }
    }
}
