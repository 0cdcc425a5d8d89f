/*
 * Supplies SavePostReferenceImageUseCase objects to Dagger. It holds providers for an Android
 * Context, the post reference image service and the preferences datastore. get() resolves the
 * three providers in constructor order and forwards the values to newInstance, and create is a
 * static wrapper around the constructor.
 */
package com.valsavo.genzart.usecase.post.reference;

import android.content.Context;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostReferenceImageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavePostReferenceImageUseCase_Factory implements Factory<SavePostReferenceImageUseCase> {
  /**
   * The Context arrives through a provider like the other dependencies, so this factory does not
   * decide whether it is an application or an activity context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PostReferenceImageService> referenceImageServiceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  public SavePostReferenceImageUseCase_Factory(Provider<Context> contextProvider,
      Provider<PostReferenceImageService> referenceImageServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    this.contextProvider = contextProvider;
    this.referenceImageServiceProvider = referenceImageServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SavePostReferenceImageUseCase get() {
    // Each call asks all three providers again and returns a new use case, so no use case instance
    // is cached by this factory.
    return newInstance(contextProvider.get(), referenceImageServiceProvider.get(), dataStoreProvider.get());
  }

  public static SavePostReferenceImageUseCase_Factory create(
      Provider<Context> contextProvider,
      Provider<PostReferenceImageService> referenceImageServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    return new SavePostReferenceImageUseCase_Factory(contextProvider, referenceImageServiceProvider, dataStoreProvider);
  }

  /**
   * The arguments go straight to the constructor in the same order: context,
   * referenceImageService, dataStore.
   */
  public static SavePostReferenceImageUseCase newInstance(Context context,
      PostReferenceImageService referenceImageService, AppPreferencesDatastoreService dataStore) {
    return new SavePostReferenceImageUseCase(context, referenceImageService, dataStore);
  }
}
