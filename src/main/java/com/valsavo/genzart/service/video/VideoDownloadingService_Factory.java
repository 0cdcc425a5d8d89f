/*
 * Dagger factory for VideoDownloadingService, taking a DownloadVideoUseCase provider and a
 * ResourceProvider provider. get() resolves both and passes them to newInstance, so every call
 * produces a new service instance.
 */
package com.valsavo.genzart.service.video;

import com.valsavo.genzart.service.ResourceProvider;
import com.valsavo.genzart.usecase.video.DownloadVideoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDownloadingService_Factory implements Factory<VideoDownloadingService> {
  private final Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider;

  /**
   * Despite its name, this field is a Provider that wraps a ResourceProvider, so it is unwrapped
   * with get() like the others.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public VideoDownloadingService_Factory(Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.downloadVideoUseCaseProvider = downloadVideoUseCaseProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public VideoDownloadingService get() {
    // Order is use case first, then resource provider, matching the constructor.
    return newInstance(downloadVideoUseCaseProvider.get(), resourceProvider.get());
  }

  public static VideoDownloadingService_Factory create(
      Provider<DownloadVideoUseCase> downloadVideoUseCaseProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new VideoDownloadingService_Factory(downloadVideoUseCaseProvider, resourceProvider);
  }

  /**
   * Construction point shared with get(); callers with ready instances can skip the providers.
   */
  public static VideoDownloadingService newInstance(DownloadVideoUseCase downloadVideoUseCase,
      ResourceProvider resourceProvider) {
    return new VideoDownloadingService(downloadVideoUseCase, resourceProvider);
  }
}
