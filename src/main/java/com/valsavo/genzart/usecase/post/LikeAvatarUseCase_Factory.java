/*
 * Supplies LikeAvatarUseCase objects to a Dagger object graph. The factory keeps one Provider for
 * each of the five constructor dependencies, and each get() asks every provider for a value and
 * passes the results to newInstance, which calls the use case constructor. Because only providers
 * are stored, nothing is resolved until get() runs.
 */
package com.valsavo.genzart.usecase.post;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.firebase.AvatarFirebaseRepository;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeAvatarUseCase_Factory implements Factory<LikeAvatarUseCase> {
  /**
   * Each provider field is set once in the constructor and read only in get(), so resolution is
   * deferred to the moment a use case is requested.
   */
  private final Provider<AvatarFirebaseRepository> repositoryProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<PostDao> daoProvider;

  private final Provider<PostMapper> mapperProvider;

  private final Provider<PostService> postServiceProvider;

  public LikeAvatarUseCase_Factory(Provider<AvatarFirebaseRepository> repositoryProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider, Provider<PostDao> daoProvider,
      Provider<PostMapper> mapperProvider, Provider<PostService> postServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
    this.postServiceProvider = postServiceProvider;
  }

  @Override
  public LikeAvatarUseCase get() {
    // Calls each provider once per call and builds a new LikeAvatarUseCase each time, so two get()
    // calls never return the same object.
    return newInstance(repositoryProvider.get(), dataStoreProvider.get(), daoProvider.get(), mapperProvider.get(), postServiceProvider.get());
  }

  public static LikeAvatarUseCase_Factory create(Provider<AvatarFirebaseRepository> repositoryProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider, Provider<PostDao> daoProvider,
      Provider<PostMapper> mapperProvider, Provider<PostService> postServiceProvider) {
    // Only wraps the providers; no provider is called here.
    return new LikeAvatarUseCase_Factory(repositoryProvider, dataStoreProvider, daoProvider, mapperProvider, postServiceProvider);
  }

  /**
   * Argument order must follow the LikeAvatarUseCase constructor: repository, dataStore, dao,
   * mapper, postService.
   */
  public static LikeAvatarUseCase newInstance(AvatarFirebaseRepository repository,
      AppPreferencesDatastoreService dataStore, PostDao dao, PostMapper mapper,
      PostService postService) {
    return new LikeAvatarUseCase(repository, dataStore, dao, mapper, postService);
  }
}
