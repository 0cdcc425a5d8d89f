/*
 * Builds followers PagerFactory objects for Dagger, resolving a FollowersFirebaseRepository from
 * its provider on each get call and constructing a new PagerFactory around it.
 */
package com.valsavo.genzart.repository.paging.followers;

import com.valsavo.genzart.repository.firebase.FollowersFirebaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagerFactory_Factory implements Factory<PagerFactory> {
  private final Provider<FollowersFirebaseRepository> repositoryProvider;

  public PagerFactory_Factory(Provider<FollowersFirebaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PagerFactory get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Stores the provider without calling it; the repository is resolved only when get runs.
   */
  public static PagerFactory_Factory create(
      Provider<FollowersFirebaseRepository> repositoryProvider) {
    return new PagerFactory_Factory(repositoryProvider);
  }

  public static PagerFactory newInstance(FollowersFirebaseRepository repository) {
    return new PagerFactory(repository);
  }
}
