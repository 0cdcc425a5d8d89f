/*
 * Binds the EventLoggingHelper interface to the Mixpanel-backed class, so injecting the interface
 * yields a MixpanelEventLoggingHelper.
 */
package com.valsavo.genzart.di

import com.valsavo.genzart.util.logging.EventLoggingHelper
import com.valsavo.genzart.util.logging.MixpanelEventLoggingHelper
import dagger.Binds
import dagger.Module

@Module
abstract class EventLogging {

    @Binds
    abstract fun bindEventLoggingHelper(helper: MixpanelEventLoggingHelper): EventLoggingHelper
}
