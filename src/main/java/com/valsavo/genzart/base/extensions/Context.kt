/*
 * Android helpers for copying text to the clipboard, getting the main-thread executor, and calling
 * CameraX from coroutines. getCameraProvider and takePicture each turn a listener into a single
 * resumption of the suspended caller. The provider's listener runs on the main executor; the
 * capture callbacks run on whichever executor the caller passes in.
 */
package com.valsavo.genzart.base.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Puts the text on the clipboard and confirms it with a short toast.
 */
fun Context.copyText(text: String, toastText: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The copied text also serves as the clip's label.
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show()
}

/**
 * Work posted to this executor runs on the main thread, including the listener that hands the
 * camera provider back to the caller.
 */
fun Context.getExecutor(): Executor = ContextCompat.getMainExecutor(this)

/**
 * Waits for the process camera provider without blocking the caller's thread.
 */
suspend fun Context.getCameraProvider(): ProcessCameraProvider = suspendCoroutine { continuation ->
    val future = ProcessCameraProvider.getInstance(this)
    // The listener runs only after the future completes, so get() returns without waiting.
    future.addListener({ continuation.resume(future.get()) }, getExecutor())
}

/**
 * Takes one photo into a new temporary JPEG file and returns that file.
 */
suspend fun ImageCapture.takePicture(executor: Executor): File {
    // Creating the file touches the disk, so it runs on the IO dispatcher. createTempFile adds a
    // unique middle part to the name, so each call gets its own file.
    val file = withContext(Dispatchers.IO) { File.createTempFile("photo", ".jpg") }
    return suspendCoroutine { continuation ->
        takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            executor,
            object : ImageCapture.OnImageSavedCallback {
                // For each capture, CameraX calls either this method or onError, so the
                // continuation is resumed exactly once.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    continuation.resume(file)
                }

                override fun onError(exception: ImageCaptureException) {
                    // A failed capture surfaces at the caller's await point as a thrown
                    // ImageCaptureException.
                    continuation.resumeWithException(exception)
                }
            }
        )
    }
}
