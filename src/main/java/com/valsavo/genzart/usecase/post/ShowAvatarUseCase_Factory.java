/*
 * Supplies ShowAvatarUseCase objects. This factory and ShowPostUseCase_Factory are the only ones
 * here that also inject an Android Context, passed first. The remaining providers yield the avatar
 * repository, post DAO, mapper and PostService. get() resolves all five and newInstance calls the
 * constructor with them in that order.
 */
package com.valsavo.genzart.usecase.post;

import android.content.Context;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.firebase.AvatarFirebaseRepository;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.post.PostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowAvatarUseCase_Factory implements Factory<ShowAvatarUseCase> {
  /**
   * The Context comes from whatever binding the object graph provides for Context. This factory
   * does not choose which one.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AvatarFirebaseRepository> repositoryProvider;

  private final Provider<PostDao> daoProvider;

  private final Provider<PostMapper> mapperProvider;

  private final Provider<PostService> postServiceProvider;

  public ShowAvatarUseCase_Factory(Provider<Context> contextProvider,
      Provider<AvatarFirebaseRepository> repositoryProvider, Provider<PostDao> daoProvider,
      Provider<PostMapper> mapperProvider, Provider<PostService> postServiceProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
    this.postServiceProvider = postServiceProvider;
  }

  @Override
  public ShowAvatarUseCase get() {
    // Calls each provider once and builds a new ShowAvatarUseCase, so the Context and the other
    // dependencies are fetched at request time.
    return newInstance(contextProvider.get(), repositoryProvider.get(), daoProvider.get(), mapperProvider.get(), postServiceProvider.get());
  }

  public static ShowAvatarUseCase_Factory create(Provider<Context> contextProvider,
      Provider<AvatarFirebaseRepository> repositoryProvider, Provider<PostDao> daoProvider,
      Provider<PostMapper> mapperProvider, Provider<PostService> postServiceProvider) {
    // Wraps the providers without calling any of them.
    return new ShowAvatarUseCase_Factory(contextProvider, repositoryProvider, daoProvider, mapperProvider, postServiceProvider);
  }

  /**
   * Context must come first, followed by repository, dao, mapper and postService, matching the
   * constructor.
   */
  public static ShowAvatarUseCase newInstance(Context context,
      AvatarFirebaseRepository repository, PostDao dao, PostMapper mapper,
      PostService postService) {
    return new ShowAvatarUseCase(context, repository, dao, mapper, postService);
  }
}
