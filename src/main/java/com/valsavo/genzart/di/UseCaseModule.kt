/*
 * Provides the use cases that combine DAOs, network APIs, Firebase repositories, mappers and the
 * preferences datastore. The post use cases are singletons and depend on each other through
 * PostService: LoadPostsUseCase is needed to build PostService, which SaveGeneratedPostUseCase
 * then needs. LoadKeyUseCase and SaveReferenceImageToDatabaseUseCase are unscoped, so they are
 * rebuilt for every injection point, such as each new ReferenceImageRemoteMediator.
 */
package com.valsavo.genzart.di

import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.mapper.ReferenceImageMapper
import com.valsavo.genzart.mapper.product.ProductMapper
import com.valsavo.genzart.network.api.PostApi
import com.valsavo.genzart.repository.firebase.ProductFirebaseRepository
import com.valsavo.genzart.repository.paging.LoadKeyUseCase
import com.valsavo.genzart.repository.room.AppDatabase
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.repository.room.dao.ReferenceImageDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.PrintFullService
import com.valsavo.genzart.service.post.PostService
import com.valsavo.genzart.usecase.post.LoadPostsUseCase
import com.valsavo.genzart.usecase.post.SaveGeneratedPostUseCase
import com.valsavo.genzart.usecase.post.reference.SaveReferenceImageToDatabaseUseCase
import com.valsavo.genzart.usecase.shop.FetchProductsUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object UseCaseModule {

    /**
     * Takes the Firestore product repository, the PrintFullService singleton and ProductMapper.
     * The single instance built here is the one ShopSessionService holds.
     */
    @Provides
    @Singleton
    fun provideFetchProductsUseCase(
        repository: ProductFirebaseRepository,
        service: PrintFullService,
        mapper: ProductMapper
    ): FetchProductsUseCase = FetchProductsUseCase(
        repository = repository,
        printFullService = service,
        productMapper = mapper,
    )


    /**
     * Has no dependencies, so each request simply constructs a new instance.
     */
    @Provides
    fun provideLoadKeysUseCase(): LoadKeyUseCase = LoadKeyUseCase()

    /**
     * Shares the same PostDao, ImageFilterDao and datastore singletons as
     * SaveGeneratedPostUseCase, so both work on the same tables and preferences.
     */
    @Provides
    @Singleton
    fun provideLoadPostsUseCase(
        datastore: AppPreferencesDatastoreService,
        imageFilterDao: ImageFilterDao,
        postDao: PostDao,
        postApi: PostApi,
        mapper: PostMapper
    ): LoadPostsUseCase = LoadPostsUseCase(
        imageFilterDao = imageFilterDao,
        dao = postDao,
        api = postApi,
        dataStore = datastore,
        mapper = mapper
    )

    @Provides
    @Singleton
    fun provideSaveGeneratedUseCase(
        postDao: PostDao,
        postMapper: PostMapper,
        postService: PostService,
        imageFilterDao: ImageFilterDao,
        datastore: AppPreferencesDatastoreService,
    ): SaveGeneratedPostUseCase = SaveGeneratedPostUseCase(
        dao = postDao,
        mapper = postMapper,
        postService = postService,
        datastore = datastore,
        imageFilterDao = imageFilterDao
    )

    /**
     * Receives the AppDatabase itself in addition to its ReferenceImageDao. Both come from the
     * single database opened in RoomModule.
     */
    @Provides
    fun provideSaveReferenceImageToDatabaseUseCase(
        datastore: AppPreferencesDatastoreService,
        database: AppDatabase,
        dao: ReferenceImageDao,
        mapper: ReferenceImageMapper
    ) = SaveReferenceImageToDatabaseUseCase(
        datastore = datastore,
        referenceImageDao = dao, mapper = mapper, database = database
    )
}
