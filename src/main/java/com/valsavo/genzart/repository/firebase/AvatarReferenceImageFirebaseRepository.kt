/*
 * Ties the shared reference-image logic in ReferenceImageFirebaseRepository to the avatarRefImages
 * Firestore collection and the avatar_ref_images storage folder; the class adds no behavior of its
 * own beyond those two names.
 */
package com.valsavo.genzart.repository.firebase

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import javax.inject.Inject

/** The reference photos of avatars. */
class AvatarReferenceImageFirebaseRepository @Inject constructor(
    firestore: FirebaseFirestore,
    storage: FirebaseStorage
) : ReferenceImageFirebaseRepository(firestore, storage, COLLECTION_NAME, FOLDER_REFERENCE_IMAGE) {

    companion object {
        private const val COLLECTION_NAME = "avatarRefImages"
        private const val FOLDER_REFERENCE_IMAGE = "avatar_ref_images"
    }
}
