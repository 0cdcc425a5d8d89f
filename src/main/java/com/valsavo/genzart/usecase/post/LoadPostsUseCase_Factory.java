/*
 * Supplies LoadPostsUseCase objects. Unlike the like and show factories it takes no PostService.
 * It draws instead on a network PostApi and an ImageFilterDao, alongside the preferences
 * datastore, the mapper and the post DAO. get() resolves all five providers and newInstance passes
 * their values to the constructor in that order.
 */
package com.valsavo.genzart.usecase.post;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.network.api.PostApi;
import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadPostsUseCase_Factory implements Factory<LoadPostsUseCase> {
  /**
   * Set once by the constructor; read only in get().
   */
  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  private final Provider<PostMapper> mapperProvider;

  private final Provider<PostApi> apiProvider;

  private final Provider<PostDao> daoProvider;

  public LoadPostsUseCase_Factory(Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider, Provider<PostMapper> mapperProvider,
      Provider<PostApi> apiProvider, Provider<PostDao> daoProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.mapperProvider = mapperProvider;
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public LoadPostsUseCase get() {
    // Resolves the providers in field order, datastore first and DAO last, then builds a new
    // LoadPostsUseCase on every call.
    return newInstance(dataStoreProvider.get(), imageFilterDaoProvider.get(), mapperProvider.get(), apiProvider.get(), daoProvider.get());
  }

  public static LoadPostsUseCase_Factory create(
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider, Provider<PostMapper> mapperProvider,
      Provider<PostApi> apiProvider, Provider<PostDao> daoProvider) {
    // Stores the providers without calling them.
    return new LoadPostsUseCase_Factory(dataStoreProvider, imageFilterDaoProvider, mapperProvider, apiProvider, daoProvider);
  }

  /**
   * Parameter order is dataStore, imageFilterDao, mapper, api, dao, matching the LoadPostsUseCase
   * constructor. Because each type is distinct, a swapped argument is a compile error.
   */
  public static LoadPostsUseCase newInstance(AppPreferencesDatastoreService dataStore,
      ImageFilterDao imageFilterDao, PostMapper mapper, PostApi api, PostDao dao) {
    return new LoadPostsUseCase(dataStore, imageFilterDao, mapper, api, dao);
  }
}
