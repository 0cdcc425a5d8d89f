/*
 * Creates GenerateAvatarPortraitUseCase objects for Dagger from an AvatarService and an
 * AppPreferencesDatastoreService. The factory holds one provider per constructor argument. get
 * resolves both and forwards them, in constructor order, to newInstance.
 */
package com.valsavo.genzart.usecase.avatar;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.avatar.AvatarService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateAvatarPortraitUseCase_Factory implements Factory<GenerateAvatarPortraitUseCase> {
  private final Provider<AvatarService> serviceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  public GenerateAvatarPortraitUseCase_Factory(Provider<AvatarService> serviceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    this.serviceProvider = serviceProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public GenerateAvatarPortraitUseCase get() {
    // The service comes first and the dataStore second, matching newInstance. The two providers
    // have different types, so swapping them in create or here would fail to compile.
    return newInstance(serviceProvider.get(), dataStoreProvider.get());
  }

  public static GenerateAvatarPortraitUseCase_Factory create(Provider<AvatarService> serviceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    return new GenerateAvatarPortraitUseCase_Factory(serviceProvider, dataStoreProvider);
  }

  public static GenerateAvatarPortraitUseCase newInstance(AvatarService service,
      AppPreferencesDatastoreService dataStore) {
    return new GenerateAvatarPortraitUseCase(service, dataStore);
  }
}
