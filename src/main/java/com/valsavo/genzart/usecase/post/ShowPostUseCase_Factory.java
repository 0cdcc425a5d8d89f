/*
 * Supplies ShowPostUseCase objects like ShowAvatarUseCase_Factory, with a PostFirebaseRepository
 * in place of the avatar repository. An Android Context is provided first, then the repository,
 * DAO, mapper and PostService. Providers are held until get(), which resolves them all and builds
 * the use case through newInstance.
 */
package com.valsavo.genzart.usecase.post;

import android.content.Context;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.post.PostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowPostUseCase_Factory implements Factory<ShowPostUseCase> {
  /**
   * Assigned once in the constructor and read only when get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PostFirebaseRepository> repositoryProvider;

  private final Provider<PostDao> daoProvider;

  private final Provider<PostMapper> mapperProvider;

  private final Provider<PostService> postServiceProvider;

  public ShowPostUseCase_Factory(Provider<Context> contextProvider,
      Provider<PostFirebaseRepository> repositoryProvider, Provider<PostDao> daoProvider,
      Provider<PostMapper> mapperProvider, Provider<PostService> postServiceProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
    this.postServiceProvider = postServiceProvider;
  }

  @Override
  public ShowPostUseCase get() {
    // Every call resolves all five providers and constructs a separate ShowPostUseCase.
    return newInstance(contextProvider.get(), repositoryProvider.get(), daoProvider.get(), mapperProvider.get(), postServiceProvider.get());
  }

  public static ShowPostUseCase_Factory create(Provider<Context> contextProvider,
      Provider<PostFirebaseRepository> repositoryProvider, Provider<PostDao> daoProvider,
      Provider<PostMapper> mapperProvider, Provider<PostService> postServiceProvider) {
    // No provider is invoked here; this only builds the factory.
    return new ShowPostUseCase_Factory(contextProvider, repositoryProvider, daoProvider, mapperProvider, postServiceProvider);
  }

  /**
   * Argument order mirrors get(): context, repository, dao, mapper, postService.
   */
  public static ShowPostUseCase newInstance(Context context,
      PostFirebaseRepository repository, PostDao dao, PostMapper mapper,
      PostService postService) {
    return new ShowPostUseCase(context, repository, dao, mapper, postService);
  }
}
