/*
 * Produces RemovePostUseCase objects, mirroring RemoveAvatarUseCase_Factory but with a
 * PostFirebaseRepository as the repository. Four providers are captured at construction. get()
 * resolves them in a fixed order and passes the values to newInstance, which invokes the
 * constructor.
 */
package com.valsavo.genzart.usecase.post;

import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.post.PostService;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemovePostUseCase_Factory implements Factory<RemovePostUseCase> {
  /**
   * Final and assigned once, so a factory instance always resolves against the same set of
   * providers.
   */
  private final Provider<PostFirebaseRepository> repositoryProvider;

  private final Provider<PostDao> postDaoProvider;

  private final Provider<PostService> postServiceProvider;

  private final Provider<FirebaseStorage> firebaseStorageProvider;

  public RemovePostUseCase_Factory(Provider<PostFirebaseRepository> repositoryProvider,
      Provider<PostDao> postDaoProvider, Provider<PostService> postServiceProvider,
      Provider<FirebaseStorage> firebaseStorageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.postDaoProvider = postDaoProvider;
    this.postServiceProvider = postServiceProvider;
    this.firebaseStorageProvider = firebaseStorageProvider;
  }

  @Override
  public RemovePostUseCase get() {
    // Each call asks every provider for a value and returns a newly constructed use case.
    return newInstance(repositoryProvider.get(), postDaoProvider.get(), postServiceProvider.get(), firebaseStorageProvider.get());
  }

  public static RemovePostUseCase_Factory create(
      Provider<PostFirebaseRepository> repositoryProvider, Provider<PostDao> postDaoProvider,
      Provider<PostService> postServiceProvider,
      Provider<FirebaseStorage> firebaseStorageProvider) {
    // Only packages the providers; no dependency is created here.
    return new RemovePostUseCase_Factory(repositoryProvider, postDaoProvider, postServiceProvider, firebaseStorageProvider);
  }

  /**
   * The order repository, postDao, postService, firebaseStorage must stay aligned with the
   * RemovePostUseCase constructor.
   */
  public static RemovePostUseCase newInstance(PostFirebaseRepository repository, PostDao postDao,
      PostService postService, FirebaseStorage firebaseStorage) {
    return new RemovePostUseCase(repository, postDao, postService, firebaseStorage);
  }
}
