/*
 * Provides the ProfileCoinsFirebaseRepository, which RepositoryModule builds from a
 * FirebaseFirestore instance. Each get() resolves Firestore anew and calls
 * provideProfileCoinsRepository, which delegates to RepositoryModule.INSTANCE.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.repository.firebase.profile.ProfileCoinsFirebaseRepository;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideProfileCoinsRepositoryFactory implements Factory<ProfileCoinsFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public RepositoryModule_ProvideProfileCoinsRepositoryFactory(
      Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public ProfileCoinsFirebaseRepository get() {
    return provideProfileCoinsRepository(firestoreProvider.get());
  }

  public static RepositoryModule_ProvideProfileCoinsRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new RepositoryModule_ProvideProfileCoinsRepositoryFactory(firestoreProvider);
  }

  public static ProfileCoinsFirebaseRepository provideProfileCoinsRepository(
      FirebaseFirestore firestore) {
    // checkNotNullFromProvides returns the repository unchanged or throws a NullPointerException,
    // so a null from the module surfaces here rather than where the repository is used.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideProfileCoinsRepository(firestore));
  }
}
