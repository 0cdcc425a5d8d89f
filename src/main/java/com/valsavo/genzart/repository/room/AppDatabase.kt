/*
 * Declares the Room database that holds four entity tables and hands out one DAO per table, with
 * Room generating the implementation of each abstract accessor. The converters registered on the
 * class let Room store Date values and lists of strings or booleans as primitive column values.
 */
package com.valsavo.genzart.repository.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valsavo.genzart.repository.room.converter.DateDbConverter
import com.valsavo.genzart.repository.room.converter.ListBooleanDbConverter
import com.valsavo.genzart.repository.room.converter.ListStringDbConverter
import com.valsavo.genzart.repository.room.dao.AvatarReferenceImageDao
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.repository.room.dao.ReferenceImageDao
import com.valsavo.genzart.repository.room.model.AvatarReferenceImageDb
import com.valsavo.genzart.repository.room.model.ImageFilterDb
import com.valsavo.genzart.repository.room.model.PostDb
import com.valsavo.genzart.repository.room.model.ReferenceImageDb

/**
 * Any change to an entity's columns needs VERSION_DATABASE raised, or Room rejects the schema
 * already on the device when the database is opened.
 */
@Database(
    entities = [AvatarReferenceImageDb::class, ReferenceImageDb::class, PostDb::class, ImageFilterDb::class],
    version = AppDatabase.VERSION_DATABASE
)

/**
 * Room applies these converters to every entity and DAO of this database.
 */
@TypeConverters(
    DateDbConverter::class, ListStringDbConverter::class, ListBooleanDbConverter::class
)

abstract class AppDatabase : RoomDatabase() {
    abstract fun avatarReferenceImageDao(): AvatarReferenceImageDao
    abstract fun referenceImageDao(): ReferenceImageDao
    abstract fun postDao(): PostDao
    abstract fun imageFilterDao(): ImageFilterDao

    companion object {
        const val DATABASE_NAME = "genzart_database"
        const val VERSION_DATABASE = 15
    }
}
