/*
 * Screens extend it to get the chosen theme, a toolbar action bar, and colours resolved from their
 * own theme.
 */
package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.theme.ThemeColors
import app.util.ThemePreferences
import com.google.android.material.snackbar.Snackbar
import com.miredor.startrails.R

/** The screens' base: the theme that the "theme" preference names, the action bar and theme colours. */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The overlay has to go on before super.onCreate and before any layout is inflated, or
        // views keep the base theme's attributes. Any value but "dark", including none, keeps the
        // base theme.
        if (ThemePreferences(this).theme == "dark") {
            theme.applyStyle(R.style.ThemeOverlay_AppTheme_Dark, true)
        }
        super.onCreate(savedInstanceState)
    }

    /** Makes the layout's toolbar the action bar. */
    fun setupActionBar(showTitle: Boolean) {
        // Call this after setContentView, with a layout that has R.id.toolbar.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(showTitle)
    }

    fun enableUpButton(enable: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enable)
    }

    /**
     * Resolved against this activity's theme, so the dark overlay's values take effect.
     */
    fun getThemeColor(attr: Int): Int = ThemeColors.color(theme, attr)

    fun styleSnackbar(snackbar: Snackbar) {
        snackbar.setActionTextColor(getThemeColor(R.attr.colorAccent))
    }
}
