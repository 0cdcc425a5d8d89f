/*
 * Each collect runs the source Preferences flow through a new EnabledStripeSubscriptionCollector,
 * turning every snapshot into the nullable Stripe subscription flag.
 */
package com.valsavo.genzart.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnabledStripeSubscriptionMappedFlow(private val flow: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(EnabledStripeSubscriptionCollector(collector))
    }
}
