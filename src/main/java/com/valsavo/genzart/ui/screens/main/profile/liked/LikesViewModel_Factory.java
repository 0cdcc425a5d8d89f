/*
 * Creates LikesViewModel objects for Dagger. Four providers (pager factory, like use case, post
 * mapper and preferences store) are kept at construction. Each get() call resolves them in that
 * order and hands them to newInstance(), which calls the constructor. create() only wraps the
 * providers in a new factory.
 */
package com.valsavo.genzart.ui.screens.main.profile.liked;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.paging.PagerFactory;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.usecase.post.LikePostUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikesViewModel_Factory implements Factory<LikesViewModel> {
  private final Provider<PagerFactory> pagerFactoryProvider;

  private final Provider<LikePostUseCase> likeImageUseCaseProvider;

  private final Provider<PostMapper> postMapperProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  public LikesViewModel_Factory(Provider<PagerFactory> pagerFactoryProvider,
      Provider<LikePostUseCase> likeImageUseCaseProvider, Provider<PostMapper> postMapperProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    this.pagerFactoryProvider = pagerFactoryProvider;
    this.likeImageUseCaseProvider = likeImageUseCaseProvider;
    this.postMapperProvider = postMapperProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Builds a new LikesViewModel on every call. Whether its dependencies are shared depends on each
   * Provider's binding, not on this method.
   */
  @Override
  public LikesViewModel get() {
    return newInstance(pagerFactoryProvider.get(), likeImageUseCaseProvider.get(), postMapperProvider.get(), dataStoreProvider.get());
  }

  public static LikesViewModel_Factory create(Provider<PagerFactory> pagerFactoryProvider,
      Provider<LikePostUseCase> likeImageUseCaseProvider, Provider<PostMapper> postMapperProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    return new LikesViewModel_Factory(pagerFactoryProvider, likeImageUseCaseProvider, postMapperProvider, dataStoreProvider);
  }

  /**
   * The argument order must match the LikesViewModel constructor. If that constructor changes,
   * this signature, the get() call, the fields and create() must be updated together.
   */
  public static LikesViewModel newInstance(PagerFactory pagerFactory,
      LikePostUseCase likeImageUseCase, PostMapper postMapper,
      AppPreferencesDatastoreService dataStore) {
    return new LikesViewModel(pagerFactory, likeImageUseCase, postMapper, dataStore);
  }
}
