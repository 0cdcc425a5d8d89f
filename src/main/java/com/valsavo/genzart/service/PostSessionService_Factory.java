/*
 * Produces PostSessionService instances for Dagger by combining a PostFirebaseRepository, a
 * PostDao and a PostMapper. get resolves the three stored providers and forwards them to
 * newInstance, which calls the service constructor; create is the static entry point that wraps
 * the providers into a factory.
 */
package com.valsavo.genzart.service;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.repository.room.dao.PostDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSessionService_Factory implements Factory<PostSessionService> {
  private final Provider<PostFirebaseRepository> repositoryProvider;

  private final Provider<PostDao> daoProvider;

  private final Provider<PostMapper> mapperProvider;

  public PostSessionService_Factory(Provider<PostFirebaseRepository> repositoryProvider,
      Provider<PostDao> daoProvider, Provider<PostMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PostSessionService get() {
    // Argument order here must match newInstance and the PostSessionService constructor:
    // repository, then DAO, then mapper.
    return newInstance(repositoryProvider.get(), daoProvider.get(), mapperProvider.get());
  }

  public static PostSessionService_Factory create(
      Provider<PostFirebaseRepository> repositoryProvider, Provider<PostDao> daoProvider,
      Provider<PostMapper> mapperProvider) {
    return new PostSessionService_Factory(repositoryProvider, daoProvider, mapperProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand.
   */
  public static PostSessionService newInstance(PostFirebaseRepository repository, PostDao dao,
      PostMapper mapper) {
    return new PostSessionService(repository, dao, mapper);
  }
}
