/*
 * Carries this screen's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the same key names. imageUrl and filterCode are required, and
 * isSelectedArea falls back to true. Both readers throw IllegalArgumentException when a required
 * key is missing or a present key holds null.
 */
package com.valsavo.genzart.ui.screens.main.modify.filter

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * isSelectedArea defaults to true here, matching the fallback that both readers use when its key
 * is absent.
 */
data class FilterModifyFragmentArgs(
    val imageUrl: String,
    val filterCode: Int,
    val isSelectedArea: Boolean = true,
) : NavArgs {
    /**
     * The keys written here must stay identical to those read by fromBundle, or a round trip fails
     * with a missing-argument error.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        result.putBoolean("isSelectedArea", this.isSelectedArea)
        result.putInt("filterCode", this.filterCode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("imageUrl", this.imageUrl)
        result.set("isSelectedArea", this.isSelectedArea)
        result.set("filterCode", this.filterCode)
        return result
    }

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FilterModifyFragmentArgs {
            bundle.setClassLoader(FilterModifyFragmentArgs::class.java.getClassLoader())
            val imageUrl: String?
            if (bundle.containsKey("imageUrl")) {
                // A key can be present and still map to null, and that case is rejected separately
                // from a missing key.
                imageUrl = bundle.getString("imageUrl")
                if (imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }

            // An absent flag means true, so a bundle holding only imageUrl a and filterCode 3
            // yields (a, 3, true).
            val isSelectedArea: Boolean = if (bundle.containsKey("isSelectedArea")) {
                bundle.getBoolean("isSelectedArea")
            } else {
                true
            }

            val filterCode: Int
            if (bundle.containsKey("filterCode")) {
                filterCode = bundle.getInt("filterCode")
            } else {
                throw IllegalArgumentException("Required argument \"filterCode\" is missing and does not have an android:defaultValue")
            }

            return FilterModifyFragmentArgs(
                imageUrl,
                filterCode,
                isSelectedArea
            )
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilterModifyFragmentArgs {
            val imageUrl: String?
            if (savedStateHandle.contains("imageUrl")) {
                // If a non-String is stored under this key, the cast fails with ClassCastException
                // rather than IllegalArgumentException.
                imageUrl = savedStateHandle.get("imageUrl") as String?
                if (imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }

            val isSelectedArea: Boolean = if (savedStateHandle.contains("isSelectedArea")) {
                // Here a present key holding null is rejected explicitly instead of being read as
                // a value.
                val storedValue = savedStateHandle.get("isSelectedArea") as Boolean?
                if (storedValue == null) {
                    throw IllegalArgumentException("Argument \"isSelectedArea\" of type boolean does not support null values")
                }

                storedValue
            } else {
                true
            }

            val filterCode: Int?
            if (savedStateHandle.contains("filterCode")) {
                // A stored null still passes the contains check, so the value is checked again
                // after reading.
                filterCode = savedStateHandle["filterCode"]
                if (filterCode == null) {
                    throw IllegalArgumentException("Argument \"filterCode\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterCode\" is missing and does not have an android:defaultValue")
            }

            return FilterModifyFragmentArgs(
                imageUrl,
                filterCode,
                isSelectedArea
            )
        }
    }
}
