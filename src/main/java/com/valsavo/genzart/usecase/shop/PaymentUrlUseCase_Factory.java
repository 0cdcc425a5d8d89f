/*
 * Supplies PaymentUrlUseCase objects: get() resolves a PaymentService through the stored Provider
 * and hands it to newInstance, which calls the use case constructor directly.
 */
package com.valsavo.genzart.usecase.shop;

import com.valsavo.genzart.service.PaymentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentUrlUseCase_Factory implements Factory<PaymentUrlUseCase> {
  private final Provider<PaymentService> paymentServiceProvider;

  public PaymentUrlUseCase_Factory(Provider<PaymentService> paymentServiceProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
  }

  @Override
  public PaymentUrlUseCase get() {
    // The Provider is queried on each call and a new use case is constructed every time, since the
    // factory keeps no instance.
    return newInstance(paymentServiceProvider.get());
  }

  public static PaymentUrlUseCase_Factory create(Provider<PaymentService> paymentServiceProvider) {
    return new PaymentUrlUseCase_Factory(paymentServiceProvider);
  }

  public static PaymentUrlUseCase newInstance(PaymentService paymentService) {
    return new PaymentUrlUseCase(paymentService);
  }
}
