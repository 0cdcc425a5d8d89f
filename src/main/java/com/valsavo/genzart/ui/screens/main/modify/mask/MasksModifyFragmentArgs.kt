/*
 * Carries the mask screen's navigation arguments: two required strings and a boolean that defaults
 * to false. toBundle and toSavedStateHandle write each value under its property name, and
 * fromBundle and fromSavedStateHandle read them back under the same keys, so the pairs round-trip.
 * Both readers throw IllegalArgumentException when a required key is missing or holds null.
 */
package com.valsavo.genzart.ui.screens.main.modify.mask

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MasksModifyFragmentArgs(
  public val requestId: String,
  public val postId: String,
  public val isReferenceImage: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("requestId", this.requestId)
    result.putString("postId", this.postId)
    result.putBoolean("isReferenceImage", this.isReferenceImage)
    return result
  }

  /**
   * Writes the same keys as toBundle, so fromSavedStateHandle can read the result back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["requestId"] = this.requestId
    result["postId"] = this.postId
    result["isReferenceImage"] = this.isReferenceImage
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MasksModifyFragmentArgs {
      // Sets the class loader before reading, so any values the bundle must unparcel resolve
      // against this app's classes.
      bundle.classLoader = MasksModifyFragmentArgs::class.java.classLoader
      // A present key with a null value ends in an exception just like a missing key, since
      // requestId is non-null.
      val __requestId : String?
      if (bundle.containsKey("requestId")) {
        __requestId = bundle.getString("requestId")
        if (__requestId == null) {
          throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
      }
      val __postId : String?
      if (bundle.containsKey("postId")) {
        __postId = bundle.getString("postId")
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      val __isReferenceImage : Boolean
      // Unlike the strings, a missing isReferenceImage falls back to false; for example, a bundle
      // holding only requestId and postId yields isReferenceImage = false.
      if (bundle.containsKey("isReferenceImage")) {
        // getBoolean cannot return null, so no null check is needed here, unlike the
        // SavedStateHandle reader.
        __isReferenceImage = bundle.getBoolean("isReferenceImage")
      } else {
        __isReferenceImage = false
      }
      return MasksModifyFragmentArgs(__requestId, __postId, __isReferenceImage)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MasksModifyFragmentArgs {
      val __requestId : String?
      if (savedStateHandle.contains("requestId")) {
        __requestId = savedStateHandle["requestId"]
        if (__requestId == null) {
          throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
      }
      val __postId : String?
      if (savedStateHandle.contains("postId")) {
        __postId = savedStateHandle["postId"]
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      val __isReferenceImage : Boolean?
      if (savedStateHandle.contains("isReferenceImage")) {
        __isReferenceImage = savedStateHandle["isReferenceImage"]
        // A handle can hold a null under this key, so an explicit null throws instead of
        // defaulting to false; only an absent key gets the default.
        if (__isReferenceImage == null) {
          throw IllegalArgumentException("Argument \"isReferenceImage\" of type boolean does not support null values")
        }
      } else {
        __isReferenceImage = false
      }
      return MasksModifyFragmentArgs(__requestId, __postId, __isReferenceImage)
    }
  }
}
