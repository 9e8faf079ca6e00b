package com.calrivik.games.nonogram.platform;

/**
 * What the settings screen can do: the daily reminder's switch and time, and importing a backup.
 */
public interface SettingsActions {

    public static final SettingsActions$Companion Companion = SettingsActions$Companion.$$INSTANCE;

    void setReminderEnabled(boolean enabled);

    void setReminderTime(int hour, int minute);

    void importBackup();
}
