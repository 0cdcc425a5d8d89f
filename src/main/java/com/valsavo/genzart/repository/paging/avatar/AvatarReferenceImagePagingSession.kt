/*
 * Fetches avatar reference images one page at a time from the Firebase repository for the stored
 * user id, and returns a Result instead of throwing. It keeps the last Firestore document it
 * received as a cursor, so a call with isNext continues after the previous batch and any other
 * call starts from the beginning.
 */
package com.valsavo.genzart.repository.paging.avatar

import com.valsavo.genzart.model.reference.ReferenceImage
import com.valsavo.genzart.repository.firebase.AvatarReferenceImageFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.google.firebase.firestore.DocumentSnapshot
import javax.inject.Inject

class AvatarReferenceImagePagingSession @Inject constructor(
    private val dataStore: AppPreferencesDatastoreService,
    private val repository: AvatarReferenceImageFirebaseRepository
) {
    /**
     * Cursor shared by all calls on this instance; null means no page has been received yet.
     */
    private var lastImageDocument: DocumentSnapshot? = null

    suspend fun loadImages(isNext: Boolean = false): Result<List<ReferenceImage>> {
        return try {
            val profileId = dataStore.getUserId() ?: error("User id is missing")
            val lastDoc = if (isNext) lastImageDocument else null
            val querySnapshot = repository.getImagesByPage(profileId, lastDoc)
            // An empty batch leaves the cursor unchanged, so another next call after the end asks
            // again from the same point.
            val items = if (querySnapshot.isEmpty) {
                listOf()
            } else {
                lastImageDocument = querySnapshot.documents.last()
                querySnapshot.toObjects(ReferenceImage::class.java)
            }
            Result.success(items)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }
}
