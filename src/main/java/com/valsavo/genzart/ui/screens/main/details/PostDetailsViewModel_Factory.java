/*
 * Builds PostDetailsViewModel objects from seven dependency providers held by the factory. A
 * caller either uses create(...) to get a factory that resolves every provider on each get(), or
 * calls newInstance(...) directly with dependencies it already has. The constructor only stores
 * the providers, so no dependency is resolved until get() runs.
 */
package com.valsavo.genzart.ui.screens.main.details;

import com.valsavo.genzart.service.WindowInsetsService;
import com.valsavo.genzart.usecase.image.DownloadPostImageUseCase;
import com.valsavo.genzart.usecase.post.GetPostUseCase;
import com.valsavo.genzart.usecase.post.LikePostUseCase;
import com.valsavo.genzart.usecase.post.RemovePostUseCase;
import com.valsavo.genzart.usecase.post.ShowPostUseCase;
import com.valsavo.genzart.usecase.send.ShareDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PostDetailsViewModel_Factory implements Factory<PostDetailsViewModel> {
  // Providers are stored, not invoked; each is queried once per get() call.
  private final Provider<WindowInsetsService> insetsServiceProvider;

  private final Provider<GetPostUseCase> getPostUseCaseProvider;

  private final Provider<ShowPostUseCase> showPostUseCaseProvider;

  private final Provider<RemovePostUseCase> removePostUseCaseProvider;

  private final Provider<LikePostUseCase> likePostUseCaseProvider;

  private final Provider<ShareDataUseCase> shareDataUseCaseProvider;

  private final Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider;

  // Each parameter has a distinct Provider type, so passing two in the wrong order fails to
  // compile rather than wiring the wrong dependency.
  public PostDetailsViewModel_Factory(Provider<WindowInsetsService> insetsServiceProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider,
      Provider<ShowPostUseCase> showPostUseCaseProvider,
      Provider<RemovePostUseCase> removePostUseCaseProvider,
      Provider<LikePostUseCase> likePostUseCaseProvider,
      Provider<ShareDataUseCase> shareDataUseCaseProvider,
      Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider) {
    this.insetsServiceProvider = insetsServiceProvider;
    this.getPostUseCaseProvider = getPostUseCaseProvider;
    this.showPostUseCaseProvider = showPostUseCaseProvider;
    this.removePostUseCaseProvider = removePostUseCaseProvider;
    this.likePostUseCaseProvider = likePostUseCaseProvider;
    this.shareDataUseCaseProvider = shareDataUseCaseProvider;
    this.downloadPostImageUseCaseProvider = downloadPostImageUseCaseProvider;
  }

  @Override
  public PostDetailsViewModel get() {
    return newInstance(insetsServiceProvider.get(), getPostUseCaseProvider.get(), showPostUseCaseProvider.get(), removePostUseCaseProvider.get(), likePostUseCaseProvider.get(), shareDataUseCaseProvider.get(), downloadPostImageUseCaseProvider.get());
  }

  // Returns a new factory on every call; nothing is cached here.
  public static PostDetailsViewModel_Factory create(
      Provider<WindowInsetsService> insetsServiceProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider,
      Provider<ShowPostUseCase> showPostUseCaseProvider,
      Provider<RemovePostUseCase> removePostUseCaseProvider,
      Provider<LikePostUseCase> likePostUseCaseProvider,
      Provider<ShareDataUseCase> shareDataUseCaseProvider,
      Provider<DownloadPostImageUseCase> downloadPostImageUseCaseProvider) {
    return new PostDetailsViewModel_Factory(insetsServiceProvider, getPostUseCaseProvider, showPostUseCaseProvider, removePostUseCaseProvider, likePostUseCaseProvider, shareDataUseCaseProvider, downloadPostImageUseCaseProvider);
  }

  // Calls the constructor directly without touching any provider, so callers can build the view
  // model from dependencies they constructed themselves.
  public static PostDetailsViewModel newInstance(WindowInsetsService insetsService,
      GetPostUseCase getPostUseCase, ShowPostUseCase showPostUseCase,
      RemovePostUseCase removePostUseCase, LikePostUseCase likePostUseCase,
      ShareDataUseCase shareDataUseCase, DownloadPostImageUseCase downloadPostImageUseCase) {
    return new PostDetailsViewModel(insetsService, getPostUseCase, showPostUseCase, removePostUseCase, likePostUseCase, shareDataUseCase, downloadPostImageUseCase);
  }
}
