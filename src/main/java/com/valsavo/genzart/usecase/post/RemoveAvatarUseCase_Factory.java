/*
 * Produces RemoveAvatarUseCase objects from four providers: the avatar repository, the post DAO,
 * PostService and FirebaseStorage. Holding providers lets the factory be built before any of these
 * exist. get() resolves all four and passes them through newInstance to the constructor.
 */
package com.valsavo.genzart.usecase.post;

import com.valsavo.genzart.repository.firebase.AvatarFirebaseRepository;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.post.PostService;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveAvatarUseCase_Factory implements Factory<RemoveAvatarUseCase> {
  /**
   * Read only in get(); the constructor stores it and nothing replaces it.
   */
  private final Provider<AvatarFirebaseRepository> repositoryProvider;

  private final Provider<PostDao> postDaoProvider;

  private final Provider<PostService> postServiceProvider;

  private final Provider<FirebaseStorage> firebaseStorageProvider;

  public RemoveAvatarUseCase_Factory(Provider<AvatarFirebaseRepository> repositoryProvider,
      Provider<PostDao> postDaoProvider, Provider<PostService> postServiceProvider,
      Provider<FirebaseStorage> firebaseStorageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.postDaoProvider = postDaoProvider;
    this.postServiceProvider = postServiceProvider;
    this.firebaseStorageProvider = firebaseStorageProvider;
  }

  @Override
  public RemoveAvatarUseCase get() {
    // One call to each of the four providers, then a new use case. No object is reused between
    // calls here.
    return newInstance(repositoryProvider.get(), postDaoProvider.get(), postServiceProvider.get(), firebaseStorageProvider.get());
  }

  public static RemoveAvatarUseCase_Factory create(
      Provider<AvatarFirebaseRepository> repositoryProvider, Provider<PostDao> postDaoProvider,
      Provider<PostService> postServiceProvider,
      Provider<FirebaseStorage> firebaseStorageProvider) {
    // Does not touch the providers; resolution waits for get().
    return new RemoveAvatarUseCase_Factory(repositoryProvider, postDaoProvider, postServiceProvider, firebaseStorageProvider);
  }

  /**
   * Argument order is repository, postDao, postService, firebaseStorage, the same order get()
   * supplies them.
   */
  public static RemoveAvatarUseCase newInstance(AvatarFirebaseRepository repository,
      PostDao postDao, PostService postService, FirebaseStorage firebaseStorage) {
    return new RemoveAvatarUseCase(repository, postDao, postService, firebaseStorage);
  }
}
