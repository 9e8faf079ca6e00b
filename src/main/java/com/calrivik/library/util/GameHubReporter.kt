/*
 * Copies achievement data from NonogramAchievementsManager to a GameHubClient. syncAchievements
 * sends a single snapshot: first the metadata, then the achievement definitions, then the current
 * progress. reportNewAchievements and reportAchievementStatuses keep collecting the manager's
 * flows and report each change as it arrives. Every reporting function swallows its exceptions, so
 * a failure ends that function quietly. The cell-moving and unlock helpers update the stored
 * preference sets that these flows read.
 */
package com.calrivik.library.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.calrivik.games.nonogram.data.toCells
import com.calrivik.games.nonogram.data.toStrings
import com.calrivik.games.nonogram.platform.NonogramAchievementsManager
import com.calrivik.sdk.games.AchievementDefinition
import com.calrivik.sdk.games.AchievementProgress
import com.calrivik.sdk.games.GameHubClient
import com.calrivik.sdk.games.GameMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.max

internal suspend fun syncAchievements(
    manager: NonogramAchievementsManager,
    client: GameHubClient,
    metadata: GameMetadata
) {
    // The steps run in order, so an exception while sending metadata or registering definitions
    // skips every later step.
    try {
        withContext(Dispatchers.IO) { client.reportMetadata(metadata) }

        val defs = manager.achievements.map { achievement ->
            AchievementDefinition(
                id = achievement.id,
                name = achievement.name,
                description = achievement.description,
                xp = BackupHelper.xpForAchievement(achievement.id),
                targetProgress = max(achievement.targetProgress, 1),
                isSecret = achievement.isSecret,
                tier = BackupHelper.tierForAchievement(achievement.id)
            )
        }
        withContext(Dispatchers.IO) { client.registerAchievements(defs) }

        // A failed status read is treated as having no progress to report
        val statuses = try {
            // first() takes only the current snapshot and does not keep watching for changes.
            manager.getAchievementStatuses().first()
        } catch (_: Exception) {
            emptyList()
        }
        val progress = statuses.map { status ->
            AchievementProgress(
                id = status.achievement.id,
                progress = status.progress,
                isUnlocked = status.isUnlocked,
                unlockedAt = if (status.isUnlocked) System.currentTimeMillis() else null
            )
        }
        // Makes no call when there is nothing to report, for example after the status read above
        // has failed.
        if (progress.isNotEmpty()) {
            withContext(Dispatchers.IO) { client.reportProgress(progress) }
        }
    } catch (_: Exception) {
    }
}

// Adds the cell to the set under addKey and removes it from the set under removeKey
internal fun MutablePreferences.moveCell(
    addKey: Preferences.Key<Set<String>>,
    cell: Int,
    removeKey: Preferences.Key<Set<String>>
) {
    this[addKey] = (this[addKey].toCells() + cell).toStrings()
    // This runs after the add, so when addKey and removeKey are the same key, the cell ends up
    // removed.
    this[removeKey] = (this[removeKey].toCells() - cell).toStrings()
}

// Records the unlock and publishes the achievement only when it was not stored before
internal suspend fun unlockAchievement(
    manager: NonogramAchievementsManager,
    id: String,
    achievement: Achievement
) {
    if (manager.ds.addStringToSetIfAbsent(manager.keyPrefix + "achievements_unlocked", id)) {
        // Setting this value is what reportNewAchievements picks up and sends to the client.
        manager._newAchievement.value = achievement
    }
}

internal suspend fun reportNewAchievements(manager: NonogramAchievementsManager, client: GameHubClient) {
    try {
        // collectLatest cancels an unfinished reportAchievement call when a newer value arrives,
        // and this keeps running until cancelled or until an exception occurs.
        manager.newAchievement.collectLatest { achievement ->
            if (achievement != null) {
                client.reportAchievement(achievement.id)
            }
        }
    } catch (_: Exception) {
    }
}

internal suspend fun reportAchievementStatuses(manager: NonogramAchievementsManager, client: GameHubClient) {
    try {
        // Each emission sends the whole list again, with unlockedAt set to the time of that
        // emission.
        manager.getAchievementStatuses().collectLatest { statuses ->
            val progress = statuses.map { status ->
                AchievementProgress(
                    id = status.achievement.id,
                    progress = status.progress,
                    isUnlocked = status.isUnlocked,
                    unlockedAt = if (status.isUnlocked) System.currentTimeMillis() else null
                )
            }
            if (progress.isNotEmpty()) {
                client.reportProgress(progress)
            }
        }
    } catch (_: Exception) {
    }
}
