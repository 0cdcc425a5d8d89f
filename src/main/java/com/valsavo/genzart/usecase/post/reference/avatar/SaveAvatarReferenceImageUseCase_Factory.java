/*
 * Supplies SaveAvatarReferenceImageUseCase objects to Dagger from providers for an Android
 * Context, the avatar reference image service and the preferences datastore. The constructor
 * stores them once, get() resolves them in parameter order and passes them to newInstance, and
 * create wraps the constructor.
 */
package com.valsavo.genzart.usecase.post.reference.avatar;

import android.content.Context;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.avatar.AvatarReferenceImageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAvatarReferenceImageUseCase_Factory implements Factory<SaveAvatarReferenceImageUseCase> {
  private final Provider<Context> contextProvider;

  /**
   * Typed to AvatarReferenceImageService, which belongs to the avatar service package, unlike the
   * post reference image service used by the post version.
   */
  private final Provider<AvatarReferenceImageService> referenceImageServiceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  public SaveAvatarReferenceImageUseCase_Factory(Provider<Context> contextProvider,
      Provider<AvatarReferenceImageService> referenceImageServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    this.contextProvider = contextProvider;
    this.referenceImageServiceProvider = referenceImageServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SaveAvatarReferenceImageUseCase get() {
    // A new use case is built on every call from freshly requested provider values.
    return newInstance(contextProvider.get(), referenceImageServiceProvider.get(), dataStoreProvider.get());
  }

  public static SaveAvatarReferenceImageUseCase_Factory create(
      Provider<Context> contextProvider,
      Provider<AvatarReferenceImageService> referenceImageServiceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    return new SaveAvatarReferenceImageUseCase_Factory(contextProvider, referenceImageServiceProvider, dataStoreProvider);
  }

  /**
   * Lets callers build the use case from an existing Context, service and datastore without any
   * Provider.
   */
  public static SaveAvatarReferenceImageUseCase newInstance(Context context,
      AvatarReferenceImageService referenceImageService, AppPreferencesDatastoreService dataStore) {
    return new SaveAvatarReferenceImageUseCase(context, referenceImageService, dataStore);
  }
}
