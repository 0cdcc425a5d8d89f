/*
 * Holds the three navigation arguments of the avatar story result screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "avatarId", "width" and "height". The
 * to-methods write every field, while the companion's from-methods read each key back. They throw
 * IllegalArgumentException when a key is absent or holds null, so a round trip through either
 * container gives an equal instance.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AvatarStoryResultFragmentArgs(
  val avatarId: String,
  val width: Int,
  val height: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("avatarId", this.avatarId)
    result.putInt("width", this.width)
    result.putInt("height", this.height)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("avatarId", this.avatarId)
    result.set("width", this.width)
    result.set("height", this.height)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AvatarStoryResultFragmentArgs {
      // Sets the class loader before any read so the Bundle unparcels its contents with this
      // class's loader.
      bundle.classLoader = AvatarStoryResultFragmentArgs::class.java.classLoader
      val __avatarId : String?
      if (bundle.containsKey("avatarId")) {
        // A key can be present yet mapped to null, so presence alone does not guarantee a usable
        // id.
        __avatarId = bundle.getString("avatarId")
        if (__avatarId == null) {
          throw IllegalArgumentException("Argument \"avatarId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"avatarId\" is missing and does not have an android:defaultValue")
      }
      val __width : Int
      if (bundle.containsKey("width")) {
        // getInt is reached only after containsKey succeeds, so its fallback of 0 for a missing
        // key never becomes the width.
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
      return AvatarStoryResultFragmentArgs(__avatarId, __width, __height)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AvatarStoryResultFragmentArgs {
      val __avatarId : String?
      if (savedStateHandle.contains("avatarId")) {
        // The nullable target lets a stored null reach the check below, which then rejects it.
        __avatarId = savedStateHandle["avatarId"]
        if (__avatarId == null) {
          throw IllegalArgumentException("Argument \"avatarId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"avatarId\" is missing and does not have an android:defaultValue")
      }
      val __width : Int?
      if (savedStateHandle.contains("width")) {
        // Unlike the Bundle path, a handle can map an Int key to null, so width and height get
        // null checks too.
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
      return AvatarStoryResultFragmentArgs(__avatarId, __width, __height)
    }
  }
}
