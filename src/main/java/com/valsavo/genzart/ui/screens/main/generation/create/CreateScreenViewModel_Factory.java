/*
 * Builds CreateScreenViewModel instances for the Dagger/Hilt graph from ten dependency providers.
 * The constructor, or create, only stores the providers. get pulls one value from each provider in
 * a fixed order and hands them to newInstance, which calls the ViewModel constructor. newInstance
 * can also be called directly with ready-made dependencies, without any providers. Two parameters
 * share the PostReferenceImageService type, so their order is kept only by position and not
 * checked by the compiler.
 */
package com.valsavo.genzart.ui.screens.main.generation.create;

import coil.ImageLoader;

import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.post.PostReferenceImageService;
import com.valsavo.genzart.service.post.PostSessionService;
import com.valsavo.genzart.service.profile.ProfileLogService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.usecase.filter.FindImageFilterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateScreenViewModel_Factory implements Factory<CreateScreenViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<PostSessionService> postSessionServiceProvider;

  private final Provider<ProfileLogService> profileLogServiceProvider;

  private final Provider<PostReferenceImageService> postReferenceImageServiceProvider;

  /**
   * Second provider of the same PostReferenceImageService type as the field above. This one feeds
   * the seventh ViewModel argument, while the field above feeds the sixth.
   */
  private final Provider<PostReferenceImageService> referenceImageServiceProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FindImageFilterUseCase> findFilterUseCaseProvider;

  /**
   * Only stores the providers and resolves nothing here, so a provider that cannot supply its
   * value shows up only when get is called.
   */
  public CreateScreenViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<ProfileLogService> profileLogServiceProvider,
      Provider<PostReferenceImageService> postReferenceImageServiceProvider,
      Provider<PostReferenceImageService> referenceImageServiceProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<FindImageFilterUseCase> findFilterUseCaseProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.datastoreProvider = datastoreProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.postSessionServiceProvider = postSessionServiceProvider;
    this.profileLogServiceProvider = profileLogServiceProvider;
    this.postReferenceImageServiceProvider = postReferenceImageServiceProvider;
    this.referenceImageServiceProvider = referenceImageServiceProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.findFilterUseCaseProvider = findFilterUseCaseProvider;
  }

  @Override
  public CreateScreenViewModel get() {
    // Every call resolves all ten providers anew and builds a new ViewModel, and the factory keeps
    // no instance of its own. Whether the dependencies are fresh or shared depends on how each
    // provider is bound. The argument order must match newInstance's parameter list exactly.
    return newInstance(insetsServiceProvider.get(), datastoreProvider.get(), profileSessionServiceProvider.get(), postSessionServiceProvider.get(), profileLogServiceProvider.get(), postReferenceImageServiceProvider.get(), referenceImageServiceProvider.get(), imageFilterDaoProvider.get(), imageLoaderProvider.get(), findFilterUseCaseProvider.get());
  }

  /**
   * Static entry equivalent to the constructor, taking the same parameters in the same order, so
   * the graph can obtain a factory without naming the constructor.
   */
  public static CreateScreenViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<ProfileLogService> profileLogServiceProvider,
      Provider<PostReferenceImageService> postReferenceImageServiceProvider,
      Provider<PostReferenceImageService> referenceImageServiceProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<FindImageFilterUseCase> findFilterUseCaseProvider) {
    return new CreateScreenViewModel_Factory(insetsServiceProvider, datastoreProvider, profileSessionServiceProvider, postSessionServiceProvider, profileLogServiceProvider, postReferenceImageServiceProvider, referenceImageServiceProvider, imageFilterDaoProvider, imageLoaderProvider, findFilterUseCaseProvider);
  }

  /**
   * Plain pass-through to the CreateScreenViewModel constructor. Being static, it lets callers
   * build the ViewModel from objects they have already resolved, without wrapping them in Provider
   * instances.
   */
  public static CreateScreenViewModel newInstance(WindowInsetsService insetsService,
      AppPreferencesDatastoreService datastore, ProfileSessionService profileSessionService,
      PostSessionService postSessionService, ProfileLogService profileLogService,
      PostReferenceImageService postReferenceImageService,
      PostReferenceImageService referenceImageService, ImageFilterDao imageFilterDao,
      ImageLoader imageLoader, FindImageFilterUseCase findFilterUseCase) {
    // Arguments are forwarded in the order they arrive. Swapping postReferenceImageService and
    // referenceImageService here would still compile, because both have the same type.
    return new CreateScreenViewModel(insetsService, datastore, profileSessionService, postSessionService, profileLogService, postReferenceImageService, referenceImageService, imageFilterDao, imageLoader, findFilterUseCase);
  }
}
