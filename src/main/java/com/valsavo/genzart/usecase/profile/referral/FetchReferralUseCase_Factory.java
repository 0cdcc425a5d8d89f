/*
 * Supplies FetchReferralUseCase objects built from a FirebaseDynamicLinks instance, the app
 * preferences datastore and the profile log service. The three providers are held as given and
 * resolved only in get(), which then delegates to newInstance.
 */
package com.valsavo.genzart.usecase.profile.referral;

import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.profile.ProfileLogService;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchReferralUseCase_Factory implements Factory<FetchReferralUseCase> {
  private final Provider<FirebaseDynamicLinks> dynamicLinksProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<ProfileLogService> profileLogServiceProvider;

  public FetchReferralUseCase_Factory(Provider<FirebaseDynamicLinks> dynamicLinksProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    this.dynamicLinksProvider = dynamicLinksProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.profileLogServiceProvider = profileLogServiceProvider;
  }

  @Override
  public FetchReferralUseCase get() {
    // Providers are called left to right, dynamic links first, and each call yields a newly
    // constructed use case.
    return newInstance(dynamicLinksProvider.get(), dataStoreProvider.get(), profileLogServiceProvider.get());
  }

  public static FetchReferralUseCase_Factory create(
      Provider<FirebaseDynamicLinks> dynamicLinksProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ProfileLogService> profileLogServiceProvider) {
    return new FetchReferralUseCase_Factory(dynamicLinksProvider, dataStoreProvider, profileLogServiceProvider);
  }

  /**
   * Static path that builds the use case from ready values without going through any provider. It
   * uses the same argument order as the constructor it calls.
   */
  public static FetchReferralUseCase newInstance(FirebaseDynamicLinks dynamicLinks,
      AppPreferencesDatastoreService dataStore, ProfileLogService profileLogService) {
    return new FetchReferralUseCase(dynamicLinks, dataStore, profileLogService);
  }
}
