/*
 * Builds UploadAudioUseCase instances for Dagger from a FirebaseStorage and an
 * AppPreferencesDatastoreService. create wraps the two providers. Each get call asks both
 * providers for a value and hands the pair to newInstance, which calls the constructor. Callers
 * that already hold both objects can call newInstance directly and skip the providers.
 */
package com.valsavo.genzart.usecase.audio;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadAudioUseCase_Factory implements Factory<UploadAudioUseCase> {
  private final Provider<FirebaseStorage> storageProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreServiceProvider;

  public UploadAudioUseCase_Factory(Provider<FirebaseStorage> storageProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    this.storageProvider = storageProvider;
    this.datastoreServiceProvider = datastoreServiceProvider;
  }

  @Override
  public UploadAudioUseCase get() {
    // Both providers are queried on every call, and a new use case is built each time, so whether
    // the storage and datastore objects are shared depends on how those providers are scoped.
    return newInstance(storageProvider.get(), datastoreServiceProvider.get());
  }

  public static UploadAudioUseCase_Factory create(Provider<FirebaseStorage> storageProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    return new UploadAudioUseCase_Factory(storageProvider, datastoreServiceProvider);
  }

  public static UploadAudioUseCase newInstance(FirebaseStorage storage,
      AppPreferencesDatastoreService datastoreService) {
    return new UploadAudioUseCase(storage, datastoreService);
  }
}
