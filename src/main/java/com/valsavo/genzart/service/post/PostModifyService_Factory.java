/*
 * Supplies PostModifyService objects to Dagger by resolving a PostApi from the stored Provider on
 * each get() and handing it to newInstance, which calls the constructor, so every get() yields a
 * new service.
 */
package com.valsavo.genzart.service.post;

import com.valsavo.genzart.network.api.PostApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostModifyService_Factory implements Factory<PostModifyService> {
  private final Provider<PostApi> apiProvider;

  public PostModifyService_Factory(Provider<PostApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PostModifyService get() {
    return newInstance(apiProvider.get());
  }

  public static PostModifyService_Factory create(Provider<PostApi> apiProvider) {
    return new PostModifyService_Factory(apiProvider);
  }

  public static PostModifyService newInstance(PostApi api) {
    return new PostModifyService(api);
  }
}
