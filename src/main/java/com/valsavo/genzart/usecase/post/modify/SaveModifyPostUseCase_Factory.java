/*
 * Supplies SaveModifyPostUseCase objects to Dagger from three providers: the post session service,
 * the preferences datastore and the post repository. get() resolves all three and passes them to
 * newInstance, which calls the constructor directly. create is the static form of the constructor.
 */
package com.valsavo.genzart.usecase.post.modify;

import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostSessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveModifyPostUseCase_Factory implements Factory<SaveModifyPostUseCase> {
  private final Provider<PostSessionService> postSessionServiceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  /**
   * The single repository provider supplies the post repository that the use case receives as its
   * third argument.
   */
  private final Provider<PostFirebaseRepository> repositoryProvider;

  public SaveModifyPostUseCase_Factory(Provider<PostSessionService> postSessionServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostFirebaseRepository> repositoryProvider) {
    this.postSessionServiceProvider = postSessionServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveModifyPostUseCase get() {
    // The session service is resolved first, then the datastore, then the repository. Each call
    // builds a new use case from whatever the providers return at that moment.
    return newInstance(postSessionServiceProvider.get(), dataStoreProvider.get(), repositoryProvider.get());
  }

  public static SaveModifyPostUseCase_Factory create(
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<PostFirebaseRepository> repositoryProvider) {
    return new SaveModifyPostUseCase_Factory(postSessionServiceProvider, dataStoreProvider, repositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so no Provider is involved and the use case can
   * be built by hand.
   */
  public static SaveModifyPostUseCase newInstance(PostSessionService postSessionService,
      AppPreferencesDatastoreService dataStore, PostFirebaseRepository repository) {
    return new SaveModifyPostUseCase(postSessionService, dataStore, repository);
  }
}
