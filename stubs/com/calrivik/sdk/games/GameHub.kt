// Stand-in for the maker's game hub SDK (com.calrivik.sdk.games), a service that is not rebuilt
// here: the client keeps in memory what it is told, for a test to read; nothing leaves the device.
package com.calrivik.sdk.games

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class GameMetadata(val id: String, val name: String)

class AchievementDefinition(
    val id: String,
    val name: String,
    val description: String,
    val xp: Int,
    val targetProgress: Int,
    val isSecret: Boolean,
    val tier: Int,
)

class AchievementProgress(val id: String, val progress: Int, val isUnlocked: Boolean, val unlockedAt: Long?)

class GameHubClient private constructor() {
    @Volatile var metadata: GameMetadata? = null
        private set
    val definitions = ConcurrentHashMap<String, AchievementDefinition>()
    val progress = ConcurrentHashMap<String, AchievementProgress>()
    val reported: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun reportMetadata(metadata: GameMetadata) {
        this.metadata = metadata
    }

    fun registerAchievements(definitions: List<AchievementDefinition>) = definitions.forEach { this.definitions[it.id] = it }

    fun reportProgress(progress: List<AchievementProgress>) = progress.forEach { this.progress[it.id] = it }

    fun reportAchievement(id: String) {
        reported += id
    }

    companion object {
        private var client: GameHubClient? = null

        @JvmStatic @Synchronized fun getInstance(context: Context) = client ?: GameHubClient().also { client = it }
    }
}
