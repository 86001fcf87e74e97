package app.util;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provider that builds a new ThemePreferences on every get, taking the context from another
 * provider each time; nothing is cached.
 */
public final class ThemePreferencesProvider implements Provider {

    private final Provider contextProvider;

    public ThemePreferencesProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ThemePreferencesProvider create(Provider contextProvider) {
        return new ThemePreferencesProvider(contextProvider);
    }

    public static ThemePreferences newInstance(Context context) {
        return new ThemePreferences(context);
    }

    @Override
    public ThemePreferences get() {
        // The unchecked cast throws ClassCastException if the context provider yields something
        // other than a Context.
        return newInstance(
                (Context) contextProvider.get()
        );
    }
}
