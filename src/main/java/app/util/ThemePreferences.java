package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper class for shared pref
 */
public final class ThemePreferences {
    private final SharedPreferences preferences;
    /**
     * Companion has no members; it only exists so the class has a static holder.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private final Context context;

    public final String getTheme() {
        // Falls back to "light" when no theme has been stored.
        String theme = this.preferences.getString("theme", "light");
        Intrinsics.checkNotNull(theme);
        return theme;
    }

    public ThemePreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Reads the context's default preference file, so the "theme" key is shared with anything
        // else using that file.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        this.preferences = sharedPreferences;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
