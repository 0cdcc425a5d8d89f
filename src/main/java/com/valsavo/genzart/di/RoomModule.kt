/*
 * Opens one Room database named genzart_database and exposes each of its DAOs as a singleton, so
 * every DAO consumer works against the same database instance.
 */
package com.valsavo.genzart.di

import android.content.Context
import androidx.room.Room
import com.valsavo.genzart.repository.room.AppDatabase
import com.valsavo.genzart.repository.room.dao.AvatarReferenceImageDao
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.repository.room.dao.ReferenceImageDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object RoomModule {

    /**
     * addMigrations is called with no migrations. Raising the database version therefore needs a
     * migration registered here, or Room fails when it opens the changed schema.
     */
    @Provides
    @Singleton
    fun getDatabase(@ApplicationContext context: Context): AppDatabase = Room.databaseBuilder(
        context = context,
        klass = AppDatabase::class.java,
        name = "genzart_database"
    ).addMigrations().build()

    @Provides
    @Singleton
    fun provideAvatarReferenceImageDao(db: AppDatabase): AvatarReferenceImageDao = db.avatarReferenceImageDao()

    @Provides
    @Singleton
    fun provideImageFilterDao(db: AppDatabase): ImageFilterDao = db.imageFilterDao()

    @Provides
    @Singleton
    fun providePostDao(db: AppDatabase): PostDao = db.postDao()

    @Provides
    @Singleton
    fun provideReferenceImageDao(db: AppDatabase): ReferenceImageDao = db.referenceImageDao()
}
