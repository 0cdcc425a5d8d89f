/*
 * Supplies RegisterReferralUseCase objects from providers of the app preferences datastore, the
 * profile Firebase repository and the profile coins service. Nothing is resolved at construction.
 * get() pulls one value from each provider in that order and builds a new use case through
 * newInstance.
 */
package com.valsavo.genzart.usecase.profile.referral;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.profile.ProfileCoinsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterReferralUseCase_Factory implements Factory<RegisterReferralUseCase> {
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<ProfileFirebaseRepository> repositoryProvider;

  private final Provider<ProfileCoinsService> profileCoinsServiceProvider;

  /**
   * Providers are kept exactly as passed, with no null check, so a null provider is noticed only
   * when get() dereferences it.
   */
  public RegisterReferralUseCase_Factory(Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ProfileFirebaseRepository> repositoryProvider,
      Provider<ProfileCoinsService> profileCoinsServiceProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.profileCoinsServiceProvider = profileCoinsServiceProvider;
  }

  @Override
  public RegisterReferralUseCase get() {
    return newInstance(dataStoreProvider.get(), repositoryProvider.get(), profileCoinsServiceProvider.get());
  }

  public static RegisterReferralUseCase_Factory create(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ProfileFirebaseRepository> repositoryProvider,
      Provider<ProfileCoinsService> profileCoinsServiceProvider) {
    // Static shortcut that returns a new factory over the same three providers. Calling it twice
    // gives two independent factories.
    return new RegisterReferralUseCase_Factory(dataStoreProvider, repositoryProvider, profileCoinsServiceProvider);
  }

  public static RegisterReferralUseCase newInstance(AppPreferencesDatastoreService dataStore,
      ProfileFirebaseRepository repository, ProfileCoinsService profileCoinsService) {
    return new RegisterReferralUseCase(dataStore, repository, profileCoinsService);
  }
}
