/*
 * Wires the reference-image paging chain: the session feeds the remote mediator, and the mediator
 * together with the DAO feeds the pager factory. Only the session is a singleton. Every factory or
 * mediator Dagger creates therefore shares the same session state, while each one gets its own
 * fresh mediator and LoadKeyUseCase.
 */
package com.valsavo.genzart.di

import com.valsavo.genzart.repository.firebase.PostReferenceImageFirebaseRepository
import com.valsavo.genzart.repository.paging.LoadKeyUseCase
import com.valsavo.genzart.repository.paging.image.ReferenceImagePagerFactory
import com.valsavo.genzart.repository.paging.image.ReferenceImagePagingSession
import com.valsavo.genzart.repository.paging.image.ReferenceImageRemoteMediator
import com.valsavo.genzart.repository.room.dao.ReferenceImageDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.usecase.post.reference.SaveReferenceImageToDatabaseUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object PagerModule {

    @Provides
    fun provideReferenceImageFactory(
        dao: ReferenceImageDao,
        mediator: ReferenceImageRemoteMediator
    ) = ReferenceImagePagerFactory(
        referenceImageDao = dao,
        mediator = mediator
    )

    /**
     * Unscoped, so each injection of ReferenceImagePagerFactory builds a new mediator, and with it
     * a new LoadKeyUseCase and a new SaveReferenceImageToDatabaseUseCase.
     */
    @Provides
    fun provideReferenceImageMediator(
        loadKeyUseCase: LoadKeyUseCase,
        session: ReferenceImagePagingSession,
        saveUseCase: SaveReferenceImageToDatabaseUseCase
    ) = ReferenceImageRemoteMediator(
        loadKeyUseCase = loadKeyUseCase, 
        session = session, 
        saveToDatabaseUseCase = saveUseCase
    )

    @Provides
    @Singleton
    fun provideReferenceImagePagingSession(
        datastore: AppPreferencesDatastoreService,
        repository: PostReferenceImageFirebaseRepository,
    ) = ReferenceImagePagingSession(
        dataStore = datastore,
        repository = repository
    )
}
