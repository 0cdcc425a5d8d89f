/*
 * Supplies CreateOrderUseCase objects wired with a PrintFullService, a ProductRecipientMapper, the
 * preferences datastore service and a ProfileFirebaseRepository. create() builds the factory from
 * one Provider per dependency, get() resolves each Provider once per call, and newInstance
 * forwards the four values to the use case constructor. Callers holding ready objects can call
 * newInstance directly and bypass the Providers.
 */
package com.valsavo.genzart.usecase.shop;

import com.valsavo.genzart.mapper.product.ProductRecipientMapper;
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository;
import com.valsavo.genzart.service.AppPreferencesDatastoreService;
import com.valsavo.genzart.service.PrintFullService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderUseCase_Factory implements Factory<CreateOrderUseCase> {
  private final Provider<PrintFullService> printFullServiceProvider;

  private final Provider<ProductRecipientMapper> recipientMapperProvider;

  private final Provider<AppPreferencesDatastoreService> dataStoreProvider;

  private final Provider<ProfileFirebaseRepository> profileRepositoryProvider;

  /**
   * Only the Providers are stored here; nothing is resolved until get() runs, so building the
   * factory does not create any dependency.
   */
  public CreateOrderUseCase_Factory(Provider<PrintFullService> printFullServiceProvider,
      Provider<ProductRecipientMapper> recipientMapperProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ProfileFirebaseRepository> profileRepositoryProvider) {
    this.printFullServiceProvider = printFullServiceProvider;
    this.recipientMapperProvider = recipientMapperProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public CreateOrderUseCase get() {
    // The four Providers are queried left to right in field order, and a new use case is returned
    // on every call; an exception from any Provider propagates and no object is created.
    return newInstance(printFullServiceProvider.get(), recipientMapperProvider.get(), dataStoreProvider.get(), profileRepositoryProvider.get());
  }

  public static CreateOrderUseCase_Factory create(
      Provider<PrintFullService> printFullServiceProvider,
      Provider<ProductRecipientMapper> recipientMapperProvider,
      Provider<AppPreferencesDatastoreService> dataStoreProvider,
      Provider<ProfileFirebaseRepository> profileRepositoryProvider) {
    return new CreateOrderUseCase_Factory(printFullServiceProvider, recipientMapperProvider, dataStoreProvider, profileRepositoryProvider);
  }

  /**
   * Parameter order matches the CreateOrderUseCase constructor; the four types all differ, so a
   * swapped argument is a compile error.
   */
  public static CreateOrderUseCase newInstance(PrintFullService printFullService,
      ProductRecipientMapper recipientMapper, AppPreferencesDatastoreService dataStore,
      ProfileFirebaseRepository profileRepository) {
    return new CreateOrderUseCase(printFullService, recipientMapper, dataStore, profileRepository);
  }
}
