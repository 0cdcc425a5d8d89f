/*
 * Supplies FetchProductsUseCase objects built from a ProductFirebaseRepository, a PrintFullService
 * and a ProductMapper. create() stores one Provider per dependency in a new factory, get()
 * resolves all three per call, and newInstance passes them on to the use case constructor in the
 * same order.
 */
package com.valsavo.genzart.usecase.shop;

import com.valsavo.genzart.mapper.product.ProductMapper;
import com.valsavo.genzart.repository.firebase.ProductFirebaseRepository;
import com.valsavo.genzart.service.PrintFullService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchProductsUseCase_Factory implements Factory<FetchProductsUseCase> {
  private final Provider<ProductFirebaseRepository> repositoryProvider;

  private final Provider<PrintFullService> printFullServiceProvider;

  private final Provider<ProductMapper> productMapperProvider;

  public FetchProductsUseCase_Factory(Provider<ProductFirebaseRepository> repositoryProvider,
      Provider<PrintFullService> printFullServiceProvider,
      Provider<ProductMapper> productMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.printFullServiceProvider = printFullServiceProvider;
    this.productMapperProvider = productMapperProvider;
  }

  @Override
  public FetchProductsUseCase get() {
    // Arguments are evaluated left to right, so the repository is resolved first and the mapper
    // last; every call returns a new use case, and a throwing Provider aborts construction.
    return newInstance(repositoryProvider.get(), printFullServiceProvider.get(), productMapperProvider.get());
  }

  public static FetchProductsUseCase_Factory create(
      Provider<ProductFirebaseRepository> repositoryProvider,
      Provider<PrintFullService> printFullServiceProvider,
      Provider<ProductMapper> productMapperProvider) {
    return new FetchProductsUseCase_Factory(repositoryProvider, printFullServiceProvider, productMapperProvider);
  }

  /**
   * Usable without the Providers when the three dependencies already exist; its parameter order
   * mirrors the constructor.
   */
  public static FetchProductsUseCase newInstance(ProductFirebaseRepository repository,
      PrintFullService printFullService, ProductMapper productMapper) {
    return new FetchProductsUseCase(repository, printFullService, productMapper);
  }
}
