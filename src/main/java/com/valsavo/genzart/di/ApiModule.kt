/*
 * Dagger module that builds each network API interface from a Retrofit instance chosen by name
 * qualifier. Payment and subscription APIs come from the "4k_soft" Retrofit, post and
 * video-request APIs from "common", and the print API from "print_full". Each group therefore uses
 * whatever base URL and client that named instance was built with. Every API is a singleton, so
 * Retrofit's create runs once per component for each interface.
 */
package com.valsavo.genzart.di

import com.valsavo.genzart.network.api.PaymentApi
import com.valsavo.genzart.network.api.PostApi
import com.valsavo.genzart.network.api.PrintFullApi
import com.valsavo.genzart.network.api.SubscriptionApi
import com.valsavo.genzart.network.api.VideoRequestApi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object ApiModule {

    @Provides
    @Singleton
    fun providePaymentApi(@Named("4k_soft") retrofit: Retrofit) = retrofit.create(PaymentApi::class.java)

    @Provides
    @Singleton
    fun providePostApi(@Named("common") retrofit: Retrofit) = retrofit.create(PostApi::class.java)

    @Provides
    @Singleton
    fun providePrintFullApi(@Named("print_full") retrofit: Retrofit) = retrofit.create(PrintFullApi::class.java)

    @Provides
    @Singleton
    fun provideSubscriptionApi(@Named("4k_soft") retrofit: Retrofit) = retrofit.create(SubscriptionApi::class.java)

    @Provides
    @Singleton
    fun provideVideoGetApi(@Named("common") retrofit: Retrofit) = retrofit.create(VideoRequestApi::class.java)
}
