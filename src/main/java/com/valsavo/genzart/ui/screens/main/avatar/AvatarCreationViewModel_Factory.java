package com.valsavo.genzart.ui.screens.main.avatar;

import coil.ImageLoader;

import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.service.profile.ProfileSessionService;
import com.valsavo.genzart.usecase.post.reference.avatar.SaveAvatarReferenceImageUseCase;
import com.valsavo.genzart.util.logging.EventLoggingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AvatarCreationViewModel that stores seven providers: a coil ImageLoader,
 * window insets, the image filter DAO, the profile session, app preferences, event logging and the
 * use case that saves avatar reference images. Creating the factory resolves nothing. Each get()
 * call pulls one value from every provider and passes them in constructor order to newInstance,
 * producing a new view model.
 */
public final class AvatarCreationViewModel_Factory implements Factory<AvatarCreationViewModel> {
  /**
   * Image loader from the coil library, handed to the view model unchanged.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<WindowInsetsService> insetsServiceProvider;

  /**
   * Room DAO for image filters, handed to the view model unchanged.
   */
  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  private final Provider<ProfileSessionService> profileSessionServiceProvider;

  /**
   * Named datastoreProvider, yet it yields an AppPreferencesDatastoreService, which the view model
   * receives as datastore.
   */
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  private final Provider<EventLoggingHelper> eventLoggingHelperProvider;

  private final Provider<SaveAvatarReferenceImageUseCase> saveAvatarReferenceImageUseCaseProvider;

  public AvatarCreationViewModel_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<SaveAvatarReferenceImageUseCase> saveAvatarReferenceImageUseCaseProvider) {
    // Only references are stored here; provider failures show up when get() calls them.
    this.imageLoaderProvider = imageLoaderProvider;
    this.insetsServiceProvider = insetsServiceProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.profileSessionServiceProvider = profileSessionServiceProvider;
    this.datastoreProvider = datastoreProvider;
    this.eventLoggingHelperProvider = eventLoggingHelperProvider;
    this.saveAvatarReferenceImageUseCaseProvider = saveAvatarReferenceImageUseCaseProvider;
  }

  @Override
  public AvatarCreationViewModel get() {
    // Arguments are positional: loader, insets, filter DAO, session, datastore, logging helper,
    // save use case. Reordering two providers of the same type would not be caught by the
    // compiler.
    return newInstance(imageLoaderProvider.get(), insetsServiceProvider.get(), imageFilterDaoProvider.get(), profileSessionServiceProvider.get(), datastoreProvider.get(), eventLoggingHelperProvider.get(), saveAvatarReferenceImageUseCaseProvider.get());
  }

  /**
   * Static form of the constructor with the same seven providers in the same order.
   */
  public static AvatarCreationViewModel_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<ProfileSessionService> profileSessionServiceProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider,
      Provider<EventLoggingHelper> eventLoggingHelperProvider,
      Provider<SaveAvatarReferenceImageUseCase> saveAvatarReferenceImageUseCaseProvider) {
    return new AvatarCreationViewModel_Factory(imageLoaderProvider, insetsServiceProvider, imageFilterDaoProvider, profileSessionServiceProvider, datastoreProvider, eventLoggingHelperProvider, saveAvatarReferenceImageUseCaseProvider);
  }

  /**
   * Defines the argument order that get() and direct callers must follow, matching the
   * AvatarCreationViewModel constructor.
   */
  public static AvatarCreationViewModel newInstance(ImageLoader imageLoader,
      WindowInsetsService insetsService, ImageFilterDao imageFilterDao,
      ProfileSessionService profileSessionService, AppPreferencesDatastoreService datastore,
      EventLoggingHelper eventLoggingHelper,
      SaveAvatarReferenceImageUseCase saveAvatarReferenceImageUseCase) {
    return new AvatarCreationViewModel(imageLoader, insetsService, imageFilterDao, profileSessionService, datastore, eventLoggingHelper, saveAvatarReferenceImageUseCase);
  }
}
