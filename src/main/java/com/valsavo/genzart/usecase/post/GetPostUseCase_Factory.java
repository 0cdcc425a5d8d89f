/*
 * Dagger factory for GetPostUseCase, wired from five collaborators: the Room PostDao, PostMapper,
 * the preferences datastore service, the Room ImageFilterDao and the post Firebase repository. The
 * constructor and create() keep the providers without calling them. get() resolves all five and
 * hands the results to newInstance, which calls the use case constructor.
 */
package com.valsavo.genzart.usecase.post;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository;
import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPostUseCase_Factory implements Factory<GetPostUseCase> {
  /**
   * Supplies the PostDao, which is the first constructor argument and is passed on as dao.
   */
  private final Provider<PostDao> daoProvider;

  private final Provider<PostMapper> postMapperProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  private final Provider<PostFirebaseRepository> postFirebaseRepositoryProvider;

  public GetPostUseCase_Factory(Provider<PostDao> daoProvider,
      Provider<PostMapper> postMapperProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<PostFirebaseRepository> postFirebaseRepositoryProvider) {
    this.daoProvider = daoProvider;
    this.postMapperProvider = postMapperProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.postFirebaseRepositoryProvider = postFirebaseRepositoryProvider;
  }

  @Override
  public GetPostUseCase get() {
    // All five providers are queried on every call, DAO first and Firebase repository last, and
    // this factory never caches the resulting use case.
    return newInstance(daoProvider.get(), postMapperProvider.get(), dataStoreProvider.get(), imageFilterDaoProvider.get(), postFirebaseRepositoryProvider.get());
  }

  public static GetPostUseCase_Factory create(Provider<PostDao> daoProvider,
      Provider<PostMapper> postMapperProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<PostFirebaseRepository> postFirebaseRepositoryProvider) {
    return new GetPostUseCase_Factory(daoProvider, postMapperProvider, dataStoreProvider, imageFilterDaoProvider, postFirebaseRepositoryProvider);
  }

  /**
   * This parameter order fixes the order used by get(), so reordering parameters means updating
   * get() and the use case constructor together.
   */
  public static GetPostUseCase newInstance(PostDao dao, PostMapper postMapper,
      AppPreferencesDatastoreService dataStore, ImageFilterDao imageFilterDao,
      PostFirebaseRepository postFirebaseRepository) {
    return new GetPostUseCase(dao, postMapper, dataStore, imageFilterDao, postFirebaseRepository);
  }
}
