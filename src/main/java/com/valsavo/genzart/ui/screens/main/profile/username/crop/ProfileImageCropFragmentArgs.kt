/*
 * Carries the crop screen's one required string argument and turns it into, or rebuilds it from, a
 * Bundle or a SavedStateHandle, always under the key "imageUri". Both factory methods throw
 * IllegalArgumentException when the key is missing or holds null, so every instance they build
 * holds a non-null string.
 */
package com.valsavo.genzart.ui.screens.main.profile.username.crop

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileImageCropFragmentArgs(
  val imageUri: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("imageUri", this.imageUri)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["imageUri"] = this.imageUri
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileImageCropFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = ProfileImageCropFragmentArgs::class.java.classLoader
      val __imageUri : String?
      if (bundle.containsKey("imageUri")) {
        __imageUri = bundle.getString("imageUri")
        // A present key holding null is rejected apart from an absent key, so each case gets its
        // own message.
        if (__imageUri == null) {
          throw IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue")
      }
      return ProfileImageCropFragmentArgs(__imageUri)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileImageCropFragmentArgs {
      val __imageUri : String?
      if (savedStateHandle.contains("imageUri")) {
        // The contains check runs first because indexing the handle returns null both for a
        // missing key and for a stored null.
        __imageUri = savedStateHandle["imageUri"]
        if (__imageUri == null) {
          throw IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue")
      }
      return ProfileImageCropFragmentArgs(__imageUri)
    }
  }
}
