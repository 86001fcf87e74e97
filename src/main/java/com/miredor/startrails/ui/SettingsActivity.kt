/*
 * Shows the preferences screen from R.xml.preferences under the base theme. A changed theme
 * applies to screens created afterwards, since BaseActivity reads it in onCreate.
 */
package com.miredor.startrails.ui

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import app.base.BaseActivity
import com.miredor.startrails.R

/** Shows the "theme" preference that ThemePreferences reads. */
class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, when the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, SettingsFragment()).commit()
        }
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // A null rootKey shows the whole preference tree.
            setPreferencesFromResource(R.xml.preferences, rootKey)
        }
    }
}
