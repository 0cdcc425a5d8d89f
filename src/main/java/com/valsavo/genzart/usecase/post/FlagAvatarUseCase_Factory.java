/*
 * Dagger factory for FlagAvatarUseCase, which needs four collaborators: the avatar Firebase
 * repository, the Room PostDao, PostService and the preferences datastore service. create() and
 * the constructor only store the providers. get() pulls one instance from each provider and passes
 * them to newInstance, which forwards them unchanged to the use case constructor. Each get() call
 * yields a new use case.
 */
package com.valsavo.genzart.usecase.post;

import com.valsavo.genzart.repository.firebase.AvatarFirebaseRepository;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlagAvatarUseCase_Factory implements Factory<FlagAvatarUseCase> {
  private final Provider<AvatarFirebaseRepository> repositoryProvider;

  private final Provider<PostDao> postDaoProvider;

  private final Provider<PostService> postServiceProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  public FlagAvatarUseCase_Factory(Provider<AvatarFirebaseRepository> repositoryProvider,
      Provider<PostDao> postDaoProvider, Provider<PostService> postServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.postDaoProvider = postDaoProvider;
    this.postServiceProvider = postServiceProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public FlagAvatarUseCase get() {
    // Argument order must match both newInstance and the use case constructor; the four providers
    // are queried left to right on every call.
    return newInstance(repositoryProvider.get(), postDaoProvider.get(), postServiceProvider.get(), datastoreProvider.get());
  }

  public static FlagAvatarUseCase_Factory create(Provider<AvatarFirebaseRepository> repositoryProvider,
      Provider<PostDao> postDaoProvider, Provider<PostService> postServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    return new FlagAvatarUseCase_Factory(repositoryProvider, postDaoProvider, postServiceProvider, datastoreProvider);
  }

  /**
   * Lets callers build the use case from instances they already have, bypassing the providers
   * entirely.
   */
  public static FlagAvatarUseCase newInstance(AvatarFirebaseRepository repository, PostDao postDao,
      PostService postService, AppPreferencesDatastoreService datastore) {
    return new FlagAvatarUseCase(repository, postDao, postService, datastore);
  }
}
