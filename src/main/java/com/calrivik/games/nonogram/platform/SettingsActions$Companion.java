/*
 * Provides the single shared companion instance for SettingsActions.
 */
package com.calrivik.games.nonogram.platform;

public final class SettingsActions$Companion {
    public static final SettingsActions$Companion $$INSTANCE = new SettingsActions$Companion();
}
