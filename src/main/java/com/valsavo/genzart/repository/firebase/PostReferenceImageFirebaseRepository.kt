/*
 * Points the shared reference-image repository at its own Firestore collection and Storage folder.
 * All reads, uploads and saves come from the base class.
 */
package com.valsavo.genzart.repository.firebase

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import javax.inject.Inject

/** The reference images of image generation. */
class PostReferenceImageFirebaseRepository @Inject constructor(
    firestore: FirebaseFirestore,
    storage: FirebaseStorage
) : ReferenceImageFirebaseRepository(firestore, storage, COLLECTION_NAME, FOLDER_REFERENCE_IMAGE) {

    companion object {
        private const val COLLECTION_NAME = "refImages"
        /**
         * Uploaded files go under this folder, then the user id, then the image id.
         */
        private const val FOLDER_REFERENCE_IMAGE = "ref_images"
    }
}
