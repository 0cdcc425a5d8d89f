/*
 * Serialises a nullable list of Booleans to a JSON array string with Moshi and parses it back, so
 * Room can keep the list in one text column. Both directions build the same List<Boolean> adapter
 * on each call.
 */
package com.valsavo.genzart.repository.room.converter

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class ListBooleanDbConverter {

    @TypeConverter
    fun fromEntities(entities: List<Boolean>?): String {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // javaObjectType gives java.lang.Boolean, because a List holds boxed values and the
        // primitive boolean class cannot be a type argument.
        val type = Types.newParameterizedType(List::class.java, Boolean::class.javaObjectType)
        val adapter = moshi.adapter<List<Boolean>>(type)
        // For example, [true, false] becomes the text [true,false], and a null list becomes the
        // text null.
        return adapter.toJson(entities)
    }

    @TypeConverter
    fun toEntities(json: String): List<Boolean>? {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val type = Types.newParameterizedType(List::class.java, Boolean::class.javaObjectType)
        val adapter = moshi.adapter<List<Boolean>>(type)
        return adapter.fromJson(json)
    }
}
