/*
 * Builds AlbumViewModel instances for Dagger from ten providers, covering paging, removing, liking
 * and showing posts and avatars, the preferences datastore service, post mapping and event
 * logging. The constructor only keeps the providers. Each get call resolves all ten in a fixed
 * order and passes them to newInstance, which invokes the AlbumViewModel constructor. create
 * mirrors the constructor as a static method, and newInstance lets callers build a view model from
 * dependencies they already hold.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.album;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.paging.post.PagerFactory;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.usecase.post.LikeAvatarUseCase;
import com.valsavo.genzart.usecase.post.LikePostUseCase;
import com.valsavo.genzart.usecase.post.RemoveAvatarUseCase;
import com.valsavo.genzart.usecase.post.RemovePostUseCase;
import com.valsavo.genzart.usecase.post.ShowAvatarUseCase;
import com.valsavo.genzart.usecase.post.ShowPostUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, this returns a new AlbumViewModel from every get call rather than a cached
 * one.
 */
public final class AlbumViewModel_Factory implements Factory<AlbumViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependencies are looked up for each view
   * model and none are fetched while the factory itself is built.
   */
  private final Provider<PagerFactory> pagerFactoryProvider;

  private final Provider<RemovePostUseCase> removePostUseCaseProvider;

  private final Provider<RemoveAvatarUseCase> removeAvatarUseCaseProvider;

  private final Provider<LikePostUseCase> likeImageUseCaseProvider;

  private final Provider<LikeAvatarUseCase> likeAvatarUseCaseProvider;

  private final Provider<ShowAvatarUseCase> showAvatarUseCaseProvider;

  private final Provider<ShowPostUseCase> showImageUseCaseProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<PostMapper> postMapperProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  /**
   * Stores the ten providers in parameter order without calling any of them, so an unresolvable
   * dependency surfaces only when get runs.
   */
  public AlbumViewModel_Factory(Provider<PagerFactory> pagerFactoryProvider,
      Provider<RemovePostUseCase> removePostUseCaseProvider,
      Provider<RemoveAvatarUseCase> removeAvatarUseCaseProvider,
      Provider<LikePostUseCase> likeImageUseCaseProvider,
      Provider<LikeAvatarUseCase> likeAvatarUseCaseProvider,
      Provider<ShowAvatarUseCase> showAvatarUseCaseProvider,
      Provider<ShowPostUseCase> showImageUseCaseProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostMapper> postMapperProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    this.pagerFactoryProvider = pagerFactoryProvider;
    this.removePostUseCaseProvider = removePostUseCaseProvider;
    this.removeAvatarUseCaseProvider = removeAvatarUseCaseProvider;
    this.likeImageUseCaseProvider = likeImageUseCaseProvider;
    this.likeAvatarUseCaseProvider = likeAvatarUseCaseProvider;
    this.showAvatarUseCaseProvider = showAvatarUseCaseProvider;
    this.showImageUseCaseProvider = showImageUseCaseProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.postMapperProvider = postMapperProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
  }

  @Override
  public AlbumViewModel get() {
    // Java evaluates arguments left to right, so pagerFactoryProvider is resolved first and
    // eventLoggingHelperProvider last; if one throws, the later providers are not called.
    return newInstance(pagerFactoryProvider.get(), removePostUseCaseProvider.get(), removeAvatarUseCaseProvider.get(), likeImageUseCaseProvider.get(), likeAvatarUseCaseProvider.get(), showAvatarUseCaseProvider.get(), showImageUseCaseProvider.get(), dataStoreProvider.get(), postMapperProvider.get(), eventLoggingHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a new factory on every call.
   */
  public static AlbumViewModel_Factory create(Provider<PagerFactory> pagerFactoryProvider,
      Provider<RemovePostUseCase> removePostUseCaseProvider,
      Provider<RemoveAvatarUseCase> removeAvatarUseCaseProvider,
      Provider<LikePostUseCase> likeImageUseCaseProvider,
      Provider<LikeAvatarUseCase> likeAvatarUseCaseProvider,
      Provider<ShowAvatarUseCase> showAvatarUseCaseProvider,
      Provider<ShowPostUseCase> showImageUseCaseProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostMapper> postMapperProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider) {
    return new AlbumViewModel_Factory(pagerFactoryProvider, removePostUseCaseProvider, removeAvatarUseCaseProvider, likeImageUseCaseProvider, likeAvatarUseCaseProvider, showAvatarUseCaseProvider, showImageUseCaseProvider, dataStoreProvider, postMapperProvider, eventLoggingHelperProvider);
  }

  /**
   * Wires already resolved dependencies straight into the AlbumViewModel constructor in the same
   * order. Because get routes through here, a change to that constructor only needs this call and
   * the parameter list updated.
   */
  public static AlbumViewModel newInstance(PagerFactory pagerFactory,
      RemovePostUseCase removePostUseCase, RemoveAvatarUseCase removeAvatarUseCase,
      LikePostUseCase likeImageUseCase, LikeAvatarUseCase likeAvatarUseCase,
      ShowAvatarUseCase showAvatarUseCase, ShowPostUseCase showImageUseCase,
      AppPreferencesDatastoreService dataStore, PostMapper postMapper,
      EventLoggingHelper eventLoggingHelper) {
    return new AlbumViewModel(pagerFactory, removePostUseCase, removeAvatarUseCase, likeImageUseCase, likeAvatarUseCase, showAvatarUseCase, showImageUseCase, dataStore, postMapper, eventLoggingHelper);
  }
}
