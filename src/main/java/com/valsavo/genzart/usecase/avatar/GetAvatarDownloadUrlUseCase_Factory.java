/*
 * Builds GetAvatarDownloadUrlUseCase instances for Dagger from a PostApi and an
 * AppPreferencesDatastoreService. The two providers are stored when the factory is created. get
 * resolves them and passes both to newInstance, which calls the constructor.
 */
package com.valsavo.genzart.usecase.avatar;

import com.valsavo.genzart.network.api.PostApi;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAvatarDownloadUrlUseCase_Factory implements Factory<GetAvatarDownloadUrlUseCase> {
  private final Provider<PostApi> postApiProvider;

  private final Provider<AppPreferencesDatastoreService> datastoreServiceProvider;

  public GetAvatarDownloadUrlUseCase_Factory(Provider<PostApi> postApiProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    this.postApiProvider = postApiProvider;
    this.datastoreServiceProvider = datastoreServiceProvider;
  }

  @Override
  public GetAvatarDownloadUrlUseCase get() {
    // The PostApi argument comes first and the datastore second, matching the order of newInstance
    // and the constructor.
    return newInstance(postApiProvider.get(), datastoreServiceProvider.get());
  }

  /**
   * Static entry point for building this factory. It only stores the providers and resolves
   * neither of them.
   */
  public static GetAvatarDownloadUrlUseCase_Factory create(Provider<PostApi> postApiProvider,
      Provider<AppPreferencesDatastoreService> datastoreServiceProvider) {
    return new GetAvatarDownloadUrlUseCase_Factory(postApiProvider, datastoreServiceProvider);
  }

  public static GetAvatarDownloadUrlUseCase newInstance(PostApi postApi,
      AppPreferencesDatastoreService datastoreService) {
    return new GetAvatarDownloadUrlUseCase(postApi, datastoreService);
  }
}
