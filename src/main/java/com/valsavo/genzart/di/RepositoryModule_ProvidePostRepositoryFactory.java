/*
 * Provides the PostFirebaseRepository from a FirebaseFirestore instance. get() resolves Firestore
 * and hands it to providePostRepository, which calls
 * RepositoryModule.INSTANCE.providePostRepository and turns a null result into an exception.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePostRepositoryFactory implements Factory<PostFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public RepositoryModule_ProvidePostRepositoryFactory(
      Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public PostFirebaseRepository get() {
    // The factory holds no repository of its own, so every get() call goes back to the module.
    return providePostRepository(firestoreProvider.get());
  }

  public static RepositoryModule_ProvidePostRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new RepositoryModule_ProvidePostRepositoryFactory(firestoreProvider);
  }

  public static PostFirebaseRepository providePostRepository(FirebaseFirestore firestore) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePostRepository(firestore));
  }
}
