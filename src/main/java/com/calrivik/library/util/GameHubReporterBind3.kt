package com.calrivik.library.util

import com.calrivik.games.nonogram.platform.NonogramAchievementsManager
import com.calrivik.sdk.games.AchievementProgress
import com.calrivik.sdk.games.GameHubClient
import kotlinx.coroutines.flow.collectLatest

internal suspend fun reportNewAchievements(manager: NonogramAchievementsManager, client: GameHubClient) {
    try {
        // collectLatest cancels an in-flight report when a newer achievement arrives. This runs
        // until its coroutine is cancelled, and any error ends collection silently.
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
        // Every emission sends the whole list again, with unlockedAt set to that emission's time.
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
