/*
 * Maps a Boolean to 1 or 0 for storage, and back.
 */
package com.valsavo.genzart.repository.room.converter

import androidx.room.TypeConverter

class BooleanTypeConverter {
    @TypeConverter
    fun fromBoolean(value: Boolean): Int {
        return if (value) 1 else 0
    }

    @TypeConverter
    fun toBoolean(value: Int): Boolean {
        // Only 1 reads as true, so a stored 2 or -1 gives false.
        return value == 1
    }
}
