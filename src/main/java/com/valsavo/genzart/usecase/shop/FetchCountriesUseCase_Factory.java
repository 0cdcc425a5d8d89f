/*
 * Supplies FetchCountriesUseCase objects that need a PrintFullService and a ProductCountryMapper.
 * create() wraps the two Providers in a factory, get() resolves both and passes them through
 * newInstance to the constructor, which can also be called directly with existing objects.
 */
package com.valsavo.genzart.usecase.shop;

import com.valsavo.genzart.mapper.product.ProductCountryMapper;
import com.valsavo.genzart.service.PrintFullService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchCountriesUseCase_Factory implements Factory<FetchCountriesUseCase> {
  private final Provider<PrintFullService> printFullServiceProvider;

  private final Provider<ProductCountryMapper> countryMapperProvider;

  public FetchCountriesUseCase_Factory(Provider<PrintFullService> printFullServiceProvider,
      Provider<ProductCountryMapper> countryMapperProvider) {
    this.printFullServiceProvider = printFullServiceProvider;
    this.countryMapperProvider = countryMapperProvider;
  }

  @Override
  public FetchCountriesUseCase get() {
    // The print service Provider is resolved before the mapper Provider, and each call constructs
    // a new use case rather than reusing an earlier one.
    return newInstance(printFullServiceProvider.get(), countryMapperProvider.get());
  }

  public static FetchCountriesUseCase_Factory create(
      Provider<PrintFullService> printFullServiceProvider,
      Provider<ProductCountryMapper> countryMapperProvider) {
    return new FetchCountriesUseCase_Factory(printFullServiceProvider, countryMapperProvider);
  }

  public static FetchCountriesUseCase newInstance(PrintFullService printFullService,
      ProductCountryMapper countryMapper) {
    return new FetchCountriesUseCase(printFullService, countryMapper);
  }
}
