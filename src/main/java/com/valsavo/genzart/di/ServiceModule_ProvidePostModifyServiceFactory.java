/*
 * Supplies a PostModifyService from a PostApi. The API is resolved through its provider at each
 * get() and passed to ServiceModule.INSTANCE via the static providePostModifyService.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.network.api.PostApi;
import com.valsavo.genzart.service.post.PostModifyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidePostModifyServiceFactory implements Factory<PostModifyService> {
  private final Provider<PostApi> apiProvider;

  public ServiceModule_ProvidePostModifyServiceFactory(Provider<PostApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PostModifyService get() {
    return providePostModifyService(apiProvider.get());
  }

  public static ServiceModule_ProvidePostModifyServiceFactory create(Provider<PostApi> apiProvider) {
    return new ServiceModule_ProvidePostModifyServiceFactory(apiProvider);
  }

  /**
   * A null return from the module method becomes an immediate NullPointerException, so callers
   * never receive null.
   */
  public static PostModifyService providePostModifyService(PostApi api) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePostModifyService(api));
  }
}
