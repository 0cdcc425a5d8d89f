/*
 * Supplies a ProfileSessionService from a FirebaseFirestore and a ProfileLogService. get()
 * resolves both providers, Firestore first, and passes them to the static provideProfileService.
 * That method delegates to ServiceModule.INSTANCE and throws on a null result.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.service.profile.ProfileLogService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideProfileServiceFactory implements Factory<ProfileSessionService> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  /**
   * Held as a Provider, so the log service is requested only when get() runs, not when this
   * factory is constructed.
   */
  private final Provider<ProfileLogService> logServiceProvider;

  public ServiceModule_ProvideProfileServiceFactory(
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<ProfileLogService> logServiceProvider) {
    this.firestoreProvider = firestoreProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public ProfileSessionService get() {
    return provideProfileService(firestoreProvider.get(), logServiceProvider.get());
  }

  public static ServiceModule_ProvideProfileServiceFactory create(
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<ProfileLogService> logServiceProvider) {
    return new ServiceModule_ProvideProfileServiceFactory(firestoreProvider, logServiceProvider);
  }

  /**
   * Can be called directly with both values; the module's result is checked for null before it is
   * returned.
   */
  public static ProfileSessionService provideProfileService(FirebaseFirestore firestore,
      ProfileLogService logService) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideProfileService(firestore, logService));
  }
}
