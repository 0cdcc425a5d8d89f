/*
 * Supplies the PostReferenceImageFirebaseRepository, which RepositoryModule builds from both a
 * FirebaseFirestore and a FirebaseStorage instance. The other repository factories here take only
 * Firestore. get() resolves Firestore, then Storage, and passes them to
 * providePostReferenceImageRepository, which delegates to RepositoryModule.INSTANCE and throws on
 * a null result.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.repository.firebase.PostReferenceImageFirebaseRepository;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePostReferenceImageRepositoryFactory implements Factory<PostReferenceImageFirebaseRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseStorage> storageProvider;

  public RepositoryModule_ProvidePostReferenceImageRepositoryFactory(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseStorage> storageProvider) {
    this.firestoreProvider = firestoreProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public PostReferenceImageFirebaseRepository get() {
    return providePostReferenceImageRepository(firestoreProvider.get(), storageProvider.get());
  }

  /**
   * Creates a new factory object on each call; the providers are stored, not resolved.
   */
  public static RepositoryModule_ProvidePostReferenceImageRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseStorage> storageProvider) {
    return new RepositoryModule_ProvidePostReferenceImageRepositoryFactory(firestoreProvider, storageProvider);
  }

  public static PostReferenceImageFirebaseRepository providePostReferenceImageRepository(
      FirebaseFirestore firestore, FirebaseStorage storage) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePostReferenceImageRepository(firestore, storage));
  }
}
