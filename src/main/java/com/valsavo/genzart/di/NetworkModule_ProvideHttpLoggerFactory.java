/*
 * Supplies the HTTP logging interceptor from NetworkModule.INSTANCE and takes no inputs. create()
 * hands out one shared factory object, held in a holder class that is loaded on first use.
 */
package com.valsavo.genzart.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHttpLoggerFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLogger();
  }

  public static NetworkModule_ProvideHttpLoggerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLogger() {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpLogger());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideHttpLoggerFactory INSTANCE = new NetworkModule_ProvideHttpLoggerFactory();
  }
}
