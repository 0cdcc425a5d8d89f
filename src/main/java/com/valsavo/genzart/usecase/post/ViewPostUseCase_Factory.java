/*
 * Supplies ViewPostUseCase objects from five providers: the post DAO, the preferences datastore,
 * the PostFirebaseRepository, the mapper and PostService. The providers are stored when the
 * factory is created. Each get() resolves all of them and passes the values to newInstance, which
 * calls the constructor in the same order.
 */
package com.valsavo.genzart.usecase.post;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewPostUseCase_Factory implements Factory<ViewPostUseCase> {
  /**
   * Kept as providers so that creating the factory resolves nothing; values are fetched only
   * inside get().
   */
  private final Provider<PostDao> postDaoProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<PostFirebaseRepository> postRepositoryProvider;

  private final Provider<PostMapper> postMapperProvider;

  private final Provider<PostService> postServiceProvider;

  public ViewPostUseCase_Factory(Provider<PostDao> postDaoProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostFirebaseRepository> postRepositoryProvider,
      Provider<PostMapper> postMapperProvider, Provider<PostService> postServiceProvider) {
    this.postDaoProvider = postDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.postMapperProvider = postMapperProvider;
    this.postServiceProvider = postServiceProvider;
  }

  @Override
  public ViewPostUseCase get() {
    // Calls each provider once per request and returns a new ViewPostUseCase, so repeated calls
    // yield distinct use case objects.
    return newInstance(postDaoProvider.get(), dataStoreProvider.get(), postRepositoryProvider.get(), postMapperProvider.get(), postServiceProvider.get());
  }

  public static ViewPostUseCase_Factory create(Provider<PostDao> postDaoProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostFirebaseRepository> postRepositoryProvider,
      Provider<PostMapper> postMapperProvider, Provider<PostService> postServiceProvider) {
    // Wraps the five providers without resolving them.
    return new ViewPostUseCase_Factory(postDaoProvider, dataStoreProvider, postRepositoryProvider, postMapperProvider, postServiceProvider);
  }

  /**
   * Order is postDao, dataStore, postRepository, postMapper, postService. Every type is distinct,
   * so a mismatch with the constructor fails at compile time.
   */
  public static ViewPostUseCase newInstance(PostDao postDao,
      AppPreferencesDatastoreService dataStore, PostFirebaseRepository postRepository,
      PostMapper postMapper, PostService postService) {
    return new ViewPostUseCase(postDao, dataStore, postRepository, postMapper, postService);
  }
}
