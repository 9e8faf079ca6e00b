// Stand-in for Jetpack Compose Material 3 (androidx.compose.material3), not the real library: the
// controls the app uses become nodes with their words, state and callbacks; nothing is drawn.
// Dialogs and menus are shown only while open, and back dismisses them.
package androidx.compose.material3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle

@RequiresOptIn
annotation class ExperimentalMaterial3Api

interface TopAppBarScrollBehavior

object TopAppBarDefaults {
    /**
     * Both behaviors are empty objects in this stub, unlike Material 3, where they are remembered
     * and track the app bar's scroll.
     */
    fun pinnedScrollBehavior() = object : TopAppBarScrollBehavior {}

    fun exitUntilCollapsedScrollBehavior() = object : TopAppBarScrollBehavior {}
}

class ColorScheme(val error: Color, val surfaceContainerHighest: Color, val onSurfaceVariant: Color)

fun darkColorScheme() = ColorScheme(Color(0xFFF2B8B5), Color(0xFF36343B), Color(0xFFCAC4D0))

class Typography(val titleLarge: TextStyle = TextStyle(), val labelLarge: TextStyle = TextStyle())

/**
 * colorScheme is a fixed value in this stub, unlike Material 3, where it reads the scheme given by
 * the enclosing MaterialTheme, so a dark scheme never reaches it.
 */
object MaterialTheme {
    val colorScheme = ColorScheme(Color(0xFFB3261E), Color(0xFFE6E0E9), Color(0xFF49454F))
    val typography = Typography()
}

fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    currentComposer.node("Button", modifier, {
        this.onClick = onClick
        this.enabled = enabled
    }) { RowScopeInstance.content() }

fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, enabled: Boolean = true) =
    currentComposer.node("Switch", Modifier, {
        this.checked = checked
        this.enabled = enabled
        onClick = onCheckedChange?.let { { it(!checked) } }
    })

/**
 * A missing tint stays null in this stub, whereas Material 3 uses the local content color.
 */
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color? = null) =
    currentComposer.node("Icon", modifier, {
        text = imageVector.name
        description = contentDescription ?: description
        this.tint = tint?.value
    })

fun DropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    if (expanded) {
        currentComposer.node("Menu", Modifier, content = content)
        BackHandler(onBack = onDismissRequest)
    }
}

fun DropdownMenuItem(text: @Composable () -> Unit, onClick: () -> Unit) = currentComposer.node("MenuItem", Modifier, { this.onClick = onClick }, text)

interface SingleChoiceSegmentedButtonRowScope : RowScope

fun SingleChoiceSegmentedButtonRow(modifier: Modifier = Modifier, content: @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit) =
    currentComposer.node("SegmentedRow", modifier) { object : SingleChoiceSegmentedButtonRowScope {}.content() }

fun SingleChoiceSegmentedButtonRowScope.SegmentedButton(selected: Boolean, onClick: () -> Unit, label: @Composable () -> Unit) =
    currentComposer.node("SegmentedButton", Modifier, {
        this.selected = selected
        this.onClick = onClick
    }, label)

fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
) {
    currentComposer.node("Dialog", Modifier) {
        title?.invoke()
        text?.invoke()
        confirmButton()
        dismissButton?.invoke()
    }
    BackHandler(onBack = onDismissRequest)
}

class TimePickerState(initialHour: Int, initialMinute: Int, val is24hour: Boolean) {
    var hour by mutableStateOf(initialHour)
    var minute by mutableStateOf(initialMinute)
}

fun rememberTimePickerState(initialHour: Int = 0, initialMinute: Int = 0, is24Hour: Boolean = true) =
    remember { TimePickerState(initialHour, initialMinute, is24Hour) }

/** Shows the time as HH:MM and takes a new one typed the same way. */
fun TimePicker(state: TimePickerState) =
    currentComposer.node("TimePicker", Modifier, {
        text = "%02d:%02d".format(state.hour, state.minute)
        onValueChange = { typed ->
            val (hour, minute) = typed.split(':').map(String::toInt)
            require(hour in 0..23 && minute in 0..59) { "no such time: $typed" }
            state.hour = hour
            state.minute = minute
        }
    })
