/*
 * Reads and writes one kind of reference image, using the Firestore collection and Storage folder
 * the subclass passes in. Listing pages through one user's images newest first, three per page,
 * and the caller passes back the last document of the previous page. uploadImage puts a file in
 * Storage and returns its download URL, and save writes the image document under its imageId.
 */
package com.valsavo.genzart.repository.firebase

import android.net.Uri
import com.valsavo.genzart.model.reference.ReferenceImage
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await

/**
 * Reference images of one kind: their documents in [collectionName], their files under
 * [folderReferenceImage] in Storage.
 */
abstract class ReferenceImageFirebaseRepository(
    private val firestore: FirebaseFirestore,
    private val storage: FirebaseStorage,
    private val collectionName: String,
    private val folderReferenceImage: String,
) {

    /**
     * Throws IllegalStateException when no document has this id, or when the document cannot be
     * mapped.
     */
    suspend fun getById(id: String): ReferenceImage = getRef(id)
        .get()
        .await()
        .toObject(ReferenceImage::class.java)
        ?: error("Image is missing [id=$id]")

    /**
     * Pass null for the first page, then the last document of the previous snapshot. For example,
     * with 7 images the pages hold 3, 3 and 1, and one more call returns an empty snapshot.
     */
    suspend fun getImagesByPage(userId: String, last: DocumentSnapshot?): QuerySnapshot =
        if (last == null) getFirstPageImages(userId) else getNextPageImages(userId, last)

    private suspend fun getFirstPageImages(userId: String): QuerySnapshot = firestore
        .collection(collectionName)
        .whereEqualTo(FIELD_USERS, userId)
        .orderBy(FIELD_CREATION_TIME, Query.Direction.DESCENDING)
        .limit(3L)
        .get()
        .await()

    /**
     * The filter and order must match the first-page query, or startAfter would resume from the
     * wrong place in the results.
     */
    private suspend fun getNextPageImages(userId: String, lastDocument: DocumentSnapshot) = firestore
        .collection(collectionName)
        .whereEqualTo(FIELD_USERS, userId)
        .orderBy(FIELD_CREATION_TIME, Query.Direction.DESCENDING)
        .startAfter(lastDocument)
        .limit(3L)
        .get()
        .await()

    private fun getRef(id: String) = firestore.collection(collectionName).document(id)

    /**
     * Stored under folderReferenceImage/userId/id, so re-uploading with the same id replaces the
     * file. If metadata or its reference is null, url is null and the string "null" is returned.
     */
    suspend fun uploadImage(id: String, userId: String, uri: Uri): String {
        // The upload is awaited before the download URL is requested, because that URL can only be
        // read once the file is stored.
        val url = storage
            .reference
            .child("$folderReferenceImage/$userId/$id")
            .putFile(uri)
            .await()
            .metadata
            ?.reference
            ?.downloadUrl
            ?.await()

        return url.toString()
    }

    suspend fun save(image: ReferenceImage) {
        // SetOptions.merge keeps any fields of an existing document that the image object does not
        // write.
        firestore
            .runTransaction { it.set(getRef(image.imageId), image, SetOptions.merge()) }
            .await()
    }

    companion object {
        private const val FIELD_USERS = "userUuid"
        private const val FIELD_CREATION_TIME = "creationDate"
    }
}
