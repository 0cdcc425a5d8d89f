/*
 * Holds the one required navigation argument, avatarId, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "avatarId". Both readers throw IllegalArgumentException when the
 * key is absent or holds null. An instance built by them therefore always has a non-null id.
 */
package com.valsavo.genzart.ui.screens.main.profile.details.avatar

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AvatarDetailsFragmentArgs(
  val avatarId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("avatarId", this.avatarId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("avatarId", this.avatarId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AvatarDetailsFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = AvatarDetailsFragmentArgs::class.java.classLoader
      val __avatarId : String?
      if (bundle.containsKey("avatarId")) {
        __avatarId = bundle.getString("avatarId")
        // A present key can still hold null, for example after putString("avatarId", null), and
        // that case is rejected here as well.
        if (__avatarId == null) {
          throw IllegalArgumentException("Argument \"avatarId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"avatarId\" is missing and does not have an android:defaultValue")
      }
      return AvatarDetailsFragmentArgs(__avatarId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AvatarDetailsFragmentArgs {
      val __avatarId : String?
      if (savedStateHandle.contains("avatarId")) {
        __avatarId = savedStateHandle["avatarId"]
        if (__avatarId == null) {
          throw IllegalArgumentException("Argument \"avatarId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"avatarId\" is missing and does not have an android:defaultValue")
      }
      return AvatarDetailsFragmentArgs(__avatarId)
    }
  }
}
