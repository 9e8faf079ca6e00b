/*
 * Holds what the settings screen shows about the reminder: whether it is on, and its hour and
 * minute. It compares and hashes over all three fields.
 */
package com.calrivik.games.nonogram.platform;

public final class SettingsUiState {
    public final boolean reminderEnabled;
    public final int reminderHour;
    public final int reminderMinute;

    /**
     * The parameters come in a different order from the fields: hour, minute, then enabled.
     * Callers must pass the flag last.
     */
    public SettingsUiState(int reminderHour, int reminderMinute, boolean reminderEnabled) {
        this.reminderEnabled = reminderEnabled;
        this.reminderHour = reminderHour;
        this.reminderMinute = reminderMinute;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsUiState)) {
            return false;
        }
        SettingsUiState settingsUiState = (SettingsUiState) obj;
        if (this.reminderEnabled != settingsUiState.reminderEnabled) {
            return false;
        }
        if (this.reminderHour != settingsUiState.reminderHour) {
            return false;
        }
        if (this.reminderMinute != settingsUiState.reminderMinute) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines enabled, hour and minute with 31 as the multiplier. For example, true at 7:30
        // gives (1231*31+7)*31+30 = 1183238.
        return Integer.hashCode(this.reminderMinute) + (Boolean.hashCode(this.reminderEnabled) * 31 + Integer.hashCode(this.reminderHour)) * 31;
    }

    @Override
    public final String toString() {
        return "SettingsUiState(reminderEnabled=" + this.reminderEnabled + ", reminderHour=" + this.reminderHour + ", reminderMinute=" + this.reminderMinute + ")";
    }
}
