/*
 * Supplies DrawNewImageUseCase objects to Dagger through four dependency providers: the
 * preferences datastore, the post modify service, the post repository and the reference image
 * repository. The constructor stores the providers once, and every get() asks each provider for a
 * value and passes the four values to newInstance, which calls the use case constructor. create is
 * a static shortcut to the constructor, and newInstance builds the use case from objects that are
 * already resolved.
 */
package com.valsavo.genzart.usecase.post.modify;

import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.repository.firebase.PostReferenceImageFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostModifyService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawNewImageUseCase_Factory implements Factory<DrawNewImageUseCase> {
  /**
   * Only providers are held here, not their values, so no dependency is resolved until get() runs.
   */
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<PostModifyService> modifyServiceProvider;

  private final Provider<PostFirebaseRepository> postRepositoryProvider;

  private final Provider<PostReferenceImageFirebaseRepository> referenceImageRepositoryProvider;

  public DrawNewImageUseCase_Factory(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostModifyService> modifyServiceProvider,
      Provider<PostFirebaseRepository> postRepositoryProvider,
      Provider<PostReferenceImageFirebaseRepository> referenceImageRepositoryProvider) {
    // No argument is checked for null, so a null provider fails only later, when get()
    // dereferences it and throws a NullPointerException.
    this.dataStoreProvider = dataStoreProvider;
    this.modifyServiceProvider = modifyServiceProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.referenceImageRepositoryProvider = referenceImageRepositoryProvider;
  }

  @Override
  public DrawNewImageUseCase get() {
    // Java evaluates the four provider calls left to right, in the use case constructor's
    // parameter order. Each call returns a new use case, and whether its dependencies are shared
    // between calls depends on how each provider is scoped.
    return newInstance(dataStoreProvider.get(), modifyServiceProvider.get(), postRepositoryProvider.get(), referenceImageRepositoryProvider.get());
  }

  public static DrawNewImageUseCase_Factory create(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostModifyService> modifyServiceProvider,
      Provider<PostFirebaseRepository> postRepositoryProvider,
      Provider<PostReferenceImageFirebaseRepository> referenceImageRepositoryProvider) {
    return new DrawNewImageUseCase_Factory(dataStoreProvider, modifyServiceProvider, postRepositoryProvider, referenceImageRepositoryProvider);
  }

  public static DrawNewImageUseCase newInstance(AppPreferencesDatastoreService dataStore,
      PostModifyService modifyService, PostFirebaseRepository postRepository,
      PostReferenceImageFirebaseRepository referenceImageRepository) {
    return new DrawNewImageUseCase(dataStore, modifyService, postRepository, referenceImageRepository);
  }
}
