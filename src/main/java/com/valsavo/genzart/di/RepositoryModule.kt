/*
 * Supplies the Firebase-backed repositories from the injected FirebaseFirestore and
 * FirebaseStorage instances. Every provider here is a singleton except the reference-image
 * repository, which is rebuilt for each injection point.
 */
package com.valsavo.genzart.di

import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.repository.firebase.PostReferenceImageFirebaseRepository
import com.valsavo.genzart.repository.firebase.ProductFirebaseRepository
import com.valsavo.genzart.repository.firebase.profile.ProfileCoinsFirebaseRepository
import com.valsavo.genzart.repository.firebase.profile.ProfileLogFirebaseRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object RepositoryModule {

    @Provides
    fun providePostReferenceImageRepository(
        firestore: FirebaseFirestore,
        storage: FirebaseStorage,
    ): PostReferenceImageFirebaseRepository = PostReferenceImageFirebaseRepository(
        firestore = firestore,
        storage = storage
    )

    /**
     * The remaining repositories need only Firestore, and each is created once per component.
     */
    @Provides
    @Singleton
    fun providePostRepository(firestore: FirebaseFirestore): PostFirebaseRepository = PostFirebaseRepository(firestore)


    @Provides
    @Singleton
    fun provideProductRepository(firestore: FirebaseFirestore): ProductFirebaseRepository = ProductFirebaseRepository(firestore)

    @Provides
    @Singleton
    fun provideProfileCoinsRepository(firestore: FirebaseFirestore): ProfileCoinsFirebaseRepository = ProfileCoinsFirebaseRepository(firestore)


    @Provides
    @Singleton
    fun provideProfileLogRepository(firestore: FirebaseFirestore): ProfileLogFirebaseRepository = ProfileLogFirebaseRepository(firestore)
}
