/*
 * Supplies FetchMasksForPostUseCase objects to Dagger, using providers for the preferences
 * datastore, the post modify service, the post repository and the reference image repository. The
 * providers are fixed when the factory is constructed and are asked for values only inside get(),
 * which hands the four values to newInstance. create wraps the constructor for static use, and
 * newInstance lets a caller that already has the four dependencies build the use case without any
 * Provider.
 */
package com.valsavo.genzart.usecase.post.modify;

import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.repository.firebase.PostReferenceImageFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostModifyService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchMasksForPostUseCase_Factory implements Factory<FetchMasksForPostUseCase> {
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  /**
   * Every field is final and assigned exactly once, so a factory instance always draws from the
   * same four providers.
   */
  private final Provider<PostModifyService> postModifyServiceProvider;

  private final Provider<PostFirebaseRepository> postRepositoryProvider;

  private final Provider<PostReferenceImageFirebaseRepository> referenceImageRepositoryProvider;

  public FetchMasksForPostUseCase_Factory(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostModifyService> postModifyServiceProvider,
      Provider<PostFirebaseRepository> postRepositoryProvider,
      Provider<PostReferenceImageFirebaseRepository> referenceImageRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.postModifyServiceProvider = postModifyServiceProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.referenceImageRepositoryProvider = referenceImageRepositoryProvider;
  }

  @Override
  public FetchMasksForPostUseCase get() {
    // The providers are resolved again on every call and a new use case is constructed each time,
    // so callers who need one shared instance must keep it themselves.
    return newInstance(dataStoreProvider.get(), postModifyServiceProvider.get(), postRepositoryProvider.get(), referenceImageRepositoryProvider.get());
  }

  public static FetchMasksForPostUseCase_Factory create(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostModifyService> postModifyServiceProvider,
      Provider<PostFirebaseRepository> postRepositoryProvider,
      Provider<PostReferenceImageFirebaseRepository> referenceImageRepositoryProvider) {
    return new FetchMasksForPostUseCase_Factory(dataStoreProvider, postModifyServiceProvider, postRepositoryProvider, referenceImageRepositoryProvider);
  }

  /**
   * The parameter order matches the use case constructor: dataStore, postModifyService,
   * postRepository, referenceImageRepository.
   */
  public static FetchMasksForPostUseCase newInstance(AppPreferencesDatastoreService dataStore,
      PostModifyService postModifyService, PostFirebaseRepository postRepository,
      PostReferenceImageFirebaseRepository referenceImageRepository) {
    return new FetchMasksForPostUseCase(dataStore, postModifyService, postRepository, referenceImageRepository);
  }
}
