/*
 * Creates AlbumViewModel objects for Dagger. The factory keeps one Provider for each of the six
 * constructor dependencies. Each get() call asks every provider for a value and passes the
 * results, in a fixed order, to newInstance(), which calls the constructor. create() only wraps a
 * set of providers in a new factory, so nothing is resolved until get() runs.
 */
package com.valsavo.genzart.ui.screens.main.profile.album;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.paging.PagerFactory;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.usecase.post.LikePostUseCase;
import com.valsavo.genzart.usecase.post.RemovePostUseCase;
import com.valsavo.genzart.usecase.post.ShowPostUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumViewModel_Factory implements Factory<AlbumViewModel> {
  private final Provider<PagerFactory> pagerFactoryProvider;

  private final Provider<RemovePostUseCase> removePostUseCaseProvider;

  private final Provider<LikePostUseCase> likeImageUseCaseProvider;

  private final Provider<ShowPostUseCase> showImageUseCaseProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<PostMapper> postMapperProvider;

  public AlbumViewModel_Factory(Provider<PagerFactory> pagerFactoryProvider,
      Provider<RemovePostUseCase> removePostUseCaseProvider,
      Provider<LikePostUseCase> likeImageUseCaseProvider,
      Provider<ShowPostUseCase> showImageUseCaseProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostMapper> postMapperProvider) {
    this.pagerFactoryProvider = pagerFactoryProvider;
    this.removePostUseCaseProvider = removePostUseCaseProvider;
    this.likeImageUseCaseProvider = likeImageUseCaseProvider;
    this.showImageUseCaseProvider = showImageUseCaseProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.postMapperProvider = postMapperProvider;
  }

  /**
   * Each call constructs a new AlbumViewModel. Whether the six dependencies are shared between
   * view models or built anew depends on how each Provider is bound, because this method only
   * calls get() on them.
   */
  @Override
  public AlbumViewModel get() {
    return newInstance(pagerFactoryProvider.get(), removePostUseCaseProvider.get(), likeImageUseCaseProvider.get(), showImageUseCaseProvider.get(), dataStoreProvider.get(), postMapperProvider.get());
  }

  /**
   * Stores the providers without calling them. A provider that would fail therefore fails on the
   * first get(), not here.
   */
  public static AlbumViewModel_Factory create(Provider<PagerFactory> pagerFactoryProvider,
      Provider<RemovePostUseCase> removePostUseCaseProvider,
      Provider<LikePostUseCase> likeImageUseCaseProvider,
      Provider<ShowPostUseCase> showImageUseCaseProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostMapper> postMapperProvider) {
    return new AlbumViewModel_Factory(pagerFactoryProvider, removePostUseCaseProvider, likeImageUseCaseProvider, showImageUseCaseProvider, dataStoreProvider, postMapperProvider);
  }

  /**
   * The arguments follow the AlbumViewModel constructor's parameter order, which get() relies on.
   * If the constructor gains, drops or reorders a parameter, this signature, this call, the get()
   * call, the fields and create() must all change together.
   */
  public static AlbumViewModel newInstance(PagerFactory pagerFactory,
      RemovePostUseCase removePostUseCase, LikePostUseCase likeImageUseCase,
      ShowPostUseCase showImageUseCase, AppPreferencesDatastoreService dataStore,
      PostMapper postMapper) {
    return new AlbumViewModel(pagerFactory, removePostUseCase, likeImageUseCase, showImageUseCase, dataStore, postMapper);
  }
}
