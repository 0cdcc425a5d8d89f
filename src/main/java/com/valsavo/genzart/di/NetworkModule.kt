/*
 * Builds the shared JSON and HTTP stack for the app's REST calls. One Moshi instance feeds one
 * converter factory, and that factory is combined with one OkHttpClient into three Retrofit
 * instances that differ only by base URL. Consumers choose an instance with the matching @Named
 * key, so a provider and its injection point must use the same constant. Every provider is a
 * singleton, so all three Retrofit objects share the same client, connection pool and timeouts.
 */
package com.valsavo.genzart.di

import com.valsavo.genzart.network.converter.DateJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
object NetworkModule {

    /**
     * Qualifier keys for the three Retrofit bindings. Dagger matches them as plain strings, so
     * changing a value changes which binding an injection site resolves to.
     */
    const val RETROFIT_COMMON = "common"
    const val RETROFIT_PRINT_FULL = "print_full"
    const val RETROFIT_4KSOFT = "4k_soft"

    private const val TIMEOUT_READ_DEBUG = 60L
    private const val TIMEOUT_READ_RELEASE = 60L

    private const val TIMEOUT_WRITE_DEBUG = 60L
    private const val TIMEOUT_WRITE_RELEASE = 60L

    private const val TIMEOUT_CONNECT_DEBUG = 60L
    private const val TIMEOUT_CONNECT_RELEASE = 60L

    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        // addLast puts the reflective Kotlin factory behind every adapter added with add.
        // DateJsonAdapter is therefore consulted first for the types it handles, and reflection is
        // only the fallback.
        return Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .add(DateJsonAdapter())
            .build()
    }

    @Provides
    @Singleton
    fun provideMoshiFactory(moshi: Moshi): MoshiConverterFactory {
        return MoshiConverterFactory.create(moshi)
    }

    @Provides
    @Singleton
    fun provideHttpLogger(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * The three timeouts are each 60, but the units differ: connect is 60 seconds, while write and
     * read are 60 minutes.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(logger: HttpLoggingInterceptor): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_CONNECT_DEBUG, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_WRITE_DEBUG, TimeUnit.MINUTES)
        .readTimeout(TIMEOUT_READ_DEBUG, TimeUnit.MINUTES)
        .build()


    @Provides
    @Named(RETROFIT_COMMON)
    @Singleton
    fun provideCommonRetrofit(
        moshiFactory: MoshiConverterFactory,
        okHttpClient: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl("https://www.google.com")
        .addConverterFactory(moshiFactory)
        .client(okHttpClient)
        .build()


    /**
     * The base URL comes from the genzart.printful.url system property when it is set, and
     * otherwise from the fixed default. The next provider uses the same pattern with
     * genzart.payment.url.
     */
    @Provides
    @Named(RETROFIT_PRINT_FULL)
    @Singleton
    fun providePrintFullRetrofit(
        moshiFactory: MoshiConverterFactory,
        okHttpClient: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("genzart.printful.url", "https://api.printful.com"))
        .addConverterFactory(moshiFactory)
        .client(okHttpClient)
        .build()

    @Provides
    @Named(RETROFIT_4KSOFT)
    @Singleton
    fun provide4KSoftRetrofit(
        moshiFactory: MoshiConverterFactory,
        okHttpClient: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("genzart.payment.url", "https://api.backend.example"))
        .addConverterFactory(moshiFactory)
        .client(okHttpClient)
        .build()
}
