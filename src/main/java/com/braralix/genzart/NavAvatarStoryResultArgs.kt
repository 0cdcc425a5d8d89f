/*
 * Holds avatarId, width and height for a navigation destination, all required; the same three keys
 * are used to write a Bundle or SavedStateHandle and to read one back. Reading throws
 * IllegalArgumentException as soon as a key is missing, and also when avatarId, or in a
 * SavedStateHandle a size, is present but null, checking avatarId, then width, then height.
 */
package com.braralix.genzart

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class NavAvatarStoryResultArgs(
  public val avatarId: String,
  public val width: Int,
  public val height: Int,
) : NavArgs {
  /**
   * Writes under the keys fromBundle requires; changing one here without the reader breaks the
   * round trip.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("avatarId", this.avatarId)
    result.putInt("width", this.width)
    result.putInt("height", this.height)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("avatarId", this.avatarId)
    result.set("width", this.width)
    result.set("height", this.height)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NavAvatarStoryResultArgs {
      // The class loader is set before the first read, as in the other argument readers.
      bundle.setClassLoader(NavAvatarStoryResultArgs::class.java.classLoader)
      val __avatarId : String?
      if (bundle.containsKey("avatarId")) {
        // A present key whose value is null passes containsKey, so the result is checked for null
        // as well.
        __avatarId = bundle.getString("avatarId")
        if (__avatarId == null) {
          throw IllegalArgumentException("Argument \"avatarId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"avatarId\" is missing and does not have an android:defaultValue")
      }
      val __width : Int
      // An absent key makes getInt return 0, so a missing width would otherwise pass as 0.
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
      return NavAvatarStoryResultArgs(__avatarId, __width, __height)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavAvatarStoryResultArgs {
      // contains() is true for a key mapped to null, so the nullable read below needs its own
      // check.
      val __avatarId : String?
      if (savedStateHandle.contains("avatarId")) {
        __avatarId = savedStateHandle["avatarId"]
        if (__avatarId == null) {
          throw IllegalArgumentException("Argument \"avatarId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"avatarId\" is missing and does not have an android:defaultValue")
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
      val __height : Int?
      if (savedStateHandle.contains("height")) {
        __height = savedStateHandle["height"]
        if (__height == null) {
          throw IllegalArgumentException("Argument \"height\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
      }
      // All three locals are smart-cast to non-null after their checks.
      return NavAvatarStoryResultArgs(__avatarId, __width, __height)
    }
  }
}
