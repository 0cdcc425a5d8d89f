/*
 * Carries the five navigation arguments for the portrait generation screen and converts them to
 * and from a Bundle or a SavedStateHandle under the same string keys. Both writers store every
 * field. Both readers require referenceImageId, filterCode and prompt, and throw
 * IllegalArgumentException when one of them is absent or holds null. When the height or width key
 * is absent, the readers fall back to 512 and 768. The key strings must stay identical across all
 * four methods, or a round trip will reject or drop values.
 */
package com.valsavo.genzart.ui.screens.main.avatar.portrait.generation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The height and width defaults equal the fallbacks in both readers, so an omitted constructor
 * argument and a missing key give the same result.
 */
data class AvatarPortraitGenerationFragmentArgs(
    val referenceImageId: String,
    val filterCode: Int,
    val prompt: String,
    val height: Int = 512,
    val width: Int = 768
) : NavArgs {

    /**
     * Writes every field, defaults included, so fromBundle on this output never uses its
     * fallbacks. For example, default args put height 512 and width 768 explicitly.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("referenceImageId", this@AvatarPortraitGenerationFragmentArgs.referenceImageId)
            putInt("filterCode", this@AvatarPortraitGenerationFragmentArgs.filterCode)
            putString("prompt", this@AvatarPortraitGenerationFragmentArgs.prompt)
            putInt("height", this@AvatarPortraitGenerationFragmentArgs.height)
            putInt("width", this@AvatarPortraitGenerationFragmentArgs.width)
        }
    }

    /**
     * Uses the same keys as toBundle. Values go in boxed, and fromSavedStateHandle reads them back
     * as nullable types.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("referenceImageId", this@AvatarPortraitGenerationFragmentArgs.referenceImageId)
            set("filterCode", this@AvatarPortraitGenerationFragmentArgs.filterCode)
            set("prompt", this@AvatarPortraitGenerationFragmentArgs.prompt)
            set("height", this@AvatarPortraitGenerationFragmentArgs.height)
            set("width", this@AvatarPortraitGenerationFragmentArgs.width)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvatarPortraitGenerationFragmentArgs {
            // Sets this class's loader before any read, so the bundle unparcels its contents with
            // it.
            bundle.classLoader = AvatarPortraitGenerationFragmentArgs::class.java.classLoader
            val __referenceImageId : String?
            if (bundle.containsKey("referenceImageId")) {
                __referenceImageId = bundle.getString("referenceImageId")
                // getString returns null for a key that is present but mapped to null, so presence
                // alone does not guarantee a non-null String.
                if (__referenceImageId == null) {
                    throw IllegalArgumentException("Argument \"referenceImageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"referenceImageId\" is missing and does not have an android:defaultValue")
            }
            val __filterCode : Int
            if (bundle.containsKey("filterCode")) {
                // getInt returns a primitive, so there is no null to reject, unlike the String
                // arguments.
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
                __height = bundle.getInt("height")
            } else {
                // A missing height becomes 512, matching the constructor default.
                __height = 512
            }
            val __width : Int
            if (bundle.containsKey("width")) {
                __width = bundle.getInt("width")
            } else {
                __width = 768
            }
            return AvatarPortraitGenerationFragmentArgs(__referenceImageId, __filterCode, __prompt, __height, __width)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AvatarPortraitGenerationFragmentArgs {
            val __referenceImageId : String?
            if (savedStateHandle.contains("referenceImageId")) {
                // Reading into a nullable type lets a key stored with a null value be caught and
                // rejected just below.
                __referenceImageId = savedStateHandle["referenceImageId"]
                if (__referenceImageId == null) {
                    throw IllegalArgumentException("Argument \"referenceImageId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"referenceImageId\" is missing and does not have an android:defaultValue")
            }
            val __filterCode : Int?
            if (savedStateHandle.contains("filterCode")) {
                // Unlike the Bundle path, the handle can hold a boxed null under an integer key,
                // so filterCode is read as Int? and null is rejected.
                __filterCode = savedStateHandle["filterCode"]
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
                // An absent height or width falls back as in fromBundle, but a key that is present
                // with a null value throws instead of defaulting.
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
            return AvatarPortraitGenerationFragmentArgs(__referenceImageId, __filterCode, __prompt, __height, __width)
        }
    }
}
