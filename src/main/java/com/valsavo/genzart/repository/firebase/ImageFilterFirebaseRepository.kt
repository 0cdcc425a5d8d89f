/*
 * Fetches the image filter documents from Firestore, keeps only those whose orderIndex is zero or
 * more, sorted from highest to lowest, and maps each one to an ImageFilter with a fixed fallback
 * value for any field that is absent or of another type.
 */
package com.valsavo.genzart.repository.firebase

import com.valsavo.genzart.model.ImageFilter
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class ImageFilterFirebaseRepository @Inject constructor(private val firestore: FirebaseFirestore) {

    suspend fun getAll(): List<ImageFilter> {
        // The inequality filter and the ordering use the same field, so Firestore leaves out
        // documents without a numeric orderIndex or with a negative one.
        val querySnapshot =
            firestore.collection(COLLECTION_FILTERS)
                .whereGreaterThanOrEqualTo("orderIndex", 0)
                .orderBy("orderIndex", Query.Direction.DESCENDING)
                .get()
                .await()
        return querySnapshot
            .documents
            .map {
                // Missing fields fall back to -1, "", or false. filterCode and orderNumber are
                // read as Long and narrowed with toInt, while orderIndex stays a Long.
                ImageFilter(
                    firebaseId = it.id,
                    filterCode = it.getLong("filterCode")?.toInt() ?: -1,
                    filterName = it.getString("filterName") ?: "",
                    isPremium = it.getBoolean("isPremium") ?: false,
                    imageUrl = it.getString("imageUrl") ?: "",
                    orderNumber = it.getLong("orderNumber")?.toInt() ?: -1,
                    orderIndex = it.getLong("orderIndex") ?: -1,
                    prompt = it.getString("prompt") ?: "",
                    isRealtime = it.getBoolean("isRealtime") ?: false,
                    useForAvatar = it.getBoolean("useForAvatar") ?: false,
                )
            }
    }

    companion object {
        private const val COLLECTION_FILTERS = "imageFilters"
    }
}
