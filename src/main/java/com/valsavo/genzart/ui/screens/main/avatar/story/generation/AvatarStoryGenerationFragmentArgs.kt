/*
 * Holds the five navigation arguments of the avatar generation screen. It converts them to and
 * from a Bundle and a SavedStateHandle under the same five string keys. referenceImageId,
 * filterCode and prompt are required, while height and width fall back to 512 and 768 when their
 * keys are missing. Both readers throw IllegalArgumentException when a required key is missing or
 * when a non-null argument holds null. Both writers put all five keys, so a write followed by a
 * read gives back every value, defaults included.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.generation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults here (height 512, width 768) must match the fallback values in fromBundle and
 * fromSavedStateHandle. Change all three together.
 */
data class AvatarStoryGenerationFragmentArgs(
    val referenceImageId: String,
    val filterCode: Int,
    val prompt: String,
    val height: Int = 512,
    val width: Int = 768
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("referenceImageId", this.referenceImageId)
        result.putInt("filterCode", this.filterCode)
        result.putString("prompt", this.prompt)
        result.putInt("height", this.height)
        result.putInt("width", this.width)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("referenceImageId", this.referenceImageId)
        result.set("filterCode", this.filterCode)
        result.set("prompt", this.prompt)
        result.set("height", this.height)
        result.set("width", this.width)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AvatarStoryGenerationFragmentArgs {
            // Set before any value is read, because the bundle uses this loader when it unparcels
            // its contents.
            bundle.classLoader = AvatarStoryGenerationFragmentArgs::class.java.classLoader
            val __referenceImageId : String?
            if (bundle.containsKey("referenceImageId")) {
                __referenceImageId = bundle.getString("referenceImageId")
                // getString returns null when the key is present but holds null. Such a value is
                // rejected here rather than reaching the non-null field.
                if (__referenceImageId == null) {
                    throw IllegalArgumentException("Argument \"referenceImageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"referenceImageId\" is missing and does not have an android:defaultValue")
            }
            val __filterCode : Int
            if (bundle.containsKey("filterCode")) {
                // The key is known to exist here. Bundle.getInt still returns 0 if the stored
                // value is not an Int, so a value of the wrong type becomes filterCode 0 without
                // an error.
                __filterCode = bundle.getInt("filterCode")
            } else {
                throw IllegalArgumentException("Required argument \"filterCode\" is missing and does not have an android:defaultValue")
            }
            val __prompt : String?
            if (bundle.containsKey("prompt")) {
                __prompt = bundle.getString("prompt")
                if (__prompt == null) {
                    throw IllegalArgumentException("Argument \"prompt\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prompt\" is missing and does not have an android:defaultValue")
            }
            val __height : Int
            if (bundle.containsKey("height")) {
                // A height that is present is used as it is, even 0. Only a missing key gives 512.
                // A bundle with just the three required keys therefore yields 512 high by 768
                // wide.
                __height = bundle.getInt("height")
            } else {
                __height = 512
            }
            val __width : Int
            if (bundle.containsKey("width")) {
                __width = bundle.getInt("width")
            } else {
                __width = 768
            }
            return AvatarStoryGenerationFragmentArgs(__referenceImageId, __filterCode, __prompt, __height, __width)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AvatarStoryGenerationFragmentArgs {
            // Unlike the Bundle reader, this one reads integers as nullable. An integer key that
            // is present but holds null throws instead of turning into 0.
            val __referenceImageId : String?
            if (savedStateHandle.contains("referenceImageId")) {
                __referenceImageId = savedStateHandle["referenceImageId"]
                if (__referenceImageId == null) {
                    throw IllegalArgumentException("Argument \"referenceImageId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"referenceImageId\" is missing and does not have an android:defaultValue")
            }
            val __filterCode : Int?
            if (savedStateHandle.contains("filterCode")) {
                __filterCode = savedStateHandle["filterCode"]
                // Integer arguments cannot be null, so a present but null filterCode is an error
                // even though the key exists.
                if (__filterCode == null) {
                    throw IllegalArgumentException("Argument \"filterCode\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterCode\" is missing and does not have an android:defaultValue")
            }
            val __prompt : String?
            if (savedStateHandle.contains("prompt")) {
                __prompt = savedStateHandle["prompt"]
                if (__prompt == null) {
                    throw IllegalArgumentException("Argument \"prompt\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prompt\" is missing and does not have an android:defaultValue")
            }
            val __height : Int?
            if (savedStateHandle.contains("height")) {
                __height = savedStateHandle["height"]
                if (__height == null) {
                    throw IllegalArgumentException("Argument \"height\" of type integer does not support null values")
                }
            } else {
                // Same fallback as the Bundle reader, so both sources give 512 when height was
                // never stored.
                __height = 512
            }
            val __width : Int?
            if (savedStateHandle.contains("width")) {
                __width = savedStateHandle["width"]
                if (__width == null) {
                    throw IllegalArgumentException("Argument \"width\" of type integer does not support null values")
                }
            } else {
                __width = 768
            }
            // The arguments follow the constructor order: referenceImageId, filterCode, prompt,
            // height, width.
            return AvatarStoryGenerationFragmentArgs(__referenceImageId, __filterCode, __prompt,
                    __height, __width)
        }
    }
}
