/*
 * Serialises a nullable list of strings to a JSON array string with Moshi and parses it back, so
 * Room can keep the list in one text column. Both directions build the same List<String> adapter
 * on each call.
 */
package com.valsavo.genzart.repository.room.converter

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class ListStringDbConverter {

    @TypeConverter
    fun fromEntities(entities: List<String>?): String {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter = moshi.adapter<List<String>>(type)
        // For example, the list a, b is stored as ["a","b"].
        return adapter.toJson(entities)
    }

    @TypeConverter
    fun toEntities(json: String): List<String>? {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter = moshi.adapter<List<String>>(type)
        // Text that is not a JSON array of strings makes fromJson throw rather than return null.
        return adapter.fromJson(json)
    }
}
