/*
 * Carries a required string avatarId plus integer width and height between navigation
 * destinations, writing them into a Bundle or SavedStateHandle and rebuilding them with checks.
 * Both companion readers throw IllegalArgumentException when a key is absent or holds null, so
 * every instance they return has all three values present.
 */
package com.braralix.genzart

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class NavAvatarPortraitResultArgs(
  public val avatarId: String,
  public val width: Int,
  public val height: Int,
) : NavArgs {
  /**
   * Keys written here must match those fromBundle reads; a mismatch surfaces as a missing-argument
   * exception there.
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
    public fun fromBundle(bundle: Bundle): NavAvatarPortraitResultArgs {
      // Sets the class loader the bundle uses when it instantiates its contents, before any key is
      // read.
      bundle.setClassLoader(NavAvatarPortraitResultArgs::class.java.classLoader)
      val __avatarId : String?
      if (bundle.containsKey("avatarId")) {
        // getString yields null for a key stored with a null value, so that case is rejected
        // separately from a missing key.
        __avatarId = bundle.getString("avatarId")
        if (__avatarId == null) {
          throw IllegalArgumentException("Argument \"avatarId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"avatarId\" is missing and does not have an android:defaultValue")
      }
      val __width : Int
      // Without this check getInt would return 0 for a missing width rather than failing.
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
      return NavAvatarPortraitResultArgs(__avatarId, __width, __height)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavAvatarPortraitResultArgs {
      // Typed as String? because a SavedStateHandle entry may be null even when its key exists.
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
      // Each local has passed its null check, so it is smart-cast to a non-null type here.
      return NavAvatarPortraitResultArgs(__avatarId, __width, __height)
    }
  }
}
