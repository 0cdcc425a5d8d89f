/*
 * Sets up Google Play Billing with one purchases listener shared by the billing client and the
 * subscription service. Purchase updates delivered to the client therefore reach the same listener
 * object that the service holds.
 */
package com.valsavo.genzart.di

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.valsavo.genzart.service.profile.ProfileLogService
import com.valsavo.genzart.service.subscription.AppPurchasesListener
import com.valsavo.genzart.service.subscription.SubscriptionService
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object SubscriptionModule {

    /**
     * Unscoped, so each injection builds a new BillingClient. SubscriptionService is a singleton
     * and keeps the client it received when it was first created.
     */
    @Provides
    fun provideBillingClient(
        @ApplicationContext context: Context,
        listener: AppPurchasesListener,
    ): BillingClient = BillingClient
        .newBuilder(context)
        .setListener(listener)
        .enablePendingPurchases()
        .build()

    @Provides
    @Singleton
    fun providePurchaseListener(@ApplicationContext context: Context): AppPurchasesListener = AppPurchasesListener(
        context = context
    )

    @Provides
    @Singleton
    fun providesSubscriptionService(
        client: BillingClient,
        listener: AppPurchasesListener,
        logService: ProfileLogService,
    ): SubscriptionService = SubscriptionService(
        billingClient = client,
        purchaseListener = listener,
        profileLogService = logService
    )
}
