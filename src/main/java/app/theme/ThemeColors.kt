/*
 * Resolves colour attributes against a given theme and builds enabled/disabled state lists from
 * them.
 */
package app.theme

import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.TypedValue
import com.miredor.startrails.R

/** Colours of the app theme, for views made in code. Disabled views take disabledText. */
object ThemeColors {
    fun buttonTintList(theme: Resources.Theme): ColorStateList = enabledOrDisabled(theme, R.attr.colorAccent)

    fun textColor(theme: Resources.Theme): ColorStateList = enabledOrDisabled(theme, R.attr.primaryText)

    fun color(theme: Resources.Theme, attr: Int): Int {
        val value = TypedValue()
        theme.resolveAttribute(attr, value, true)
        // A theme that lacks the attribute leaves data at TypedValue's initial 0.
        return value.data
    }

    /**
     * Order matters, because the first matching state set wins: the not-enabled set must come
     * before the empty set, which matches everything.
     */
    private fun enabledOrDisabled(theme: Resources.Theme, enabledAttr: Int) = ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(color(theme, R.attr.disabledText), color(theme, enabledAttr)),
    )
}
