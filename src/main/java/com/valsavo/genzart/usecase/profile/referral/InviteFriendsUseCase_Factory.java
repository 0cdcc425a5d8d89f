/*
 * Builds InviteFriendsUseCase objects from four providers: a ResourceProvider, the app preferences
 * datastore, FirebaseDynamicLinks and the profile Firebase repository. The constructor and the
 * static create method only keep these providers. get() resolves each one once and forwards the
 * values to newInstance, which invokes the use case constructor.
 */
package com.valsavo.genzart.usecase.profile.referral;

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.ResourceProvider;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteFriendsUseCase_Factory implements Factory<InviteFriendsUseCase> {
  /**
   * This field is a Provider wrapping a ResourceProvider, so get() calls resourceProvider.get() to
   * obtain the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<FirebaseDynamicLinks> dynamicLinksProvider;

  private final Provider<ProfileFirebaseRepository> repositoryProvider;

  public InviteFriendsUseCase_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<FirebaseDynamicLinks> dynamicLinksProvider,
      Provider<ProfileFirebaseRepository> repositoryProvider) {
    this.resourceProvider = resourceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.dynamicLinksProvider = dynamicLinksProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InviteFriendsUseCase get() {
    // Resolution order is resource provider, datastore, dynamic links, then repository. Every call
    // returns a separate use case instance.
    return newInstance(resourceProvider.get(), dataStoreProvider.get(), dynamicLinksProvider.get(), repositoryProvider.get());
  }

  public static InviteFriendsUseCase_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<FirebaseDynamicLinks> dynamicLinksProvider,
      Provider<ProfileFirebaseRepository> repositoryProvider) {
    return new InviteFriendsUseCase_Factory(resourceProvider, dataStoreProvider, dynamicLinksProvider, repositoryProvider);
  }

  /**
   * Argument positions must line up with the parameters of the use case constructor.
   */
  public static InviteFriendsUseCase newInstance(ResourceProvider resourceProvider,
      AppPreferencesDatastoreService dataStore, FirebaseDynamicLinks dynamicLinks,
      ProfileFirebaseRepository repository) {
    return new InviteFriendsUseCase(resourceProvider, dataStore, dynamicLinks, repository);
  }
}
