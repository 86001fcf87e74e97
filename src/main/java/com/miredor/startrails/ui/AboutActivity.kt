/*
 * Shows the app's version name and code and makes the two store-link texts open their links when
 * tapped.
 */
package com.miredor.startrails.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.base.BaseActivity
import com.miredor.startrails.R

class AboutActivity : BaseActivity() {

  /**
   * Builds "versionName (versionCode)", for example "2.1 (21)", from the package's own info. Any
   * exception is printed and yields "-" instead.
   */
  private fun getVersionString(): String {
    try {
      val packageInfo = packageManager.getPackageInfo(packageName, 0)
      return packageInfo.versionName + " (${packageInfo.versionCode})"
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return "-"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.about_activity)
    enableUpButton(false)
    findViewById<TextView>(R.id.app_version).text = getVersionString()
    val playStoreLink = findViewById<TextView>(R.id.play_store_link)
    // LinkMovementMethod lets taps on links inside the text open them.
    playStoreLink.movementMethod = LinkMovementMethod.getInstance()
    findViewById<TextView>(R.id.astrocam_play_store_link).movementMethod =
      LinkMovementMethod.getInstance()
  }
}
