/*
 * Builds CreateScreenViewModel objects for Dagger from five dependencies: the window insets
 * service, the post session service, the image filter DAO, the Coil ImageLoader and the
 * find-filter use case. One provider is held per dependency; get resolves each and hands the
 * results to newInstance, which invokes the view model constructor. The static create mirrors the
 * constructor so wiring code can build the factory without calling the constructor directly.
 */
package com.valsavo.genzart.ui.screens.main.create;

import coil.ImageLoader;

import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.service.PostSessionService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.filter.FindImageFilterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateScreenViewModel_Factory implements Factory<CreateScreenViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<PostSessionService> postSessionServiceProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FindImageFilterUseCase> findFilterUseCaseProvider;

  public CreateScreenViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<FindImageFilterUseCase> findFilterUseCaseProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.postSessionServiceProvider = postSessionServiceProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.findFilterUseCaseProvider = findFilterUseCaseProvider;
  }

  @Override
  public CreateScreenViewModel get() {
    // Each call resolves all five providers in declaration order and constructs a new view model;
    // nothing is cached between calls.
    return newInstance(insetsServiceProvider.get(), postSessionServiceProvider.get(), imageFilterDaoProvider.get(), imageLoaderProvider.get(), findFilterUseCaseProvider.get());
  }

  public static CreateScreenViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<FindImageFilterUseCase> findFilterUseCaseProvider) {
    return new CreateScreenViewModel_Factory(insetsServiceProvider, postSessionServiceProvider, imageFilterDaoProvider, imageLoaderProvider, findFilterUseCaseProvider);
  }

  public static CreateScreenViewModel newInstance(WindowInsetsService insetsService,
      PostSessionService postSessionService, ImageFilterDao imageFilterDao,
      ImageLoader imageLoader, FindImageFilterUseCase findFilterUseCase) {
    // Keep the argument order aligned with the CreateScreenViewModel constructor; each position
    // has a distinct type, so a mismatch fails to compile rather than silently miswiring a
    // dependency.
    return new CreateScreenViewModel(insetsService, postSessionService, imageFilterDao, imageLoader, findFilterUseCase);
  }
}
