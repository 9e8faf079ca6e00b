package com.calrivik.library.util

/** An achievement: [targetProgress] steps to unlock it; a secret one stays hidden until unlocked. */
data class Achievement(
    val id: String,
    val name: String,
    val description: String,
    val targetProgress: Int = 1,
    val isSecret: Boolean = false,
)

/** How far the player is with [achievement]. */
data class AchievementStatus(val achievement: Achievement, val progress: Int, val isUnlocked: Boolean)
