/*
 * A process-wide singleton built eagerly with its companion, so the activity and the service share
 * one instance that outlives activity recreation. Options start as JPG, quality 85 and NORMAL, and
 * keep their last value.
 */
package com.miredor.startrails.ui.main

import android.graphics.Bitmap
import kotlinx.coroutines.flow.MutableStateFlow

/** The one state that MainActivity and ForegroundService share: the UiState flow and the chosen options. */
class MainViewModel private constructor() {

    sealed class UiState {
        object Idle : UiState()

        object Picking : UiState()

        object Processing : UiState()

        class UiStateProgress(val preview: Bitmap, val current: Int, val total: Int, val status: String?) : UiState()

        /** The end: [state] is the state that it ends, [message] the saved picture's path, or null if none was saved. */
        class UiStateDone(val state: UiState, val message: String?) : UiState()
    }

    enum class ImageFormat(val label: String, val formatName: String) {
        JPG("JPG", "jpg"),
        PNG("PNG", "png"),
    }

    /** How the frames weigh in the blend: 1.0 each, rising (comet) or falling (comet reverse). */
    enum class ProgressMode(val label: String) {
        NORMAL("Normal"),
        COMET_MODE("Comet"),
        COMET_MODE_REVERSE("Comet reverse"),
    }

    /**
     * MutableStateFlow skips a value equal to the current one. The object states compare by
     * identity, so setting Processing twice notifies nobody, while each new UiStateProgress or
     * UiStateDone instance is emitted.
     */
    val state = MutableStateFlow<UiState>(UiState.Idle)

    var progressMode = ProgressMode.NORMAL

    var outputFormat = ImageFormat.JPG
        private set

    var outputQuality = 85
        private set

    fun setImageFormat(imageFormat: ImageFormat) {
        outputFormat = imageFormat
    }

    /**
     * There is no range check: any Int is stored as given.
     */
    fun setQuality(quality: Int) {
        outputQuality = quality
    }

    companion object {
        private val instance = MainViewModel()

        fun getInstance(): MainViewModel = instance
    }
}
