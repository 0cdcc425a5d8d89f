/*
 * Dagger module that creates the post, reference-image and product mappers as singletons.
 * ProductMapper is wired from the place, color, size and variant mappers provided here.
 */
package com.valsavo.genzart.di

import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.mapper.ReferenceImageMapper
import com.valsavo.genzart.mapper.product.ProductColorMapper
import com.valsavo.genzart.mapper.product.ProductMapper
import com.valsavo.genzart.mapper.product.ProductPlaceMapper
import com.valsavo.genzart.mapper.product.ProductSizeMapper
import com.valsavo.genzart.mapper.product.ProductVariantMapper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object MapperModule {

    @Provides
    @Singleton
    fun providePostMapper() = PostMapper()

    @Provides
    @Singleton
    fun provideProductColorMapper() = ProductColorMapper()

    /**
     * Dagger resolves the four parameters from providers in this module, so each of them must stay
     * provided. The order of the provider functions in the file does not matter.
     */
    @Provides
    @Singleton
    fun provideProductMapper(
        placeMapper: ProductPlaceMapper,
        colorMapper: ProductColorMapper,
        sizeMapper: ProductSizeMapper,
        variantMapper: ProductVariantMapper
    ) = ProductMapper(placeMapper, colorMapper, sizeMapper, variantMapper)

    @Provides
    @Singleton
    fun provideProductPlaceMapper() = ProductPlaceMapper()

    @Provides
    @Singleton
    fun provideProductSizeMapper() = ProductSizeMapper()

    /**
     * ProductColorMapper is a singleton, so this variant mapper and ProductMapper share the same
     * color mapper instance.
     */
    @Provides
    @Singleton
    fun provideProductVariantMapper(colorMapper: ProductColorMapper) = ProductVariantMapper(colorMapper)

    @Provides
    @Singleton
    fun provideReferenceImageMapper() = ReferenceImageMapper()
}
