/*
 * Holds the four arguments of the generation destination and converts them to and from a Bundle or
 * a SavedStateHandle. Both directions use the keys "prompt", "height", "width" and "filterId".
 * Either reader throws IllegalArgumentException when any key is missing or a value is null, so no
 * field is ever given a default. For example, writing prompt "cat", height 1024, width 768 and
 * filterId "f1" with toBundle and reading it back with fromBundle gives an equal data-class
 * instance.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.generation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class GenerationFragmentArgs(
  val prompt: String,
  val height: Int,
  val width: Int,
  val filterId: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // These key names must stay identical to the ones the companion readers look up, or reading
    // the Bundle back will throw.
    val result = Bundle()
    result.putString("prompt", this.prompt)
    result.putInt("height", this.height)
    result.putInt("width", this.width)
    result.putString("filterId", this.filterId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Stores the values under the same four keys as toBundle, so both containers share one layout.
    val result = SavedStateHandle()
    result["prompt"] = this.prompt
    result["height"] = this.height
    result["width"] = this.width
    result["filterId"] = this.filterId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GenerationFragmentArgs {
      // The class loader is set on the Bundle before any value is read from it.
      bundle.setClassLoader(GenerationFragmentArgs::class.java.classLoader)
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
      // Checking containsKey first matters because getInt returns 0 for a missing key. With the
      // check, a stored 0 is read as 0, and an absent height throws instead of silently becoming
      // 0.
      if (bundle.containsKey("height")) {
        __height = bundle.getInt("height")
      } else {
        throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
      }
      val __width : Int
      if (bundle.containsKey("width")) {
        __width = bundle.getInt("width")
      } else {
        throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
      }
      val __filterId : String?
      if (bundle.containsKey("filterId")) {
        __filterId = bundle.getString("filterId")
        if (__filterId == null) {
          throw IllegalArgumentException("Argument \"filterId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
      }
      return GenerationFragmentArgs(__prompt, __height, __width, __filterId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        GenerationFragmentArgs {
      val __prompt : String?
      if (savedStateHandle.contains("prompt")) {
        __prompt = savedStateHandle["prompt"]
        if (__prompt == null) {
          throw IllegalArgumentException("Argument \"prompt\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prompt\" is missing and does not have an android:defaultValue")
      }

      // This is typed Int? because a SavedStateHandle lookup can yield null even when the key
      // exists, so null is tested explicitly before construction.
      val __height : Int?
      if (savedStateHandle.contains("height")) {
        __height = savedStateHandle["height"]
        if (__height == null) {
          throw IllegalArgumentException("Argument \"height\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
      }

      val __width : Int?
      if (savedStateHandle.contains("width")) {
        __width = savedStateHandle["width"]
        if (__width == null) {
          throw IllegalArgumentException("Argument \"width\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
      }
      val __filterId : String?
      if (savedStateHandle.contains("filterId")) {
        __filterId = savedStateHandle["filterId"]
        if (__filterId == null) {
          throw IllegalArgumentException("Argument \"filterId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
      }
      // The earlier null checks throw on null, so all four values reach the constructor as
      // non-null.
      return GenerationFragmentArgs(__prompt, __height, __width, __filterId)
    }
  }
}
