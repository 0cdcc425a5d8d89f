/*
 * Supplies an OtherProfileSessionService built from a FirebaseFirestore. get() pulls the Firestore
 * instance from its provider on each call and passes it to the static provideOtherProfileService,
 * which delegates to ServiceModule.INSTANCE and rejects a null return.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.service.profile.OtherProfileSessionService;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideOtherProfileServiceFactory implements Factory<OtherProfileSessionService> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public ServiceModule_ProvideOtherProfileServiceFactory(
      Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public OtherProfileSessionService get() {
    return provideOtherProfileService(firestoreProvider.get());
  }

  public static ServiceModule_ProvideOtherProfileServiceFactory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new ServiceModule_ProvideOtherProfileServiceFactory(firestoreProvider);
  }

  /**
   * Callable directly with an already resolved Firestore, skipping the provider; a null from the
   * module throws NullPointerException here instead of surfacing later at the injection site.
   */
  public static OtherProfileSessionService provideOtherProfileService(
      FirebaseFirestore firestore) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideOtherProfileService(firestore));
  }
}
