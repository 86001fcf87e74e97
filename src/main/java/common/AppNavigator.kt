/*
 * Builds the intents that the screens send: opening one of the app's activities, picking images,
 * and viewing a saved picture.
 */
package common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import java.io.File

object AppNavigator {
    fun openActivity(activity: Activity, activityClass: Class<*>) {
        activity.startActivity(Intent(activity, activityClass))
    }

    /** A picker for several images. */
    fun createPickIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT)
        .setType("image/*")
        .addCategory(Intent.CATEGORY_OPENABLE)
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    /** Opens a saved picture: from Android 10 on, its path is a content URI. */
    fun createViewImageIntent(path: String): Intent {
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Uri.parse(path) else Uri.fromFile(File(path))
        return Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
