/*
 * Loads the current user's reference images from Firestore one page at a time and keeps a document
 * cursor between calls. The user id is read from the preferences datastore. A missing id, like any
 * other exception, is returned as a failed Result instead of being thrown.
 */
package com.valsavo.genzart.repository.paging.image

import com.valsavo.genzart.model.reference.ReferenceImage
import com.valsavo.genzart.repository.firebase.PostReferenceImageFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.google.firebase.firestore.DocumentSnapshot
import javax.inject.Inject

class ReferenceImagePagingSession @Inject constructor(
    private val dataStore: AppPreferencesDatastoreService,
    private val repository: PostReferenceImageFirebaseRepository
) {

    /**
     * This cursor is set to the last document of each non-empty page and is never cleared.
     */
    private var lastImageDocument: DocumentSnapshot? = null

    suspend fun loadImages(isNext: Boolean = false): Result<List<ReferenceImage>> {
        return try {
            val userId = dataStore.getUserId()
                ?: throw IllegalStateException("User id is missing")

            // When isNext is false, a null cursor is passed so the query starts from the first
            // page, but the stored cursor is left as it was.
            val querySnapshot = repository.getImagesByPage(
                userId, if (isNext) lastImageDocument else null
            )

            // An empty page leaves the cursor unchanged, so a later call with isNext true repeats
            // the query from the same point.
            val images = if (querySnapshot.isEmpty) {
                emptyList()
            } else {
                lastImageDocument = querySnapshot.documents.last()
                querySnapshot.toObjects(ReferenceImage::class.java)
            }
            Result.success(images)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }
}
