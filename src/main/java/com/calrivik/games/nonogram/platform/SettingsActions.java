package com.calrivik.games.nonogram.platform;

/**
 * Declares no members of its own, only the Companion singleton.
 */
public interface SettingsActions {

    public static final SettingsActions$Companion Companion = SettingsActions$Companion.$$INSTANCE;
}
