/*
 * Layout and icon composables that take a GapComposer and change flags explicitly. The scaffold
 * overloads all narrow down to one full AppScaffold. The plain-title and detail forms wrap their
 * title string in a remembered title lambda and pass their slots on. The full form lays out a
 * column of top bar, content, then bottom bar, fab and snackbar. The scaffolds, the top bar, the
 * reminder section, the navigation icon and the icon helper open a restart group and close it with
 * a block holding their own arguments, so the composer can rerun that call alone. Every icon goes
 * through one private helper keyed by the icon's word.
 */
package com.calrivik.library.ui

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.`ActivityResultContracts$CreateDocument`
import androidx.arch.core.executor.TaskExecutor
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Switch
import androidx.compose.material3.TextKt
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import com.calrivik.games.nonogram.R
import com.calrivik.games.nonogram.platform.AppBackupAgent
import com.calrivik.games.nonogram.platform.NonogramAchievementsManager
import com.calrivik.library.util.Achievement

/**
 * Shorthand for a slot that takes the composer and change flags; in this object such slots are
 * always invoked with 0 as flags.
 */
private typealias Slot = Function2<Composer, Int, Any?>

/**
 * The library's composables in the shape the app's optimised code calls: each takes the composer and
 * its change flags, and one with a restart lambda registers it on its restart group. Icons are
 * placeholders: one solid shape each, shown with its word.
 */
object IconsKt {
    // Wraps the text in an IconsLambda2 remembered under a fixed key, giving the string-title
    // scaffolds the ComposableLambdaImpl that the full scaffold's topBar parameter needs.
    private fun title(text: String, c: GapComposer) = Expect_jvmKt.rememberComposableLambda(1425226010, IconsLambda2(0L, text), c)

    /** The scaffold: a top bar of [topBar] (the title), a back arrow for [onBack] and [appBarContent] (actions), then [content]. */
    @JvmStatic fun AppScaffold(
        topBar: ComposableLambdaImpl, modifier: Modifier?, navigationIcon: Slot?, onBack: Function0<Unit>?, alignment: AppBarAlignment?, size: AppBarSize?,
        appBarContent: ComposableLambdaImpl?, scrollBehavior: TopAppBarScrollBehavior?, fab: Slot?, snackbar: Slot?, bottomBar: Slot?,
        content: ComposableLambdaImpl, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val c = composer as GapComposer
        c.startRestartGroup(-1584036302)
        Column(modifier ?: Modifier) {
            // The bar is built as an AppTopBarLambda and invoked at once. An explicit
            // navigationIcon wins over onBack; with only onBack, a back arrow is made from it;
            // with neither, no arrow is drawn. A missing alignment or size falls back to Start or
            // Small, and the bar never gets a subtitle.
            AppTopBarLambda(topBar, navigationIcon ?: onBack?.let { IconNavigationLambda(it) }, appBarContent, null, alignment ?: AppBarAlignment.Start, size ?: AppBarSize.Small, scrollBehavior)
                .invoke(c, 0)
            content(c, 0)
            // listOfNotNull drops absent slots but keeps this order. For example, with only fab
            // and snackbar given, the fab is drawn under the content and the snackbar after it.
            listOfNotNull(bottomBar, fab, snackbar).forEach { it(c, 0) }
        }
        // The block captures every argument and the caller's flags, so a restart of this group
        // repeats the call exactly as it was made.
        c.endRestartGroup().block =
            AppScaffoldLambda(topBar, modifier, navigationIcon, onBack, alignment, size, appBarContent, scrollBehavior, fab, snackbar, bottomBar, content, changed, changed1, defaults)
    }

    /** The scaffold with a plain [title]; [topBar] is the app bar's actions and [content] takes no padding. */
    @JvmStatic fun AppScaffold(
        title: String, modifier: Modifier?, onBack: Function0<Unit>?, topBar: ComposableLambdaImpl?, scrollBehavior: TopAppBarScrollBehavior?, fab: Slot?,
        bottomBar: ComposableLambdaImpl?, content: Slot, snackbar: ComposableLambdaImpl?, composer: Composer, changed: Int, changed1: Int,
    ) {
        val c = composer as GapComposer
        c.startRestartGroup(-1115497385)
        // Maps the plain-title form onto the full scaffold: the string becomes a title lambda and
        // topBar goes to the action slot. navigationIcon, alignment and size are null, so the
        // defaults apply, and content is wrapped in a ComposableLambdaImpl. The callee gets 0
        // flags, not this call's flags.
        AppScaffold(title(title, c), modifier, null, onBack, null, null, topBar, scrollBehavior, fab, snackbar, bottomBar, ComposableLambdaImpl(-1115497384, true, content), c, 0, 0, 0)
        // The block stores this overload's own arguments, so a restart comes back here rather than
        // to the full scaffold.
        c.endRestartGroup().block = AppScaffoldContentLambda(title, modifier, onBack, topBar, scrollBehavior, fab, bottomBar, content, snackbar, changed, changed1)
    }

    @JvmStatic fun DetailScaffold(
        title: String, modifier: Modifier?, onBack: Function0<Unit>?, alignment: AppBarAlignment?, size: AppBarSize?, topBar: ComposableLambdaImpl?,
        scrollBehavior: TopAppBarScrollBehavior?, actions: Slot?, content: ComposableLambdaImpl, composer: Composer, changed: Int,
    ) {
        val c = composer as GapComposer
        c.startRestartGroup(1880410950)
        // Same mapping as the plain-title form, except alignment and size come from the caller.
        // actions fills the fab slot, and no snackbar or bottom bar is passed.
        AppScaffold(title(title, c), modifier, null, onBack, alignment, size, topBar, scrollBehavior, actions, null, null, content, c, 0, 0, 0)
        c.endRestartGroup().block = DetailScaffoldLambda(title, modifier, onBack, alignment, size, topBar, scrollBehavior, actions, content, changed)
    }

    // Emits one TopBar node whose children come in a fixed order: navigation icon, title,
    // subtitle, actions. Alignment, size and scrollBehavior are not read while drawing; they only
    // reach the restart block.
    @JvmStatic fun AppTopBar(
        title: ComposableLambdaImpl, navigationIcon: Slot?, actions: Slot?, subtitle: ComposableLambdaImpl?, alignment: AppBarAlignment, size: AppBarSize,
        scrollBehavior: TopAppBarScrollBehavior?, composer: Composer, changed: Int,
    ) {
        val c = composer as GapComposer
        c.startRestartGroup(-1943571101)
        c.node("TopBar", Modifier) {
            navigationIcon?.invoke(c, 0)
            title(c, 0)
            subtitle?.invoke(c, 0)
            (actions as ComposableLambdaImpl?)?.invoke(RowScopeInstance, c, 0)
        }
        // A restart rebuilds the bar from the same slots. The block gets 1 in place of the
        // caller's flags.
        c.endRestartGroup().block = AppTopBarLambda(title, navigationIcon, actions, subtitle, alignment, size, scrollBehavior, 1)
    }

    // Every argument, flags included, goes to the Material text composable unchanged and in the
    // same order.
    @JvmStatic fun Text__4IGK_g(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextKt.Text_Nvy7gAk(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    // A null modifier becomes the empty Modifier. Content runs in the row's scope with this
    // composer and flags 0.
    @JvmStatic fun SingleChoiceSegmentedButtonRow(modifier: Modifier?, content: ComposableLambdaImpl, composer: Composer, changed: Int) =
        SingleChoiceSegmentedButtonRow(modifier ?: Modifier) { content(this, composer, 0) }

    /** A row that toggles its switch when clicked anywhere. */
    @JvmStatic fun SettingsSwitchRow(
        title: String, checked: Boolean, onCheckedChange: Function1<Boolean, Unit>, icon: Slot?, subtitle: String?, divider: Boolean, composer: Composer, changed: Int,
    ) {
        val c = composer as GapComposer
        // A click anywhere on the row reports the negation of the current value; with checked true
        // it calls onCheckedChange(false). The Switch shares the same callback, so both paths
        // report the new value.
        c.node("Row", Modifier, { onClick = { onCheckedChange(!checked) } }) {
            icon?.invoke(c, 0)
            Text(title)
            subtitle?.let { Text(it) }
            Switch(checked, onCheckedChange)
        }
        // The divider is a sibling node after the row, not a child of it.
        if (divider) c.node("Divider", Modifier)
    }

    @JvmStatic fun SettingsRow(
        title: String, icon: Slot?, value: String?, enabled: Boolean, onClick: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val c = composer as GapComposer
        // A null modifier becomes the empty Modifier. The click handler and the enabled flag are
        // both set on the row node itself.
        c.node("Row", modifier ?: Modifier, {
            this.onClick = onClick
            this.enabled = enabled
        }) {
            icon?.invoke(c, 0)
            Text(title)
            // The value text is drawn only when given; with null the row holds just the icon and
            // title.
            value?.let { Text(it) }
        }
    }

    @JvmStatic fun DailyReminderSettingsSection(enabled: Boolean, hour: Int, minute: Int, onEnabledChange: Function1<Boolean, Unit>, content: Slot, composer: Composer, changed: Int) {
        val c = composer as GapComposer
        c.startRestartGroup(-1300863316)
        // enabled, hour, minute and onEnabledChange are not drawn here. content draws the section,
        // and the other values only reach the restart block.
        Column { content(c, 0) }
        c.endRestartGroup().block = DailyReminderSettingsLambda(enabled, hour, minute, onEnabledChange, content, 0)
    }

    /** Every achievement with its progress, a secret one hidden until unlocked, and a backup to a file the user creates. */
    @JvmStatic fun GameCenterScreen(agent: AppBackupAgent, manager: NonogramAchievementsManager, onBack: Function0<Unit>, composer: Composer, changed: Int) {
        val c = composer as GapComposer
        val context: Context = c.context
        // Collection is remembered per manager, so passing a different manager starts a new one.
        // Until the first value arrives the list is empty and only the backup button shows.
        val statuses by remember(manager) { manager.getAchievementStatuses() }.collectAsState(emptyList())
        // The picker asks for a zip document. If the user cancels, uri is null and nothing is
        // written. Otherwise the stream goes to the backup agent and use closes it, even if
        // writing throws.
        val save = rememberLauncherForActivityResult(`ActivityResultContracts$CreateDocument`("application/zip")) { uri ->
            if (uri != null) context.contentResolver.openOutputStream(uri)!!.use { agent.backupTo(context, it) }
        }
        // Uses the plain-title scaffold with appBarScrollBehavior() and no actions, fab, bottom
        // bar or snackbar. The content lambda ignores its composer and flags.
        AppScaffold(TaskExecutor.stringResource(R.string.game_center, c), null, onBack, null, appBarScrollBehavior(), null, null, { _, _ ->
            for ((achievement, progress, unlocked) in statuses) {
                Row {
                    // Only a secret achievement that is still locked hides its name and
                    // description. Progress and lock state show in every case.
                    if (achievement.isSecret && !unlocked) {
                        Text(context.getString(R.string.achievement_secret))
                    } else {
                        Text(achievement.name)
                        Text(achievement.description)
                    }
                    // For example, three steps toward an achievement with targetProgress 10 shows
                    // 3/10.
                    Text("$progress/${achievement.targetProgress}")
                    Text(context.getString(if (unlocked) R.string.achievement_unlocked else R.string.achievement_locked))
                }
            }
            // The suggested file name comes from resources and opens the picker registered above.
            Button({ save.launch(context.getString(R.string.backup_file_name)) }) {
                IconBackup_iJQMabo(0, 0L, c, Modifier)
                Text(context.getString(R.string.backup))
            }
        }, null, c, 0, 0)
    }

    /** The achievement just unlocked, over the screen until dismissed. */
    @JvmStatic fun AchievementNotification(achievement: Achievement, onDismiss: Function0<Unit>, composer: Composer, changed: Int) {
        val c = composer as GapComposer
        // Dismissing the dialog and pressing the close icon both call onDismiss; the close icon
        // takes the confirm button's place.
        AlertDialog(onDismiss, confirmButton = { IconButton(onDismiss) { IconClose_iJQMabo(0, 0L, c, Modifier) } }, title = {
            IconEmojiEvents_iJQMabo(0, 0L, c, Modifier)
            Text(TaskExecutor.stringResource(R.string.achievement_unlocked_title, c))
        }, text = {
            Text(achievement.name)
            Text(achievement.description)
        })
    }

    @JvmStatic fun IconNavigation(onClick: Function0<Unit>, composer: Composer, changed: Int) {
        val c = composer as GapComposer
        c.startRestartGroup(-1091470385)
        IconButton(onClick) { Icon(ImageVector("Back"), null) }
        // Passing changed selects IconNavigationLambda's classId 0 form. The value itself is
        // dropped, and that form reruns this function with flags from updateChangedFlags(1).
        c.endRestartGroup().block = IconNavigationLambda(changed, onClick)
    }

    // Shared body of every icon function. The word names the ImageVector and its hashCode keys the
    // restart group, so each icon keeps one fixed key. classId and the arguments go into the
    // restart block.
    private fun icon(word: String, classId: Int, changed: Int, tint: Long, composer: Composer, modifier: Modifier) {
        val c = composer as GapComposer
        c.startRestartGroup(word.hashCode())
        // A tint of 0L passes null instead of a Color; any other value is wrapped. For example,
        // IconBackup called with 0L from the game center gets a null tint.
        Icon(ImageVector(word), null, modifier, Color(tint).takeIf { tint != 0L })
        c.endRestartGroup().block = IconsLambda2(modifier, tint, changed, classId.toByte())
    }

    // Each wrapper fixes its word and classId and reorders nothing: changed, tint, composer and
    // modifier pass straight to the helper.
    @JvmStatic fun IconSettings_iJQMabo(changed: Int, tint: Long, composer: Composer, modifier: Modifier) = icon("Settings", 0, changed, tint, composer, modifier)

    // This word is a single arrow character rather than a name.
    @JvmStatic fun IconArrowDropDown_iJQMabo(changed: Int, tint: Long, composer: Composer, modifier: Modifier) = icon("▾", 2, changed, tint, composer, modifier)

    @JvmStatic fun IconFavorite_iJQMabo(changed: Int, tint: Long, composer: Composer, modifier: Modifier) = icon("Heart", 3, changed, tint, composer, modifier)

    @JvmStatic fun IconClose_iJQMabo(changed: Int, tint: Long, composer: Composer, modifier: Modifier) = icon("Close", 4, changed, tint, composer, modifier)

    @JvmStatic fun IconEmojiEvents_iJQMabo(changed: Int, tint: Long, composer: Composer, modifier: Modifier) = icon("Achievements", 5, changed, tint, composer, modifier)

    @JvmStatic fun IconRestore_iJQMabo(changed: Int, tint: Long, composer: Composer, modifier: Modifier) = icon("Restore", 6, changed, tint, composer, modifier)

    // Drawn on the game center's backup button.
    @JvmStatic fun IconBackup_iJQMabo(changed: Int, tint: Long, composer: Composer, modifier: Modifier) = icon("Backup", 7, changed, tint, composer, modifier)
}
