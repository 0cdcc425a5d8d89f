/*
 * Converts the screen's three arguments between this value and a Bundle or SavedStateHandle, using
 * the keys postId, width and height. The to-methods always write all three keys. The from-methods
 * require all three and throw IllegalArgumentException when a key is absent or holds null, so a
 * value written by toBundle reads back equal through fromBundle.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.audio.create

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of the add-music screen for a story: the story post and its frame size.
 */
data class CreateAudioForRealtimeImageFragmentArgs(
  val postId: String,
  val width: Int,
  val height: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("postId", this.postId)
    result.putInt("width", this.width)
    result.putInt("height", this.height)
    return result
  }

  /**
   * Writes the same keys as toBundle, so fromSavedStateHandle reads back the same three values.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("postId", this.postId)
    result.set("width", this.width)
    result.set("height", this.height)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateAudioForRealtimeImageFragmentArgs {
      // Set before any read so that values unparcelled from the bundle resolve classes with this
      // class's loader.
      bundle.classLoader = CreateAudioForRealtimeImageFragmentArgs::class.java.classLoader
      val __postId : String?
      if (bundle.containsKey("postId")) {
        __postId = bundle.getString("postId")
        // A key that is present but mapped to null also fails, since postId is non-null.
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      val __width : Int
      // containsKey is checked first because getInt yields 0 for a missing key; without this check
      // a bundle lacking width would give width 0 instead of an error.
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
      return CreateAudioForRealtimeImageFragmentArgs(__postId, __width, __height)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateAudioForRealtimeImageFragmentArgs {
      val __postId : String?
      if (savedStateHandle.contains("postId")) {
        __postId = savedStateHandle["postId"]
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      val __width : Int?
      if (savedStateHandle.contains("width")) {
        // The handle stores boxed values, so unlike getInt a present key can hold null; that case
        // gets its own error.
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
      // All three locals are non-null here, since every other path has thrown.
      return CreateAudioForRealtimeImageFragmentArgs(__postId, __width, __height)
    }
  }
}
