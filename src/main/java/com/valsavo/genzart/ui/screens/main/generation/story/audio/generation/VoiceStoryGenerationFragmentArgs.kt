/*
 * Holds the four required arguments of the voice story generation screen: width, height, filterId
 * and filePath. It converts them to and from a Bundle and a SavedStateHandle under the same string
 * keys. Both factory methods reject a missing key with IllegalArgumentException. They also reject
 * a null filePath, and the SavedStateHandle path rejects null integers as well, so a built
 * instance always has every value set.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio.generation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VoiceStoryGenerationFragmentArgs(
  val width: Int,
  val height: Int,
  val filterId: Int,
  val filePath: String,
) : NavArgs {
  /**
   * These keys must match the ones read in fromBundle and fromSavedStateHandle; renaming a key on
   * only one side breaks the round trip.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("width", this.width)
    result.putInt("height", this.height)
    result.putInt("filterId", this.filterId)
    result.putString("filePath", this.filePath)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("width", this.width)
    result.set("height", this.height)
    result.set("filterId", this.filterId)
    result.set("filePath", this.filePath)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VoiceStoryGenerationFragmentArgs {
      // Sets this class's class loader on the bundle before any value is read from it.
      bundle.setClassLoader(VoiceStoryGenerationFragmentArgs::class.java.classLoader)
      val __width : Int
      // The key is checked first because getInt returns 0 for a missing key, and that could not be
      // told apart from a real width of 0.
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
      val __filterId : Int
      if (bundle.containsKey("filterId")) {
        __filterId = bundle.getInt("filterId")
      } else {
        throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
      }
      val __filePath : String?
      if (bundle.containsKey("filePath")) {
        __filePath = bundle.getString("filePath")
        // A bundle can hold the key with an explicit null value, so being present does not mean
        // being non-null.
        if (__filePath == null) {
          throw IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue")
      }
      // For example, a bundle with width 512, height 768, filterId 3 and a path builds args with
      // those values, while a bundle without "height" throws before any object is built.
      return VoiceStoryGenerationFragmentArgs(__width, __height, __filterId, __filePath)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VoiceStoryGenerationFragmentArgs {
      val __width : Int?
      if (savedStateHandle.contains("width")) {
        // SavedStateHandle values are untyped, so a key that exists can still hold null; this read
        // catches that before the value reaches the non-null constructor parameter.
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
      val __filterId : Int?
      if (savedStateHandle.contains("filterId")) {
        __filterId = savedStateHandle["filterId"]
        if (__filterId == null) {
          throw IllegalArgumentException("Argument \"filterId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
      }
      val __filePath : String?
      if (savedStateHandle.contains("filePath")) {
        __filePath = savedStateHandle["filePath"]
        if (__filePath == null) {
          throw IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue")
      }
      // Does the same checks as fromBundle, so both sources accept and reject the same input,
      // apart from null integers.
      return VoiceStoryGenerationFragmentArgs(__width, __height, __filterId, __filePath)
    }
  }
}
