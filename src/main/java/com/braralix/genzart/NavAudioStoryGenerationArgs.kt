/*
 * Carries three required integer navigation arguments, width, height and filterId, and converts
 * them to and from a Bundle and a SavedStateHandle under the same string keys. The companion's
 * readers throw IllegalArgumentException when any key is missing, so a round trip through either
 * container yields an equal instance. The key strings must stay identical across all four methods.
 */
package com.braralix.genzart

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class NavAudioStoryGenerationArgs(
  public val width: Int,
  public val height: Int,
  public val filterId: Int,
) : NavArgs {
  /**
   * Each value goes under the key fromBundle looks up; renaming a key here alone would make
   * fromBundle reject the bundle as missing that argument.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("width", this.width)
    result.putInt("height", this.height)
    result.putInt("filterId", this.filterId)
    return result
  }

  /**
   * Mirrors toBundle for SavedStateHandle, with the same keys that fromSavedStateHandle checks.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("width", this.width)
    result.set("height", this.height)
    result.set("filterId", this.filterId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NavAudioStoryGenerationArgs {
      bundle.setClassLoader(NavAudioStoryGenerationArgs::class.java.classLoader)
      val __width : Int
      // The key is checked first because getInt returns 0 for an absent key, so without it a
      // missing width would silently become 0 instead of failing.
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
      return NavAudioStoryGenerationArgs(__width, __height, __filterId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavAudioStoryGenerationArgs {
      // Values are read as Int? since a SavedStateHandle key can map to null; contains() separates
      // a missing key from a stored null, and each gets its own exception.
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
      val __filterId : Int?
      if (savedStateHandle.contains("filterId")) {
        __filterId = savedStateHandle["filterId"]
        if (__filterId == null) {
          throw IllegalArgumentException("Argument \"filterId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
      }
      // The null checks above smart-cast each local to Int for the constructor.
      return NavAudioStoryGenerationArgs(__width, __height, __filterId)
    }
  }
}
