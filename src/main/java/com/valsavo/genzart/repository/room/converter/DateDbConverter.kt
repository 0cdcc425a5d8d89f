/*
 * Stores a Date as its epoch milliseconds and turns stored milliseconds back into a Date, using 0
 * to stand for null.
 */
package com.valsavo.genzart.repository.room.converter

import androidx.room.TypeConverter
import java.util.Date

class DateDbConverter {

    @TypeConverter
    fun fromEntity(entity: Date?): Long {
        // A null Date is written as 0, which toEntity reads back as null.
        return entity?.time ?: 0
    }

    @TypeConverter
    fun toEntity(json: Long): Date? {
        // Values of 0 or below return null; for example, -5 gives null rather than a Date just
        // before 1970.
        return if (json > 0) {
            return try {
                Date(json)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
    }
}
