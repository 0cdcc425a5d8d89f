/*
 * Carries the one required navigation argument, imageUri, to the crop screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "imageUri". Both readers throw
 * IllegalArgumentException when the key is missing or its value is null, so the constructor only
 * ever receives a non-null String.
 */
package com.valsavo.genzart.ui.screens.main.avatar.imagecrop

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AvatarCropFragmentArgs(
  val imageUri: String
) : NavArgs {
  /**
   * Writes under the same key that fromBundle reads, so toBundle followed by fromBundle gives back
   * an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("imageUri", this.imageUri)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("imageUri", this.imageUri)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AvatarCropFragmentArgs {
      bundle.setClassLoader(AvatarCropFragmentArgs::class.java.classLoader)
      val __imageUri : String?
      if (bundle.containsKey("imageUri")) {
        __imageUri = bundle.getString("imageUri")
        // A key that is present but holds null, as after putString("imageUri", null), is rejected
        // just like a missing key.
        if (__imageUri == null) {
          throw IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue")
      }
      return AvatarCropFragmentArgs(__imageUri)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AvatarCropFragmentArgs {
      val __imageUri : String?
      if (savedStateHandle.contains("imageUri")) {
        __imageUri = savedStateHandle["imageUri"]
        if (__imageUri == null) {
          throw IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue")
      }
      return AvatarCropFragmentArgs(__imageUri)
    }
  }
}
