/*
 * Builds CreateScreenViewModel from eleven providers covering window insets, app preferences
 * storage, profile and post sessions, profile logging, reference images, event logging, the image
 * filter DAO, a Coil ImageLoader and the filter lookup use case. The constructor only stores the
 * providers. get resolves every one of them on each call and passes the results to newInstance,
 * which calls the view model constructor. create mirrors the constructor as a static entry point.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create;

import coil.ImageLoader;

import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.post.PostReferenceImageService;
import com.valsavo.genzart.service.post.PostSessionService;
import com.valsavo.genzart.service.profile.ProfileLogService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.usecase.filter.FindImageFilterUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateScreenViewModel_Factory implements Factory<CreateScreenViewModel> {
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  private final Provider<PostSessionService> postSessionServiceProvider;

  private final Provider<ProfileLogService> profileLogServiceProvider;

  /**
   * This field and the next have the same type and no qualifier, so Dagger fills both from the
   * same PostReferenceImageService binding.
   */
  private final Provider<PostReferenceImageService> postReferenceImageServiceProvider;

  /**
   * Whether this yields the same instance as the previous provider depends on that binding's
   * scope. An unscoped binding gives two separate objects, and a scoped one gives a single shared
   * object.
   */
  private final Provider<PostReferenceImageService> referenceImageServiceProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  /**
   * Coil's ImageLoader is resolved like the others on every get call, and whether it is shared is
   * decided by its own binding's scope.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * This is the last constructor parameter. Adding a dependency means adding a field, a
   * constructor parameter and matching arguments in get, create and newInstance.
   */
  private final Provider<FindImageFilterUseCase> findFilterUseCaseProvider;

  public CreateScreenViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<ProfileLogService> profileLogServiceProvider,
      Provider<PostReferenceImageService> postReferenceImageServiceProvider,
      Provider<PostReferenceImageService> referenceImageServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<FindImageFilterUseCase> findFilterUseCaseProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.datastoreProvider = datastoreProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.postSessionServiceProvider = postSessionServiceProvider;
    this.profileLogServiceProvider = profileLogServiceProvider;
    this.postReferenceImageServiceProvider = postReferenceImageServiceProvider;
    this.referenceImageServiceProvider = referenceImageServiceProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.findFilterUseCaseProvider = findFilterUseCaseProvider;
  }

  @Override
  public CreateScreenViewModel get() {
    // Arguments are evaluated left to right, so dependencies are resolved in this order. Keeping
    // the order aligned with newInstance matters most for the two PostReferenceImageService
    // values, because swapping them still compiles.
    return newInstance(insetsServiceProvider.get(), datastoreProvider.get(), profileSessionServiceProvider.get(), postSessionServiceProvider.get(), profileLogServiceProvider.get(), postReferenceImageServiceProvider.get(), referenceImageServiceProvider.get(), eventLoggingHelperProvider.get(), imageFilterDaoProvider.get(), imageLoaderProvider.get(), findFilterUseCaseProvider.get());
  }

  public static CreateScreenViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<PostSessionService> postSessionServiceProvider,
      Provider<ProfileLogService> profileLogServiceProvider,
      Provider<PostReferenceImageService> postReferenceImageServiceProvider,
      Provider<PostReferenceImageService> referenceImageServiceProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<FindImageFilterUseCase> findFilterUseCaseProvider) {
    // Parameter order mirrors the constructor. The two PostReferenceImageService providers are
    // told apart only by their position.
    return new CreateScreenViewModel_Factory(insetsServiceProvider, datastoreProvider, profileSessionServiceProvider, postSessionServiceProvider, profileLogServiceProvider, postReferenceImageServiceProvider, referenceImageServiceProvider, eventLoggingHelperProvider, imageFilterDaoProvider, imageLoaderProvider, findFilterUseCaseProvider);
  }

  /**
   * Takes already resolved dependencies and forwards them by position to the CreateScreenViewModel
   * constructor, so its parameter list must change together with that constructor's.
   */
  public static CreateScreenViewModel newInstance(WindowInsetsService insetsService,
      AppPreferencesDatastoreService datastore, ProfileSessionService profileSessionService,
      PostSessionService postSessionService, ProfileLogService profileLogService,
      PostReferenceImageService postReferenceImageService,
      PostReferenceImageService referenceImageService, EventLoggingHelper eventLoggingHelper,
      ImageFilterDao imageFilterDao, ImageLoader imageLoader,
      FindImageFilterUseCase findFilterUseCase) {
    return new CreateScreenViewModel(insetsService, datastore, profileSessionService, postSessionService, profileLogService, postReferenceImageService, referenceImageService, eventLoggingHelper, imageFilterDao, imageLoader, findFilterUseCase);
  }
}
