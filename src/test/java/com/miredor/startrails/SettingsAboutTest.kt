/*
 * Checks the settings and About screens reached from the main menu: a theme picked in settings
 * recolours the activities opened after it, and About shows the version and makes its store links
 * clickable. setUp resets shared state and builds one MainActivity, and every test opens its
 * screens from there. openFromMenu follows the intent that the menu item really starts, and
 * chooseTheme drives the theme preference's dialog the way a user taps it. Colours are read
 * through BaseActivity.getThemeColor and through a TextView's current text colour.
 */
package com.miredor.startrails

import android.graphics.Color
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import app.base.BaseActivity
import com.miredor.startrails.ui.AboutActivity
import com.miredor.startrails.ui.SettingsActivity
import com.miredor.startrails.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsAboutTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        TestApp.reset()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Opens the screen that the main menu's item starts. */
    private fun <T : AppCompatActivity> openFromMenu(itemId: Int, type: Class<T>): T {
        // performIdentifierAction returns whether the item was handled, so an unhandled id fails
        // here rather than at the missing intent below.
        assertTrue(main.binding.toolbar.menu.performIdentifierAction(itemId, 0))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // Idling after setup runs any work the new screen posted while it was created, before the
        // test inspects it.
        return Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Picks [entry] in the "theme" preference's dialog, as a user does. */
    private fun chooseTheme(entry: Int) {
        val settings = openFromMenu(R.id.action_settings, SettingsActivity::class.java)
        val fragment = settings.supportFragmentManager.fragments.single() as PreferenceFragmentCompat
        // Clicking the preference opens its list dialog, which only exists after the looper idles.
        fragment.findPreference<androidx.preference.ListPreference>("theme")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The entry serves as both the row position and the row id, so 0 and 1 pick the first two
        // theme choices in list order.
        dialog.listView.performItemClick(null, entry, entry.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun primaryText(activity: BaseActivity) = activity.getThemeColor(R.attr.primaryText)

    /** The colour of About's version, a plain TextView with the default text appearance. */
    private fun versionColor(about: AboutActivity) = about.findViewById<TextView>(R.id.app_version).currentTextColor

    @Test
    fun darkInSettingsDarkensTheScreensOpenedAfterIt() {
        val light = main.getColor(R.color.primaryTextLight)
        val lightAbout = openFromMenu(R.id.action_about, AboutActivity::class.java)
        assertEquals(light, primaryText(lightAbout))
        val lightVersion = versionColor(lightAbout)
        // A red channel of 0 is the only check on the light version colour; the colour is kept so
        // it can be compared after switching back.
        assertEquals(0, Color.red(lightVersion))
        chooseTheme(1)
        val darkAbout = openFromMenu(R.id.action_about, AboutActivity::class.java)
        assertEquals(main.getColor(R.color.primaryTextDark), primaryText(darkAbout))
        assertEquals(main.getColor(R.color.secondaryTextDark), versionColor(darkAbout))
        // A newly built MainActivity also takes the dark colour, so the choice applies to every
        // activity created later, not only to About.
        assertEquals(main.getColor(R.color.primaryTextDark), primaryText(Robolectric.buildActivity(MainActivity::class.java).setup().get()))
        chooseTheme(0)
        val lightAgain = openFromMenu(R.id.action_about, AboutActivity::class.java)
        assertEquals(light, primaryText(lightAgain))
        assertEquals(lightVersion, versionColor(lightAgain))
    }

    @Test
    fun aboutShowsTheVersionAndLiveLinks() {
        val about = openFromMenu(R.id.action_about, AboutActivity::class.java)
        assertEquals("1.0 (1)", about.findViewById<TextView>(R.id.app_version).text.toString())
        // LinkMovementMethod is what makes links in a TextView respond to taps, so its presence
        // shows that both links are live.
        for (id in listOf(R.id.play_store_link, R.id.astrocam_play_store_link)) {
            assertTrue(about.findViewById<TextView>(id).movementMethod is LinkMovementMethod)
        }
    }
}
