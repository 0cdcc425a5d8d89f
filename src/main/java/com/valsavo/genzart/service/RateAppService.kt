package com.valsavo.genzart.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RateAppService @Inject constructor(
    private val dataStore: AppPreferencesDatastoreService,
) {

    private var rateDialogConfig: DialogConfig? = null
    private var reviewDialogConfig: DialogConfig? = null

    private val _dialogState = MutableLiveData<State>(State.None)
    val dialogState: LiveData<State> = _dialogState

    /**
     * Checks whether the rate dialog should be displayed to the user.
     *
     * The function evaluates the number of generated images against a stored threshold.
     * If the threshold is met, it posts a delayed state update to the UI to show the rate dialog.
     */
    fun checkRateAppDialog() {
        // Each call starts a new scope that nothing cancels, so the delayed dialog is still posted
        // after the caller goes away.
        CoroutineScope(Dispatchers.Default).launch {
            val needGeneratedImages = dataStore.getNeedGeneratedImagesForRate()
            val generatedImages = dataStore.getGeneratedImagesForRate()

            // The dialog is shown only when the count equals the threshold exactly. Once the count
            // passes it, the dialog is never shown again.
            if (needGeneratedImages != generatedImages) return@launch

            // The dialog is posted 6000 ms after the check passes. The UI sees no state change
            // until then.
            delay(DELAY_FOR_RATE_APP)

            // If no valid config was saved, this posts a Dialog whose config is null, so the UI
            // must handle that case.
            _dialogState.postValue(State.Dialog(rateDialogConfig))
            // Raising the count after showing the dialog moves it past the threshold. With a
            // threshold of 3, the dialog shows at 3 and the count becomes 4.
            upGeneratedImages()
        }
    }

    /**
     * Determines whether the review dialog should be displayed to the user.
     *
     * The function checks the number of times the app has started against the required threshold for showing the review dialog.
     * If the threshold is met, it posts a delayed state update to the UI to display the review dialog
     */
    suspend fun checkReviewAppDialog() {
        // This suspend function only launches work and returns at once. It does not wait for the
        // check to finish.
        CoroutineScope(Dispatchers.Default).launch {
            val needCountStartedApp = dataStore.getNeedCountStartedAppForReview()
            val countStartedApp = dataStore.getCountStartedAppForReview()

            if (needCountStartedApp != countStartedApp) return@launch

            delay(DELAY_FOR_RATE_APP)

            // The rate and review dialogs share one state stream, so a later post replaces an
            // earlier one.
            _dialogState.postValue(State.Dialog(reviewDialogConfig))
            upStartedApp()
        }
    }

    /**
     * Saves the provided dialog configuration for rating the app.
     *
     * The configuration is stored only if all four texts are non-empty.
     *
     * @param title The rate dialog title to display.
     * @param message The rate dialog message to display.
     * @param confirmButton The text for the positive button in the rate dialog.
     * @param cancelButton The text for the negative button in the rate dialog.
     *
     */
    fun saveRateDialogConfig(
        title: String,
        message: String,
        confirmButton: String,
        cancelButton: String
    ) {
        // If any text is empty, the previously saved config is kept unchanged.
        if (
            title.isNotEmpty() &&
            message.isNotEmpty() &&
            confirmButton.isNotEmpty() &&
            cancelButton.isNotEmpty()
        ) {
            rateDialogConfig = DialogConfig(title, message, confirmButton, cancelButton)
        }
    }

    /**
     * Saves the provided dialog configuration for reviewing the app.
     *
     * The configuration is stored only if all four texts are non-empty.
     *
     * @param title The review dialog title to display.
     * @param message The review dialog message to display.
     * @param confirmButton The text for the positive button in the review dialog.
     * @param cancelButton The text for the negative button in the review dialog.
     */
    fun saveReviewDialogConfig(
        title: String,
        message: String,
        confirmButton: String,
        cancelButton: String
    ) {
        if (
            title.isNotEmpty() &&
            message.isNotEmpty() &&
            confirmButton.isNotEmpty() &&
            cancelButton.isNotEmpty()
        ) {
            reviewDialogConfig = DialogConfig(title, message, confirmButton, cancelButton)
        }
    }

    /**
     * Increments the count of generated images shown for rating purposes.
     *
     * This method updates the stored value for the number of generated images
     * displayed for the rate dialog by adding one to the current count and saving the updated value.
     */
    suspend fun upGeneratedImages() {
        val count = dataStore.getGeneratedImagesForRate()
        // The read and the write are separate steps, so two calls running at once can both read
        // the same count and lose one increment.
        dataStore.setGeneratedImagesForRate(count + 1)
    }

    /**
     * Increments the count of how many times the app has been started for the purpose of showing the review dialog.
     *
     * This method increases the stored value by one and saves it to persistent storage,
     * which is used to determine when to display the review dialog to the user.
     */

    suspend fun upStartedApp() {
        val count = dataStore.getCountStartedAppForReview()
        dataStore.setCountStartedAppForReview(count + 1)
    }

    /**
     * Represents the states of the rate and review dialogs.
     */
    sealed class State {
        /**
         * The config is null when no valid config was saved before the dialog was posted.
         */
        data class Dialog(val config: DialogConfig?) : State()
        object None : State()
    }

    data class DialogConfig(
        val title: String,
        val message: String,
        val confirmButton: String,
        val cancelButton: String
    )

    companion object {
        private const val DELAY_FOR_RATE_APP = 6000L
    }
}
