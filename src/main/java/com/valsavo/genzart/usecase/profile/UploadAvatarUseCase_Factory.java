/*
 * Supplies UploadAvatarUseCase instances from providers of an Android Context, the profile
 * Firebase repository and the app preferences datastore. The providers are stored at construction
 * and read only inside get(), which passes the three resolved values to newInstance in that fixed
 * order.
 */
package com.valsavo.genzart.usecase.profile;

import android.content.Context;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadAvatarUseCase_Factory implements Factory<UploadAvatarUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfileFirebaseRepository> profileFirebaseRepositoryProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  public UploadAvatarUseCase_Factory(Provider<Context> contextProvider,
      Provider<ProfileFirebaseRepository> profileFirebaseRepositoryProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    this.contextProvider = contextProvider;
    this.profileFirebaseRepositoryProvider = profileFirebaseRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UploadAvatarUseCase get() {
    // Each call asks every provider again and constructs a new use case. Two get() calls therefore
    // give two distinct objects, even when the providers return shared dependencies.
    return newInstance(contextProvider.get(), profileFirebaseRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static UploadAvatarUseCase_Factory create(Provider<Context> contextProvider,
      Provider<ProfileFirebaseRepository> profileFirebaseRepositoryProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider) {
    return new UploadAvatarUseCase_Factory(contextProvider, profileFirebaseRepositoryProvider, dataStoreProvider);
  }

  /**
   * Static entry point that skips the providers, for when the three dependencies are already at
   * hand.
   */
  public static UploadAvatarUseCase newInstance(Context context,
      ProfileFirebaseRepository profileFirebaseRepository,
      AppPreferencesDatastoreService dataStore) {
    return new UploadAvatarUseCase(context, profileFirebaseRepository, dataStore);
  }
}
