/*
 * Shows PremiumFragment full screen under the base activity's theme.
 */
package com.miredor.startrails.ui

import android.os.Bundle
import app.base.BaseActivity
import app.inappupdate.PremiumFragment

/** Hosts PremiumFragment. */
class PremiumActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment, and replacing it again would rebuild it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, PremiumFragment()).commit()
        }
    }
}
