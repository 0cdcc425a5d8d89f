/*
 * Holds the three required integer arguments of the recording screen and moves them into and out
 * of a Bundle or a SavedStateHandle under the keys "width", "height" and "filterId". The writers
 * and the readers must use the same keys, or a round trip fails. Both readers check each key in
 * turn and throw IllegalArgumentException on the first one that is missing. The SavedStateHandle
 * reader also throws when a key is present but holds null.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * None of the fields has a default, so every key must be present when the arguments are read back.
 */
data class RecordingSpeechForStoryFragmentArgs(
  val width: Int,
  val height: Int,
  val filterId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("width", this.width)
    result.putInt("height", this.height)
    result.putInt("filterId", this.filterId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("width", this.width)
    result.set("height", this.height)
    result.set("filterId", this.filterId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecordingSpeechForStoryFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.setClassLoader(RecordingSpeechForStoryFragmentArgs::class.java.classLoader)
      val __width : Int
      // The check comes before getInt because getInt returns 0 for a missing key. Without it, a
      // missing width would quietly become 0 instead of failing.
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
      return RecordingSpeechForStoryFragmentArgs(__width, __height, __filterId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RecordingSpeechForStoryFragmentArgs {
      val __width : Int?
      if (savedStateHandle.contains("width")) {
        __width = savedStateHandle["width"]
        // contains is true even when the stored value is null, so a present key can still fail
        // here.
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
      // The null checks above narrow each Int? to Int, so the values can go straight into the
      // constructor.
      return RecordingSpeechForStoryFragmentArgs(__width, __height, __filterId)
    }
  }
}
