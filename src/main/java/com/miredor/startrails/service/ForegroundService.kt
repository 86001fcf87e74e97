/*
 * Runs the star-trail blend as a foreground service. A start intent carrying picked image URIs
 * shows an ongoing notification and posts one job to a background HandlerThread. The job orders
 * the images by display name and blends them one at a time onto a black canvas sized from the
 * first image that decodes. After each frame it updates the notification and pushes the
 * intermediate bitmap to the shared MainViewModel, then it saves the result, posts a done state
 * and stops the service. showForegroundNotification must set notificationBuilder before the job is
 * posted, because updateNotification dereferences it with !!.
 */
package com.miredor.startrails.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.util.MediaSaver
import app.util.BitmapBlender
import app.util.ThemePreferences
import com.miredor.startrails.MyApplication
import com.miredor.startrails.R
import com.miredor.startrails.ui.main.MainActivity
import com.miredor.startrails.ui.main.MainViewModel
import com.miredor.startrails.ui.main.MainViewModel.ProgressMode
import com.miredor.startrails.ui.main.MainViewModel.UiState
import java.util.ArrayList
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ForegroundService : Service() {

    @Inject
    lateinit var themePreferences: ThemePreferences

    companion object {
        private val TAG = ForegroundService::class.java.simpleName

        private fun createChannel(
            context: Context, channel_id: String,
            importance: Int
        ) {
            val name = context.getString(R.string.app_name)
            val description = context.getString(R.string.notification_channel_description)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE)
            if (notificationManager is NotificationManager) {
                // The channel is created only when none exists with this id, so repeated starts
                // reuse the same channel.
                if (notificationManager.getNotificationChannel(channel_id) == null) {
                    val notificationChannel =
                        NotificationChannel(channel_id, name, importance)
                    notificationChannel.description = description
                    // With no sound on the channel, the many progress updates posted during a
                    // blend play no alert sound.
                    notificationChannel.setSound(null, null)
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
        }

        fun createNotificationBuilder(
            context: Context,
            channelId: String,
            importance: Int
        ): NotificationCompat.Builder {
            // Notification channels exist only from API 26, and on older versions
            // NotificationCompat ignores the channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel(
                    context,
                    channelId,
                    importance
                )
            }
            return NotificationCompat.Builder(context, channelId)
        }
    }

    private val viewModel: MainViewModel by lazy {
        MainViewModel.getInstance()
    }

    /**
     * Weight of frame index out of count frames. In COMET_MODE with 4 frames it is 0.25, 0.5, 0.75,
     * 1.0. In reverse it is 1.0, 0.75, 0.5, 0.25. Any other mode uses 1.0.
     */
    private fun computeFraction(index: Int, count: Int): Float {
        return when (viewModel.progressMode) {
            ProgressMode.COMET_MODE -> (index + 1) * 1.0f / count
            ProgressMode.COMET_MODE_REVERSE -> ((count - index) * 1.0f) / count
            else -> 1.0f
        }
    }

    private fun processFrame(
        uri: Uri,
        bitmap: Bitmap,
        index: Int,
        count: Int
    ): Bitmap {
        // blendFrames calls this only with a non-empty list, so count is never zero here.
        val opacity = computeFraction(index, count)
        return try {
            val frame = MediaSaver.decodeBitmap(contentResolver, uri, true)
            BitmapBlender.blend(bitmap, frame!!, opacity)
        } catch (e: Exception) {
            Log.e(TAG, "Error while processing", e)
            bitmap
        }
    }

    private fun loadBlankBitmap(uri: Uri): Bitmap? {
        val bitmap = MediaSaver.decodeBitmap(contentResolver, uri, true) ?: return null
        // Erasing to black keeps the first frame's size and pixel config but none of its content.
        // That frame is then blended again in the loop like every other frame.
        bitmap.eraseColor(Color.BLACK)
        return bitmap
    }

    private fun blendFrames(uris: TreeMap<String, Uri>): Bitmap? {
        if (uris.isEmpty()) {
            return null
        }
        // TreeMap values come out in ascending key order, so frames are blended sorted by display
        // name.
        val uriList = ArrayList(uris.values)
        val startTime = System.nanoTime()
        var i = 0
        // The first frame that decodes is decoded twice: once here as the canvas that sets the output
        // size, and again in the loop. Frames that do not decode are skipped; with none, nothing is made.
        var result = uriList.firstNotNullOfOrNull { loadBlankBitmap(it) } ?: return null
        // i starts at 0 so computeFraction gets a zero-based index. It is incremented before
        // updateNotification, so with 4 frames the first update reads 1/4 and the last reads 4/4.
        for (uri in uriList) {
            result = processFrame(uri, result, i, uriList.size)
            i++
            updateNotification(result, i, uriList.size, System.nanoTime() - startTime)
        }
        return result
    }

    private fun createWorker(clipData: ClipData?): Runnable {
        return Runnable {
            processClipData(clipData, this)
        }
    }

    // Blends the picked images in file-name order, saves the result and reports it to the view model
    private fun processClipData(clipData: ClipData?, service: ForegroundService) {
        val uris = TreeMap<String, Uri>()
        if (clipData != null) {
            for (i in 0 until clipData.itemCount) {
                val uri = clipData.getItemAt(i).uri
                val fileName = MediaSaver.getDisplayName(service.contentResolver, uri)
                // Two picked images with the same display name share one key, and the later one
                // replaces the earlier, so only one of them is blended.
                uris[fileName] = uri!!
            }
        }
        val bitmap = service.blendFrames(uris)
        val format = service.viewModel.outputFormat.formatName
        val quality = service.viewModel.outputQuality
        // Null when no frame could be blended or the picture could not be saved.
        val savedPath = bitmap?.let { MediaSaver.INSTANCE.saveBitmapQuietly(service, format, quality, it) }
        // UiStateDone receives the previous state together with the saved path, which is null on
        // failure.
        service.viewModel.state.value =
            UiState.UiStateDone(service.viewModel.state.value, savedPath)
        // Stopping the service leads to onDestroy, which quits the worker thread.
        service.stopSelf()
    }

    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null

    private var notificationBuilder: NotificationCompat.Builder? = null

    private fun updateNotification(
        bitmap: Bitmap,
        i: Int,
        max: Int,
        timeElapsed: Long
    ) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This reuses the builder set up in showForegroundNotification, so the title, icon and
        // intent stay the same while the progress changes.
        notificationBuilder!!.setProgress(max, i, false)

        val percent = i * 1.0f / max
        var reading: String?
        if (percent != 1.0f && percent != 0.0f && i > 10) {
            reading = formatRemainingTime(timeElapsed, percent)
            notificationBuilder!!.setSubText(reading)
        } else {
            reading = null
            notificationBuilder!!.setSubText(null)
        }
        notificationBuilder!!.setContentText("$i/$max")
        // Id 111 matches startForeground, so each update replaces the ongoing foreground
        // notification instead of adding a new one.
        notificationManager.notify(111, notificationBuilder!!.build())

        // The UI receives the same partial blend and reading that the notification shows.
        viewModel.state.value = UiState.UiStateProgress(bitmap, i, max, reading)
    }

    fun formatRemainingTime(timeElapsed: Long, progressPercentage: Float): String {
        // Elapsed time is truncated to whole seconds first, so during the first second the
        // estimate is 0. progressPercentage must be non-zero, and the caller checks this.
        val timeLeft =
            (TimeUnit.NANOSECONDS.toSeconds(timeElapsed) * (1 - progressPercentage) / progressPercentage).toInt()
        return resources.getString(R.string.seconds_remaining, timeLeft)
    }

    private fun startWorkerThread() {
        handlerThread = HandlerThread(ForegroundService::class.java.simpleName)
        handlerThread!!.start()
        // getLooper waits until the started thread has prepared its looper, so the Handler can be
        // built right away.
        val looper = handlerThread!!.looper
        handler = Handler(looper)
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must happen before any use of themePreferences.
        MyApplication.appComponent().inject(this)
        startWorkerThread()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        handlerThread!!.quit()
        Log.i(TAG, "Service Destroyed!")
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (intent.action == "com.miredor.startrails.action.startForeground") {
            Log.i(TAG, "Received Start Foreground Intent ")
            showForegroundNotification()
            // The blend runs on the HandlerThread, so onStartCommand returns without waiting for
            // it.
            handler!!.post(createWorker(intent.clipData))
            // quitSafely lets the job already posted run to completion before the looper stops, so
            // the thread ends once the blend is done.
            handlerThread!!.quitSafely()
        } else {
            stopSelf()
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, which starts the blend again.
        return Service.START_REDELIVER_INTENT
    }

    private fun showForegroundNotification() {

        val notificationIntent = Intent(this, MainActivity::class.java)
        // These flags bring an existing MainActivity to the front instead of stacking a new
        // instance.
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // From API 31 a PendingIntent must declare whether it is mutable, and this one never needs
        // to change.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)

        notificationBuilder = createNotificationBuilder(
            this,
            "com.miredor.startrails.notification.CHANNEL_ID_FOREGROUND",
            NotificationManager.IMPORTANCE_LOW
        )
        val notification: Notification = notificationBuilder!!
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(getResources().getString(R.string.notification_created_title))
            .setContentText(getResources().getString(R.string.collecting_star_light))
            .setSmallIcon(R.drawable.ic_launcher_round)
            .setContentIntent(pendingIntent)
            .setGroup("com.miredor.startrails.FOREGROUND")
            .setGroupSummary(true)
            .setColor(ContextCompat.getColor(this, R.color.colorAccent))
            .build()

        // The service must call startForeground soon after being started as a foreground service,
        // so this runs before the work is posted.
        startForeground(111, notification)
    }

}
