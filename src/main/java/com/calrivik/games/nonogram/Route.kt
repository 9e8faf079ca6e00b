/*
 * Declares a closed set of three serializable singleton values of type Route.
 */
package com.calrivik.games.nonogram

import kotlinx.serialization.Serializable

@Serializable
sealed interface Route {
    @Serializable
    data object Game : Route
    @Serializable
    data object GameCenter : Route
    @Serializable
    data object Settings : Route
}
