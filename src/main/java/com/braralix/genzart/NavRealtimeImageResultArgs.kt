/*
 * Holds a post id plus integer width and height for a realtime image result destination, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "postId", "width" and
 * "height". All three arguments are required. Each reader checks postId, then width, then height,
 * and throws IllegalArgumentException naming the first key that is missing. The two readers treat
 * null integers differently, as noted at each.
 */
package com.braralix.genzart

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NavRealtimeImageResultArgs(
  val postId: String,
  val width: Int,
  val height: Int
) : NavArgs {
  /**
   * There is no range check on width or height, so zero or negative values are written as given.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("postId", this.postId)
    result.putInt("width", this.width)
    result.putInt("height", this.height)
    return result
  }

  /**
   * Stores width and height as boxed Int values in the handle, which fromSavedStateHandle reads
   * back as Int?.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["postId"] = this.postId
    result["width"] = this.width
    result["height"] = this.height
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NavRealtimeImageResultArgs {
      // Ensures parcelled contents are unparcelled with this app's class loader before any get
      // call.
      bundle.classLoader = NavRealtimeImageResultArgs::class.java.classLoader
      val __postId : String?
      if (bundle.containsKey("postId")) {
        __postId = bundle.getString("postId")
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      // getInt returns a primitive, so only absence is checked. A key that is present but holds
      // null or a non-Int value reads back as 0, Bundle's default.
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
      return NavRealtimeImageResultArgs(__postId, __width, __height)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavRealtimeImageResultArgs {
      val __postId : String?
      if (savedStateHandle.contains("postId")) {
        __postId = savedStateHandle["postId"]
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      // Read as nullable because the handle's get can return null even when the key exists. In
      // that case this path throws instead of defaulting to 0.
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
      return NavRealtimeImageResultArgs(__postId, __width, __height)
    }
  }
}
