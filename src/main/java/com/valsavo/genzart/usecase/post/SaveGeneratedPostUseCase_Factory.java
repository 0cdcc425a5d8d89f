/*
 * Supplies SaveGeneratedPostUseCase objects from the post DAO, mapper, PostService, ImageFilterDao
 * and preferences datastore. It has no Firebase repository dependency. The factory stores
 * providers, get() resolves all five in order, and newInstance hands them to the constructor.
 */
package com.valsavo.genzart.usecase.post;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.post.PostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveGeneratedPostUseCase_Factory implements Factory<SaveGeneratedPostUseCase> {
  /**
   * Dependencies are kept as providers so that building the factory does not force any DAO or
   * service into existence.
   */
  private final Provider<PostDao> daoProvider;

  private final Provider<PostMapper> mapperProvider;

  private final Provider<PostService> postServiceProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  /**
   * Spelled datastoreProvider here, while other factories in this package use dataStoreProvider;
   * the wiring is positional, so the name has no effect on it.
   */
  private final Provider<AppPreferencesDatastoreService> datastoreProvider;

  public SaveGeneratedPostUseCase_Factory(Provider<PostDao> daoProvider,
      Provider<PostMapper> mapperProvider, Provider<PostService> postServiceProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
    this.postServiceProvider = postServiceProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public SaveGeneratedPostUseCase get() {
    // Resolves dao, mapper, postService, imageFilterDao and datastore, in that order, and returns
    // a new use case on every call.
    return newInstance(daoProvider.get(), mapperProvider.get(), postServiceProvider.get(), imageFilterDaoProvider.get(), datastoreProvider.get());
  }

  public static SaveGeneratedPostUseCase_Factory create(Provider<PostDao> daoProvider,
      Provider<PostMapper> mapperProvider, Provider<PostService> postServiceProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<AppPreferencesDatastoreService> datastoreProvider) {
    // Stores providers only; nothing is resolved.
    return new SaveGeneratedPostUseCase_Factory(daoProvider, mapperProvider, postServiceProvider, imageFilterDaoProvider, datastoreProvider);
  }

  /**
   * Each parameter type is distinct, so the compiler rejects any reordering that does not match
   * the constructor.
   */
  public static SaveGeneratedPostUseCase newInstance(PostDao dao, PostMapper mapper,
      PostService postService, ImageFilterDao imageFilterDao, AppPreferencesDatastoreService datastore) {
    return new SaveGeneratedPostUseCase(dao, mapper, postService, imageFilterDao, datastore);
  }
}
