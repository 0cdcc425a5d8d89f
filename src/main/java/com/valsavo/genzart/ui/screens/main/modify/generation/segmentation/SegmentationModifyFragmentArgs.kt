package com.valsavo.genzart.ui.screens.main.modify.generation.segmentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * An argument data holder class for [SegmentationModifyFragment].
 * @property postId The ID of a post which should be segmented.
 * @property isReferenceImage A flag, specifying if the image is a reference or not.
 */
data class SegmentationModifyFragmentArgs(
    val postId: String,
    val isReferenceImage: Boolean = false,
) : NavArgs {

    /**
     * Converts current arguments to a [Bundle], containing key-value pairs.
     * @return A [Bundle], containing key-value pairs from the current arguments.
     */
    fun toBundle(): Bundle {
        // The key names must match the ones read back in fromBundle, or postId will be reported as
        // missing.
        val result = Bundle()
        result.putString("postId", this.postId)
        result.putBoolean("isReferenceImage", this.isReferenceImage)
        return result
    }

    /**
     * Converts current arguments to a [SavedStateHandle].
     * @return A [SavedStateHandle], containing key-value pairs from the current arguments.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys as toBundle so fromSavedStateHandle can read back what is written
        // here.
        val result = SavedStateHandle()
        result["postId"] = this.postId
        result["isReferenceImage"] = this.isReferenceImage
        return result
    }

    companion object {

        /**
         * A function which allows you to create an instance of the [SegmentationModifyFragmentArgs] class from [bundle].
         * @param bundle A bundle to parse key-value pairs from.
         * @throws IllegalArgumentException If required argument is missing.
         * @throws IllegalArgumentException If required argument is marked as non-null but is null.
         * @return An instance of [SegmentationModifyFragmentArgs] class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SegmentationModifyFragmentArgs {
            // Sets the class loader before any value is read, so values that need this app's
            // classes can be restored from the bundle.
            bundle.classLoader = SegmentationModifyFragmentArgs::class.java.classLoader
            // The key is checked before reading because a missing key and a key stored with a null
            // value both make getString return null, and each case gets its own error message.
            val postId: String?
            if (bundle.containsKey("postId")) {
                postId = bundle.getString("postId")
                if (postId == null) {
                    throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            // A missing key falls back to false, matching the constructor default; getBoolean
            // would also return false for a value of the wrong type.
            val isReferenceImage: Boolean = if (bundle.containsKey("isReferenceImage")) {
                bundle.getBoolean("isReferenceImage")
            } else false
            return SegmentationModifyFragmentArgs(postId, isReferenceImage)
        }

        /**
         * A function which allows you to create an instance of the [SegmentationModifyFragmentArgs] class from [savedStateHandle].
         * @param savedStateHandle A [SavedStateHandle] to parse key-value pairs from.
         * @throws IllegalArgumentException If required argument is missing.
         * @throws IllegalArgumentException If an argument which does not support null values is null.
         * @return An instance of [SegmentationModifyFragmentArgs] class.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SegmentationModifyFragmentArgs {
            val postId: String?
            if (savedStateHandle.contains("postId")) {
                postId = savedStateHandle["postId"]
                if (postId == null) {
                    throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
            }
            // The nullable type is needed because a present key may hold null or a non-Boolean
            // value, which the handle's typed get returns as null rather than false.
            val isReferenceImage: Boolean? = if (savedStateHandle.contains("isReferenceImage")) {
                savedStateHandle["isReferenceImage"]
            } else false
            // Only a key that is present with a null value reaches this branch; a missing key has
            // already become false above.
            if (isReferenceImage == null) {
                throw IllegalArgumentException("Argument \"isReferenceImage\" of type boolean does not support null values")
            }
            return SegmentationModifyFragmentArgs(postId, isReferenceImage)
        }
    }
}
