/*
 * Gives the dependency graph a ResourceProvider that wraps the application context.
 */
package com.valsavo.genzart.di

import android.content.Context
import com.valsavo.genzart.service.ResourceProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * App-wide helpers built from the application context.
 */
@Module
object AppModule {

    /**
     * The binding has no scope annotation, so each injection gets a new ResourceProvider.
     */
    @Provides
    fun bindResourceProvider(@ApplicationContext context: Context): ResourceProvider = ResourceProvider(context)
}
