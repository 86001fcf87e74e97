/*
 * Starts a foreground service on Android 8 and above, and a plain service below that, through
 * ContextCompat.
 */
package common

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

object ServiceStarter {
    fun start(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
