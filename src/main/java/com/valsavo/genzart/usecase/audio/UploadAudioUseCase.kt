/*
 * Uploads a local audio file to Firebase Storage under the current user and post, then returns the
 * file's download URL as a Result, with any failure captured as Result.failure.
 */
package com.valsavo.genzart.usecase.audio

import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.google.firebase.storage.FirebaseStorage
import java.io.FileInputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class UploadAudioUseCase @Inject constructor(
    private val storage: FirebaseStorage,
    private val datastoreService: AppPreferencesDatastoreService,
) {
    companion object {
        const val STORAGE_PACKAGE_STORIES = "stories"
    }

    data class Params(
        val audioPath: String,
        val postId: String
    )

    suspend fun upload(params: Params): Result<String> {
        return try {
            withContext(Dispatchers.IO) {
                val ref = storage.reference
                // A missing user id makes error throw IllegalStateException, which the outer catch
                // reports as a failure.
                val user = datastoreService.getUserId() ?: error("User id is missing")
                val timestamp = System.currentTimeMillis()
                // For user u1, post p9 and time 1700 the path is stories/u1/p9/1700.wav, so
                // repeated uploads for one post get separate files.
                val imageFileRef =
                    ref.child("$STORAGE_PACKAGE_STORIES/$user/${params.postId}/$timestamp.wav")

                // await suspends until the upload ends, so the URL below is requested only after
                // the file is stored.
                imageFileRef.putStream(FileInputStream(params.audioPath)).await()

                val urlTask = imageFileRef.downloadUrl.await()

                Result.success(urlTask.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }
}
