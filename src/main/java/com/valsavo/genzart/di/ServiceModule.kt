/*
 * Builds the app's service layer from the repositories, APIs, DAOs, mappers and use cases provided
 * by the other modules. Every service except OtherProfileSessionService is a singleton, so state
 * held inside them lasts for the component's lifetime and is shared by all consumers.
 * AppPreferencesDatastoreService is created once from the application context and reused by the
 * post, coin, log and rate-app services. Dagger resolves the graph on demand; for example, asking
 * for ProfileSessionService first forces ProfileLogService to be built.
 */
package com.valsavo.genzart.di

import android.content.Context
import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.mapper.ReferenceImageMapper
import com.valsavo.genzart.network.api.PostApi
import com.valsavo.genzart.network.api.PrintFullApi
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.repository.firebase.PostReferenceImageFirebaseRepository
import com.valsavo.genzart.repository.firebase.profile.ProfileCoinsFirebaseRepository
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.repository.firebase.profile.ProfileLogFirebaseRepository
import com.valsavo.genzart.repository.paging.image.ReferenceImagePagerFactory
import com.valsavo.genzart.repository.room.dao.ReferenceImageDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.LoadingStateService
import com.valsavo.genzart.service.PrintFullService
import com.valsavo.genzart.service.RateAppService
import com.valsavo.genzart.service.ShopSessionService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.post.PostModifyService
import com.valsavo.genzart.service.post.PostReferenceImageService
import com.valsavo.genzart.service.post.PostService
import com.valsavo.genzart.service.post.PostSessionService
import com.valsavo.genzart.service.profile.OtherProfileSessionService
import com.valsavo.genzart.service.profile.ProfileCoinsService
import com.valsavo.genzart.service.profile.ProfileLogService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.usecase.post.LoadPostsUseCase
import com.valsavo.genzart.usecase.post.SaveGeneratedPostUseCase
import com.valsavo.genzart.usecase.shop.FetchProductsUseCase
import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object ServiceModule {

    /**
     * Takes the application context, which lives as long as the singleton it feeds.
     */
    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): AppPreferencesDatastoreService = AppPreferencesDatastoreService(context)

    @Provides
    @Singleton
    fun provideLoadingService(): LoadingStateService = LoadingStateService()

    /**
     * Unscoped, so each injection point gets its own OtherProfileSessionService. Nothing stored in
     * one instance is visible to another, unlike the singleton ProfileSessionService below.
     */
    @Provides
    fun provideOtherProfileService(
        firestore: FirebaseFirestore,
    ): OtherProfileSessionService = OtherProfileSessionService(
        firebaseFirestore = firestore,
    )

    @Provides
    @Singleton
    fun providePostModifyService(api: PostApi): PostModifyService = PostModifyService(
        api = api
    )

    /**
     * Gathers the local side (DAO, mapper and pager factory) and the remote Firebase repository
     * into one service. The factory in turn pulls the mediator and the paging session from
     * PagerModule.
     */
    @Provides
    @Singleton
    fun providePostReferenceImageService(
        repository: PostReferenceImageFirebaseRepository,
        referenceImageDao: ReferenceImageDao,
        factory: ReferenceImagePagerFactory,
        mapper: ReferenceImageMapper,
    ): PostReferenceImageService = PostReferenceImageService(
        referenceImageDao = referenceImageDao,
        mapper = mapper,
        factory = factory,
        repository = repository
    )

    /**
     * PostService depends on LoadPostsUseCase, and SaveGeneratedPostUseCase depends on
     * PostService. Providing PostSessionService therefore builds LoadPostsUseCase first, then
     * PostService, then SaveGeneratedPostUseCase.
     */
    @Provides
    @Singleton
    fun providePostService(
        api: PostApi,
        datastore: AppPreferencesDatastoreService,
        useCase: LoadPostsUseCase,
        mapper: PostMapper
    ): PostService = PostService(
        api = api,
        loadPostsUseCase = useCase,
        dataStore = datastore,
        mapper = mapper
    )


    @Provides
    @Singleton
    fun providePostSessionService(
        repository: PostFirebaseRepository,
        useCase: SaveGeneratedPostUseCase
    ): PostSessionService = PostSessionService(
        repository = repository,
        savePostUseCase = useCase,
    )

    /**
     * This PrintFullService singleton is the same instance that reaches FetchProductsUseCase, and
     * through it ShopSessionService.
     */
    @Provides
    @Singleton
    fun providePrintFullService(api: PrintFullApi): PrintFullService = PrintFullService(
        printFullApi = api
    )

    @Provides
    @Singleton
    fun provideProfileCoinsService(
        repository: ProfileCoinsFirebaseRepository,
        datastore: AppPreferencesDatastoreService
    ): ProfileCoinsService = ProfileCoinsService(
        repository = repository,
        datastore = datastore
    )

    /**
     * ProfileLogService is reused by ProfileSessionService here and by SubscriptionService, so
     * both write through one instance.
     */
    @Provides
    @Singleton
    fun provideProfileLogService(
        profileRepository: ProfileFirebaseRepository,
        logRepository: ProfileLogFirebaseRepository,
        datastore: AppPreferencesDatastoreService
    ): ProfileLogService = ProfileLogService(
        repository = logRepository,
        profileRepository = profileRepository,
        datastore = datastore
    )

    @Provides
    @Singleton
    fun provideProfileService(
        firestore: FirebaseFirestore,
        logService: ProfileLogService
    ): ProfileSessionService = ProfileSessionService(
        firebaseFirestore = firestore,
        profileLogService = logService,
    )

    @Provides
    @Singleton
    fun provideRateAppService(
        dataStore: AppPreferencesDatastoreService
    ): RateAppService = RateAppService(
        dataStore = dataStore
    )

    @Provides
    @Singleton
    fun provideShopSessionService(useCase: FetchProductsUseCase): ShopSessionService = ShopSessionService(
        fetchProductsUseCase = useCase
    )

    /**
     * Receives the application context rather than an activity context.
     */
    @Provides
    @Singleton
    fun provideWindowInsetsService(@ApplicationContext context: Context): WindowInsetsService = WindowInsetsService(
        context = context
    )
}
