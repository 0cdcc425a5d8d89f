/*
 * Creates GenerateAvatarStoryUseCase objects for Dagger from an AvatarService and an
 * AppPreferencesDatastoreService. create stores one provider for each argument. get resolves both
 * and hands them to newInstance, which calls the constructor with them in the same order.
 */
package com.valsavo.genzart.usecase.avatar;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.avatar.AvatarService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateAvatarStoryUseCase_Factory implements Factory<GenerateAvatarStoryUseCase> {
  private final Provider<AvatarService> serviceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  public GenerateAvatarStoryUseCase_Factory(Provider<AvatarService> serviceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    this.serviceProvider = serviceProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public GenerateAvatarStoryUseCase get() {
    // The factory keeps no cached instance, so each get constructs a new
    // GenerateAvatarStoryUseCase from whatever the two providers return at that moment.
    return newInstance(serviceProvider.get(), dataStoreProvider.get());
  }

  public static GenerateAvatarStoryUseCase_Factory create(Provider<AvatarService> serviceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    return new GenerateAvatarStoryUseCase_Factory(serviceProvider, dataStoreProvider);
  }

  public static GenerateAvatarStoryUseCase newInstance(AvatarService service,
      AppPreferencesDatastoreService dataStore) {
    return new GenerateAvatarStoryUseCase(service, dataStore);
  }
}
