/*
 * Supplies PaymentService instances: get fetches a PaymentApi from the stored provider and hands
 * it to newInstance, which calls the PaymentService constructor with it.
 */
package com.valsavo.genzart.service;

import com.valsavo.genzart.network.api.PaymentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentService_Factory implements Factory<PaymentService> {
  private final Provider<PaymentApi> paymentApiProvider;

  public PaymentService_Factory(Provider<PaymentApi> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public PaymentService get() {
    // The PaymentApi is requested on each call rather than when the factory is built.
    return newInstance(paymentApiProvider.get());
  }

  public static PaymentService_Factory create(Provider<PaymentApi> paymentApiProvider) {
    return new PaymentService_Factory(paymentApiProvider);
  }

  public static PaymentService newInstance(PaymentApi paymentApi) {
    return new PaymentService(paymentApi);
  }
}
