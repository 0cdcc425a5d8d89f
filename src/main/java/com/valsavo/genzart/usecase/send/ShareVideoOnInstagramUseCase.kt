/*
 * Sends a video URI straight to the Instagram app and reports the outcome as a Result. If that app
 * cannot be resolved, the Instagram website opens instead and the call still returns Success. Any
 * other exception is printed and returns Failure.
 */
package com.valsavo.genzart.usecase.send

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject

class ShareVideoOnInstagramUseCase @Inject constructor() {

    fun share(params: Params): Result {
        return try {
            Intent().run {
                action = Intent.ACTION_SEND
                // Setting the package limits the send to that one app, so no chooser appears and a
                // missing app throws ActivityNotFoundException.
                `package` = "com.instagram.android"
                type = "video/*"
                putExtra(Intent.EXTRA_STREAM, params.videoUri)
                params.context.startActivity(this)
            }
            Result.Success
        } catch (e: ActivityNotFoundException) {
            // Instagram app is missing, open the website instead
            Intent().run {
                action = Intent.ACTION_VIEW
                data = Uri.parse("https://www.instagram.com/")
                params.context.startActivity(this)
            }
            Result.Success
        } catch (ex: Exception) {
            ex.printStackTrace()
            Result.Failure
        }
    }

    sealed class Result {
        object Failure : Result()
        object Success : Result()
    }

    data class Params(
        val context: Context,
        val videoUri: Uri
    )
}
