/*
 * Dagger factory for GenerateAudioUseCase, which depends on five collaborators: PostDao,
 * PostService, PostMapper, the post Firebase repository and the preferences datastore service. The
 * factory keeps only providers, so creating it resolves nothing. Each get() call takes one
 * instance from every provider and passes them through newInstance to the use case constructor.
 * Nothing is cached here, so two get() calls give two distinct use cases, although the
 * dependencies inside them may be shared if their own bindings are scoped.
 */
package com.valsavo.genzart.usecase.post;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateAudioUseCase_Factory implements Factory<GenerateAudioUseCase> {
  private final Provider<PostDao> postDaoProvider;

  private final Provider<PostService> postServiceProvider;

  private final Provider<PostMapper> postMapperProvider;

  private final Provider<PostFirebaseRepository> postFirebaseRepositoryProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  public GenerateAudioUseCase_Factory(Provider<PostDao> postDaoProvider,
      Provider<PostService> postServiceProvider, Provider<PostMapper> postMapperProvider,
      Provider<PostFirebaseRepository> postFirebaseRepositoryProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    this.postDaoProvider = postDaoProvider;
    this.postServiceProvider = postServiceProvider;
    this.postMapperProvider = postMapperProvider;
    this.postFirebaseRepositoryProvider = postFirebaseRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public GenerateAudioUseCase get() {
    // Providers are queried in parameter order, from the DAO to the datastore, the same order used
    // by create(), the constructor and newInstance.
    return newInstance(postDaoProvider.get(), postServiceProvider.get(), postMapperProvider.get(), postFirebaseRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static GenerateAudioUseCase_Factory create(Provider<PostDao> postDaoProvider,
      Provider<PostService> postServiceProvider, Provider<PostMapper> postMapperProvider,
      Provider<PostFirebaseRepository> postFirebaseRepositoryProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    return new GenerateAudioUseCase_Factory(postDaoProvider, postServiceProvider, postMapperProvider, postFirebaseRepositoryProvider, dataStoreProvider);
  }

  /**
   * Builds the use case directly from instances, bypassing all five providers.
   */
  public static GenerateAudioUseCase newInstance(PostDao postDao, PostService postService,
      PostMapper postMapper, PostFirebaseRepository postFirebaseRepository,
      AppPreferencesDatastoreService dataStore) {
    return new GenerateAudioUseCase(postDao, postService, postMapper, postFirebaseRepository, dataStore);
  }
}
