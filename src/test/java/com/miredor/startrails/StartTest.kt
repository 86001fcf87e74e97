/*
 * Launches MainActivity once and checks its first screen: the status text shows the pick-images
 * prompt, the floating button is visible, the expandable section is hidden, and settings is the
 * first item of the toolbar's menu.
 */
package com.miredor.startrails

import android.view.View
import com.miredor.startrails.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherOpensMainActivity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs work posted during setup before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.binding.contentBinding
        assertEquals(View.VISIBLE, content.statusText.visibility)
        assertEquals(activity.getString(R.string.pick_images_desc), content.statusText.text.toString())
        assertEquals(View.VISIBLE, content.floatingButton.visibility)
        assertEquals(View.GONE, content.expandableSection.visibility)
        // The layout's toolbar is the action bar: the main menu is inflated onto it.
        assertEquals(activity.binding.toolbar.menu.findItem(R.id.action_settings), activity.binding.toolbar.menu.getItem(0))
    }
}
