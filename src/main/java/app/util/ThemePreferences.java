/*
 * Reads the "theme" preference from the app's default shared preferences, returning "light" when
 * nothing is stored.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Objects;

/**
 * Wrapper class for shared pref
 */
public final class ThemePreferences {
    private final SharedPreferences preferences;
    private final Context context;

    public final String getTheme() {
        String theme = this.preferences.getString("theme", "light");
        Objects.requireNonNull(theme);
        return theme;
    }

    public ThemePreferences(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
