/*
 * Produces GetAvatarUseCase instances for Dagger from five dependencies: a PostDao, a PostMapper,
 * an AppPreferencesDatastoreService, an ImageFilterDao and an AvatarFirebaseRepository. The
 * factory stores one provider for each. get resolves all five and passes them to newInstance,
 * which calls the constructor with them in the same order. create builds the factory from
 * providers, and newInstance builds the use case straight from ready objects.
 */
package com.valsavo.genzart.usecase.avatar;

import com.valsavo.genzart.mapper.PostMapper;
import com.valsavo.genzart.repository.firebase.AvatarFirebaseRepository;
import com.valsavo.genzart.repository.room.dao.ImageFilterDao;
import com.valsavo.genzart.repository.room.dao.PostDao;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAvatarUseCase_Factory implements Factory<GetAvatarUseCase> {
  private final Provider<PostDao> daoProvider;

  private final Provider<PostMapper> postMapperProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<ImageFilterDao> imageFilterDaoProvider;

  /**
   * Supplies the AvatarFirebaseRepository, which is passed as the fifth and last constructor
   * argument.
   */
  private final Provider<AvatarFirebaseRepository> postFirebaseRepositoryProvider;

  public GetAvatarUseCase_Factory(Provider<PostDao> daoProvider,
      Provider<PostMapper> postMapperProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<AvatarFirebaseRepository> postFirebaseRepositoryProvider) {
    this.daoProvider = daoProvider;
    this.postMapperProvider = postMapperProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.imageFilterDaoProvider = imageFilterDaoProvider;
    this.postFirebaseRepositoryProvider = postFirebaseRepositoryProvider;
  }

  @Override
  public GetAvatarUseCase get() {
    // Java evaluates the arguments left to right, so the providers run in constructor order: dao,
    // postMapper, dataStore, imageFilterDao, then postFirebaseRepository. If any provider throws,
    // construction stops and no use case is returned.
    return newInstance(daoProvider.get(), postMapperProvider.get(), dataStoreProvider.get(), imageFilterDaoProvider.get(), postFirebaseRepositoryProvider.get());
  }

  public static GetAvatarUseCase_Factory create(Provider<PostDao> daoProvider,
      Provider<PostMapper> postMapperProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ImageFilterDao> imageFilterDaoProvider,
      Provider<AvatarFirebaseRepository> postFirebaseRepositoryProvider) {
    return new GetAvatarUseCase_Factory(daoProvider, postMapperProvider, dataStoreProvider, imageFilterDaoProvider, postFirebaseRepositoryProvider);
  }

  /**
   * Adding a dependency to GetAvatarUseCase means adding a parameter here, in create, in the
   * constructor above and in get, all in the same position.
   */
  public static GetAvatarUseCase newInstance(PostDao dao, PostMapper postMapper,
      AppPreferencesDatastoreService dataStore, ImageFilterDao imageFilterDao,
      AvatarFirebaseRepository postFirebaseRepository) {
    return new GetAvatarUseCase(dao, postMapper, dataStore, imageFilterDao, postFirebaseRepository);
  }
}
