/*
 * Holds the required postId argument for the upscale screen and moves it in and out of a Bundle or
 * a SavedStateHandle under the key "postId". Reading fails with IllegalArgumentException when the
 * key is absent or holds null, so every instance carries a non-null id.
 */
package com.valsavo.genzart.ui.screens.main.upscale

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class UpscaleProgressFragmentArgs(
  public val postId: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("postId", this.postId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["postId"] = this.postId
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UpscaleProgressFragmentArgs {
      // The class loader is assigned before any value is read from the bundle.
      bundle.classLoader = UpscaleProgressFragmentArgs::class.java.classLoader
      val __postId : String?
      if (bundle.containsKey("postId")) {
        __postId = bundle.getString("postId")
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      return UpscaleProgressFragmentArgs(__postId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UpscaleProgressFragmentArgs {
      val __postId : String?
      if (savedStateHandle.contains("postId")) {
        // Same rule as fromBundle: a present key with a null value is rejected, not treated as
        // missing.
        __postId = savedStateHandle["postId"]
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      return UpscaleProgressFragmentArgs(__postId)
    }
  }
}
