/*
 * Supplies PostAvatarUseCase instances to Dagger, each wrapping an AvatarFirebaseRepository. get
 * resolves the stored provider and passes the repository to newInstance, which calls the
 * constructor.
 */
package com.valsavo.genzart.usecase.avatar;

import com.valsavo.genzart.repository.firebase.AvatarFirebaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostAvatarUseCase_Factory implements Factory<PostAvatarUseCase> {
  private final Provider<AvatarFirebaseRepository> avatarRepositoryProvider;

  public PostAvatarUseCase_Factory(
      Provider<AvatarFirebaseRepository> avatarRepositoryProvider) {
    this.avatarRepositoryProvider = avatarRepositoryProvider;
  }

  @Override
  public PostAvatarUseCase get() {
    // The provider is resolved on every call, and each call returns a new PostAvatarUseCase.
    return newInstance(avatarRepositoryProvider.get());
  }

  public static PostAvatarUseCase_Factory create(
      Provider<AvatarFirebaseRepository> avatarRepositoryProvider) {
    return new PostAvatarUseCase_Factory(avatarRepositoryProvider);
  }

  public static PostAvatarUseCase newInstance(AvatarFirebaseRepository avatarRepository) {
    return new PostAvatarUseCase(avatarRepository);
  }
}
