/*
 * Dagger factory for FlagPostUseCase. It has the same shape as the avatar flagging factory but
 * takes the post Firebase repository, alongside PostDao, PostService and the preferences datastore
 * service. The providers are kept as given and first resolved inside get(), which builds a fresh
 * use case through newInstance each time.
 */
package com.valsavo.genzart.usecase.post;

import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlagPostUseCase_Factory implements Factory<FlagPostUseCase> {
  private final Provider<PostFirebaseRepository> repositoryProvider;

  private final Provider<PostDao> postDaoProvider;

  private final Provider<PostService> postServiceProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  public FlagPostUseCase_Factory(Provider<PostFirebaseRepository> repositoryProvider,
      Provider<PostDao> postDaoProvider, Provider<PostService> postServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.postDaoProvider = postDaoProvider;
    this.postServiceProvider = postServiceProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public FlagPostUseCase get() {
    // Each provider is asked once per call, repository first and datastore last, matching the
    // constructor's parameter order.
    return newInstance(repositoryProvider.get(), postDaoProvider.get(), postServiceProvider.get(), datastoreProvider.get());
  }

  public static FlagPostUseCase_Factory create(
      Provider<PostFirebaseRepository> repositoryProvider, Provider<PostDao> postDaoProvider,
      Provider<PostService> postServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    return new FlagPostUseCase_Factory(repositoryProvider, postDaoProvider, postServiceProvider, datastoreProvider);
  }

  /**
   * Static entry point that skips the providers; a null argument is passed through to the
   * constructor without any check here.
   */
  public static FlagPostUseCase newInstance(PostFirebaseRepository repository, PostDao postDao,
      PostService postService, AppPreferencesDatastoreService datastore) {
    return new FlagPostUseCase(repository, postDao, postService, datastore);
  }
}
