/*
 * Builds a singleton Coil ImageLoader with its own memory and disk caches, both enabled for reads
 * and writes.
 */
package com.valsavo.genzart.di

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object ImageModule {

    @Provides
    @Singleton
    fun provideFilterImageLoader(
        @ApplicationContext context: Context
    ): ImageLoader {
        return ImageLoader.Builder(context)
            .memoryCache {
                // The memory cache may use up to 25% of the app's available memory.
                MemoryCache.Builder(context)
                    .maxSizePercent(0.25)
                    .build()
            }
            .diskCache {
                // The disk cache lives in cacheDir/filter_image_cache and is capped at 2% of that
                // volume's free space. Because it sits in the cache directory, the system may
                // clear it like any other cache content.
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve(DIR_FILTER_IMAGE_CACHE))
                    .maxSizePercent(0.02)
                    .build()
            }
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
    }

    private const val DIR_FILTER_IMAGE_CACHE = "filter_image_cache"
}
