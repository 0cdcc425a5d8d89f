/*
 * Supplies UpscalePostImageUseCase objects from four providers: the post DAO, PostService,
 * PostMapper and PostFirebaseRepository. There is no datastore or Context dependency. The factory
 * captures the providers, get() resolves them in that order, and newInstance forwards the values
 * to the constructor.
 */
package com.valsavo.genzart.usecase.post;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.post.PostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpscalePostImageUseCase_Factory implements Factory<UpscalePostImageUseCase> {
  /**
   * Providers are final and set once, so each factory always draws from the same sources.
   */
  private final Provider<PostDao> postDaoProvider;

  private final Provider<PostService> postServiceProvider;

  private final Provider<PostMapper> postMapperProvider;

  private final Provider<PostFirebaseRepository> postFirebaseRepositoryProvider;

  public UpscalePostImageUseCase_Factory(Provider<PostDao> postDaoProvider,
      Provider<PostService> postServiceProvider, Provider<PostMapper> postMapperProvider,
      Provider<PostFirebaseRepository> postFirebaseRepositoryProvider) {
    this.postDaoProvider = postDaoProvider;
    this.postServiceProvider = postServiceProvider;
    this.postMapperProvider = postMapperProvider;
    this.postFirebaseRepositoryProvider = postFirebaseRepositoryProvider;
  }

  @Override
  public UpscalePostImageUseCase get() {
    // Resolves each of the four providers once and returns a new use case for each call.
    return newInstance(postDaoProvider.get(), postServiceProvider.get(), postMapperProvider.get(), postFirebaseRepositoryProvider.get());
  }

  public static UpscalePostImageUseCase_Factory create(Provider<PostDao> postDaoProvider,
      Provider<PostService> postServiceProvider, Provider<PostMapper> postMapperProvider,
      Provider<PostFirebaseRepository> postFirebaseRepositoryProvider) {
    // Only stores the providers for later use by get().
    return new UpscalePostImageUseCase_Factory(postDaoProvider, postServiceProvider, postMapperProvider, postFirebaseRepositoryProvider);
  }

  /**
   * Order is postDao, postService, postMapper, postFirebaseRepository. Unlike the other post
   * factories, the DAO comes before the repository, so changes must follow the constructor, not
   * the other files.
   */
  public static UpscalePostImageUseCase newInstance(PostDao postDao, PostService postService,
      PostMapper postMapper, PostFirebaseRepository postFirebaseRepository) {
    return new UpscalePostImageUseCase(postDao, postService, postMapper, postFirebaseRepository);
  }
}
