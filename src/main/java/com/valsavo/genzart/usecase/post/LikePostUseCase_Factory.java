/*
 * Builds LikePostUseCase instances for Dagger in the same way as LikeAvatarUseCase_Factory, except
 * that the repository provider yields a PostFirebaseRepository. Providers are stored at
 * construction and resolved only inside get(), which hands one value from each provider to
 * newInstance in constructor order.
 */
package com.valsavo.genzart.usecase.post;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikePostUseCase_Factory implements Factory<LikePostUseCase> {
  /**
   * Dependencies are held as providers rather than values, so the factory can exist before any
   * repository, DAO or service has been created.
   */
  private final Provider<PostFirebaseRepository> repositoryProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<PostDao> daoProvider;

  private final Provider<PostMapper> mapperProvider;

  private final Provider<PostService> postServiceProvider;

  public LikePostUseCase_Factory(Provider<PostFirebaseRepository> repositoryProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider, Provider<PostDao> daoProvider,
      Provider<PostMapper> mapperProvider, Provider<PostService> postServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
    this.postServiceProvider = postServiceProvider;
  }

  @Override
  public LikePostUseCase get() {
    // Every call resolves all five providers and returns a new use case object. Whether a provider
    // returns a shared or a fresh dependency is decided by its own binding, not here.
    return newInstance(repositoryProvider.get(), dataStoreProvider.get(), daoProvider.get(), mapperProvider.get(), postServiceProvider.get());
  }

  public static LikePostUseCase_Factory create(
      Provider<PostFirebaseRepository> repositoryProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider, Provider<PostDao> daoProvider,
      Provider<PostMapper> mapperProvider, Provider<PostService> postServiceProvider) {
    // Pure wrapping step; no dependency is obtained until get() is called on the result.
    return new LikePostUseCase_Factory(repositoryProvider, dataStoreProvider, daoProvider, mapperProvider, postServiceProvider);
  }

  /**
   * All five parameters have distinct types, so swapping two arguments fails to compile instead of
   * wiring the wrong object.
   */
  public static LikePostUseCase newInstance(PostFirebaseRepository repository,
      AppPreferencesDatastoreService dataStore, PostDao dao, PostMapper mapper,
      PostService postService) {
    return new LikePostUseCase(repository, dataStore, dao, mapper, postService);
  }
}
