/*
 * Dagger factory for GenerateStoryByVoiceUseCase, which takes PostService, StorySessionService,
 * the post Firebase repository and the preferences datastore service. The StorySessionService
 * provider is stored as postSessionServiceProvider. Construction only stores the four providers.
 * get() resolves all of them and forwards them through newInstance, so every call yields a new use
 * case that shares whatever instances those providers hand out.
 */
package com.valsavo.genzart.usecase.post;

import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostService;
import com.valsavo.genzart.service.post.StorySessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateStoryByVoiceUseCase_Factory implements Factory<GenerateStoryByVoiceUseCase> {
  private final Provider<PostService> postServiceProvider;

  /**
   * Supplies the StorySessionService passed second to the use case constructor.
   */
  private final Provider<StorySessionService> postSessionServiceProvider;

  private final Provider<PostFirebaseRepository> postFirebaseRepositoryProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreServiceProvider;

  public GenerateStoryByVoiceUseCase_Factory(Provider<PostService> postServiceProvider,
      Provider<StorySessionService> postSessionServiceProvider,
      Provider<PostFirebaseRepository> postFirebaseRepositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    this.postServiceProvider = postServiceProvider;
    this.postSessionServiceProvider = postSessionServiceProvider;
    this.postFirebaseRepositoryProvider = postFirebaseRepositoryProvider;
    this.datastoreServiceProvider = datastoreServiceProvider;
  }

  @Override
  public GenerateStoryByVoiceUseCase get() {
    // Each of the four providers is asked exactly once per call, in constructor parameter order.
    return newInstance(postServiceProvider.get(), postSessionServiceProvider.get(), postFirebaseRepositoryProvider.get(), datastoreServiceProvider.get());
  }

  public static GenerateStoryByVoiceUseCase_Factory create(
      Provider<PostService> postServiceProvider,
      Provider<StorySessionService> postSessionServiceProvider,
      Provider<PostFirebaseRepository> postFirebaseRepositoryProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    return new GenerateStoryByVoiceUseCase_Factory(postServiceProvider, postSessionServiceProvider, postFirebaseRepositoryProvider, datastoreServiceProvider);
  }

  /**
   * Builds the use case from ready instances with no provider lookups; arguments are forwarded
   * unchanged.
   */
  public static GenerateStoryByVoiceUseCase newInstance(PostService postService,
      StorySessionService postSessionService, PostFirebaseRepository postFirebaseRepository,
      AppPreferencesDatastoreService datastoreService) {
    return new GenerateStoryByVoiceUseCase(postService, postSessionService, postFirebaseRepository, datastoreService);
  }
}
