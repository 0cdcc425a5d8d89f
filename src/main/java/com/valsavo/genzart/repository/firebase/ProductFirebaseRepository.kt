package com.valsavo.genzart.repository.firebase

import com.valsavo.genzart.model.product.ProductFirebase
import com.google.firebase.firestore.FirebaseFirestore
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

/**
 * The products the shop offers, one document per product in the products collection.
 */
class ProductFirebaseRepository @Inject constructor(private val firestore: FirebaseFirestore) {

    /**
     * Every product, in the order Firestore returns them; an empty collection gives an empty list.
     */
    suspend fun getAll(): List<ProductFirebase> =
        firestore
            .collection(COLLECTION_PRODUCTS)
            .get()
            .await()
            .toObjects(ProductFirebase::class.java)

    companion object {
        // Every document in this collection is read as a ProductFirebase, and a document that
        // fails to convert makes getAll throw.
        private const val COLLECTION_PRODUCTS = "products"
    }
}
