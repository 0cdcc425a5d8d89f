/*
 * Supplies a FetchProductsUseCase. get() resolves a ProductFirebaseRepository, a PrintFullService
 * and a ProductMapper from the stored providers, then passes them through the static
 * provideFetchProductsUseCase to UseCaseModule.INSTANCE, whose result must be non-null. No result
 * is cached here, so each get() repeats the lookups and the module call.
 */
package com.valsavo.genzart.di;

import com.valsavo.genzart.mapper.product.ProductMapper;
import com.valsavo.genzart.repository.firebase.ProductFirebaseRepository;
import com.valsavo.genzart.service.PrintFullService;
import com.valsavo.genzart.usecase.shop.FetchProductsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideFetchProductsUseCaseFactory implements Factory<FetchProductsUseCase> {
  private final Provider<ProductFirebaseRepository> repositoryProvider;

  private final Provider<PrintFullService> serviceProvider;

  private final Provider<ProductMapper> mapperProvider;

  public UseCaseModule_ProvideFetchProductsUseCaseFactory(
      Provider<ProductFirebaseRepository> repositoryProvider,
      Provider<PrintFullService> serviceProvider, Provider<ProductMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FetchProductsUseCase get() {
    return provideFetchProductsUseCase(repositoryProvider.get(), serviceProvider.get(), mapperProvider.get());
  }

  // Equivalent to the constructor; each call builds a distinct factory around the same providers.
  public static UseCaseModule_ProvideFetchProductsUseCaseFactory create(
      Provider<ProductFirebaseRepository> repositoryProvider,
      Provider<PrintFullService> serviceProvider, Provider<ProductMapper> mapperProvider) {
    return new UseCaseModule_ProvideFetchProductsUseCaseFactory(repositoryProvider, serviceProvider, mapperProvider);
  }

  public static FetchProductsUseCase provideFetchProductsUseCase(
      ProductFirebaseRepository repository, PrintFullService service, ProductMapper mapper) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // letting it reach the use case's consumers.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideFetchProductsUseCase(repository, service, mapper));
  }
}
