/*
 * Builds LikesViewModel instances from five providers covering paging, the post and avatar like
 * use cases, post mapping and the preferences store. get pulls one value from each provider in
 * constructor order and passes them to newInstance. create and the constructor only store the
 * providers.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.liked;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.paging.post.PagerFactory;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.usecase.post.LikeAvatarUseCase;
import com.valsavo.genzart.usecase.post.LikePostUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikesViewModel_Factory implements Factory<LikesViewModel> {
  private final Provider<PagerFactory> pagerFactoryProvider;

  private final Provider<LikePostUseCase> likeImageUseCaseProvider;

  private final Provider<LikeAvatarUseCase> likeAvatarUseCaseProvider;

  private final Provider<PostMapper> postMapperProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  /**
   * Stores the providers without calling them, so the factory can be created before any dependency
   * exists.
   */
  public LikesViewModel_Factory(Provider<PagerFactory> pagerFactoryProvider,
      Provider<LikePostUseCase> likeImageUseCaseProvider,
      Provider<LikeAvatarUseCase> likeAvatarUseCaseProvider,
      Provider<PostMapper> postMapperProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    this.pagerFactoryProvider = pagerFactoryProvider;
    this.likeImageUseCaseProvider = likeImageUseCaseProvider;
    this.likeAvatarUseCaseProvider = likeAvatarUseCaseProvider;
    this.postMapperProvider = postMapperProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LikesViewModel get() {
    // Every call reads all five providers and yields a new LikesViewModel; whether dependencies
    // are shared between view models is up to each provider.
    return newInstance(pagerFactoryProvider.get(), likeImageUseCaseProvider.get(), likeAvatarUseCaseProvider.get(), postMapperProvider.get(), dataStoreProvider.get());
  }

  public static LikesViewModel_Factory create(Provider<PagerFactory> pagerFactoryProvider,
      Provider<LikePostUseCase> likeImageUseCaseProvider,
      Provider<LikeAvatarUseCase> likeAvatarUseCaseProvider,
      Provider<PostMapper> postMapperProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    // Creates a new factory on each call, equivalent to the public constructor.
    return new LikesViewModel_Factory(pagerFactoryProvider, likeImageUseCaseProvider, likeAvatarUseCaseProvider, postMapperProvider, dataStoreProvider);
  }

  public static LikesViewModel newInstance(PagerFactory pagerFactory,
      LikePostUseCase likeImageUseCase, LikeAvatarUseCase likeAvatarUseCase,
      PostMapper postMapper, AppPreferencesDatastoreService dataStore) {
    // The direct construction path used by get, also usable with dependencies supplied by hand.
    return new LikesViewModel(pagerFactory, likeImageUseCase, likeAvatarUseCase, postMapper, dataStore);
  }
}
