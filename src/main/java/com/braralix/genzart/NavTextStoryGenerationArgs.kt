/*
 * Carries the required width, height and filterId arguments for a text story generation
 * destination, writing and reading them under the keys "width", "height" and "filterId" in a
 * Bundle or SavedStateHandle. Readers check the keys in that order, so when several are missing
 * the exception names width first. Any absent key throws IllegalArgumentException, because no
 * argument has a default.
 */
package com.braralix.genzart

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NavTextStoryGenerationArgs(
  val width: Int,
  val height: Int,
  val filterId: String
) : NavArgs {
  /**
   * The integers use putInt and the string uses putString. These typed puts are what fromBundle's
   * getInt and getString expect.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("width", this.width)
    result.putInt("height", this.height)
    result.putString("filterId", this.filterId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["width"] = this.width
    result["height"] = this.height
    result["filterId"] = this.filterId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NavTextStoryGenerationArgs {
      // Ensures parcelled bundle contents unparcel with this app's class loader.
      bundle.classLoader = NavTextStoryGenerationArgs::class.java.classLoader
      // Only presence is checked for the integers. Bundle.getInt returns 0 for a present key
      // holding null or another type, so a bad width becomes 0 rather than an error.
      val __width : Int
      if (bundle.containsKey("width")) {
        __width = bundle.getInt("width")
      } else {
        throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
      }
      val __height : Int
      if (bundle.containsKey("height")) {
        __height = bundle.getInt("height")
      } else {
        throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
      }
      // Unlike the integers, a filterId that is present but null is rejected, since getString
      // passes the null through.
      val __filterId : String?
      if (bundle.containsKey("filterId")) {
        __filterId = bundle.getString("filterId")
        if (__filterId == null) {
          throw IllegalArgumentException("Argument \"filterId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
      }
      return NavTextStoryGenerationArgs(__width, __height, __filterId)
    }

    /**
     * Unlike fromBundle, a present key holding null throws even for width and height, because the
     * values are read as nullable boxed Int.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavTextStoryGenerationArgs {
      val __width : Int?
      if (savedStateHandle.contains("width")) {
        __width = savedStateHandle["width"]
        if (__width == null) {
          throw IllegalArgumentException("Argument \"width\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
      }
      val __height : Int?
      if (savedStateHandle.contains("height")) {
        __height = savedStateHandle["height"]
        if (__height == null) {
          throw IllegalArgumentException("Argument \"height\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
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
      return NavTextStoryGenerationArgs(__width, __height, __filterId)
    }
  }
}
