/*
 * Supplies the ProductFirebaseRepository for injection, built from a FirebaseFirestore instance
 * only. get() resolves Firestore from its provider on each call and passes it to
 * provideProductRepository. That method delegates to RepositoryModule.INSTANCE and throws if the
 * module returns null.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.repository.firebase.ProductFirebaseRepository;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideProductRepositoryFactory implements Factory<ProductFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public RepositoryModule_ProvideProductRepositoryFactory(
      Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public ProductFirebaseRepository get() {
    return provideProductRepository(firestoreProvider.get());
  }

  public static RepositoryModule_ProvideProductRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new RepositoryModule_ProvideProductRepositoryFactory(firestoreProvider);
  }

  /**
   * Static, so code that holds a FirebaseFirestore can get the repository directly, with the same
   * null check and no provider.
   */
  public static ProductFirebaseRepository provideProductRepository(FirebaseFirestore firestore) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideProductRepository(firestore));
  }
}
