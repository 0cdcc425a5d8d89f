/*
 * Supplies the ProfileLogFirebaseRepository from a FirebaseFirestore instance, by the same path as
 * the other Firestore-only repository factories. get() resolves the provider, then
 * provideProfileLogRepository calls RepositoryModule.INSTANCE and rejects null.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.repository.firebase.profile.ProfileLogFirebaseRepository;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideProfileLogRepositoryFactory implements Factory<ProfileLogFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  /**
   * Only stores the provider; Firestore is not requested until get() runs, so constructing this
   * factory creates no Firestore instance.
   */
  public RepositoryModule_ProvideProfileLogRepositoryFactory(
      Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public ProfileLogFirebaseRepository get() {
    return provideProfileLogRepository(firestoreProvider.get());
  }

  public static RepositoryModule_ProvideProfileLogRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new RepositoryModule_ProvideProfileLogRepositoryFactory(firestoreProvider);
  }

  public static ProfileLogFirebaseRepository provideProfileLogRepository(
      FirebaseFirestore firestore) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideProfileLogRepository(firestore));
  }
}
