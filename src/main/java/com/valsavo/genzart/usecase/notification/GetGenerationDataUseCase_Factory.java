/*
 * Dagger factory that builds a GetGenerationDataUseCase from a PostReferenceImageService and a
 * ReferenceImageMapper. The constructor and create() only keep the two providers. get() asks each
 * provider for an instance and hands both, in constructor order, to newInstance, which calls the
 * use case constructor.
 */
package com.valsavo.genzart.usecase.notification;

import com.valsavo.genzart.mapper.ReferenceImageMapper;
import com.valsavo.genzart.service.post.PostReferenceImageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGenerationDataUseCase_Factory implements Factory<GetGenerationDataUseCase> {
  private final Provider<PostReferenceImageService> postReferenceImageServiceProvider;

  private final Provider<ReferenceImageMapper> referenceImageMapperProvider;

  public GetGenerationDataUseCase_Factory(
      Provider<PostReferenceImageService> postReferenceImageServiceProvider,
      Provider<ReferenceImageMapper> referenceImageMapperProvider) {
    this.postReferenceImageServiceProvider = postReferenceImageServiceProvider;
    this.referenceImageMapperProvider = referenceImageMapperProvider;
  }

  @Override
  public GetGenerationDataUseCase get() {
    // Arguments are evaluated left to right, so the service provider is queried before the mapper
    // provider, and a new use case is returned on every call.
    return newInstance(postReferenceImageServiceProvider.get(), referenceImageMapperProvider.get());
  }

  public static GetGenerationDataUseCase_Factory create(
      Provider<PostReferenceImageService> postReferenceImageServiceProvider,
      Provider<ReferenceImageMapper> referenceImageMapperProvider) {
    return new GetGenerationDataUseCase_Factory(postReferenceImageServiceProvider, referenceImageMapperProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the use case without
   * providers.
   */
  public static GetGenerationDataUseCase newInstance(
      PostReferenceImageService postReferenceImageService,
      ReferenceImageMapper referenceImageMapper) {
    return new GetGenerationDataUseCase(postReferenceImageService, referenceImageMapper);
  }
}
