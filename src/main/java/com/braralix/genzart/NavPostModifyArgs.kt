/*
 * Carries the arguments for a post-modify destination and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "postId", "postImageUrl" and "isReferenceImage". A caller builds
 * the data class and passes toBundle() to navigation. The receiving side rebuilds it with
 * fromBundle or, from a SavedStateHandle, with fromSavedStateHandle. Both readers throw
 * IllegalArgumentException when postId or postImageUrl is missing or null. Both fall back to false
 * when isReferenceImage is absent.
 */
package com.braralix.genzart

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * isReferenceImage defaults to false here and in both readers, so leaving it out anywhere gives
 * the same result.
 */
data class NavPostModifyArgs(
  val postId: String,
  val postImageUrl: String,
  val isReferenceImage: Boolean = false
) : NavArgs {
  /**
   * Always writes all three keys. The key strings must stay identical to those read in fromBundle,
   * or a round trip fails with a missing-argument error.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("postId", this.postId)
    result.putString("postImageUrl", this.postImageUrl)
    result.putBoolean("isReferenceImage", this.isReferenceImage)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["postId"] = this.postId
    result["postImageUrl"] = this.postImageUrl
    result["isReferenceImage"] = this.isReferenceImage
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NavPostModifyArgs {
      // Makes any parcelled contents of the bundle unparcel with this app's class loader before
      // values are read.
      bundle.classLoader = NavPostModifyArgs::class.java.classLoader
      val __postId : String?
      if (bundle.containsKey("postId")) {
        __postId = bundle.getString("postId")
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      val __postImageUrl : String?
      if (bundle.containsKey("postImageUrl")) {
        __postImageUrl = bundle.getString("postImageUrl")
        if (__postImageUrl == null) {
          throw IllegalArgumentException("Argument \"postImageUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postImageUrl\" is missing and does not have an android:defaultValue")
      }
      // Unlike the two strings, a missing boolean is not an error. For example, a bundle holding
      // only postId "p1" and postImageUrl "u" yields isReferenceImage = false.
      val __isReferenceImage : Boolean
      if (bundle.containsKey("isReferenceImage")) {
        __isReferenceImage = bundle.getBoolean("isReferenceImage")
      } else {
        __isReferenceImage = false
      }
      return NavPostModifyArgs(__postId, __postImageUrl, __isReferenceImage)
    }

    /**
     * Makes the same checks as fromBundle, but reads through the handle's generic get. A key that
     * is present with a null value therefore has to be caught explicitly, for the boolean too.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavPostModifyArgs {
      val __postId : String?
      if (savedStateHandle.contains("postId")) {
        __postId = savedStateHandle["postId"]
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      val __postImageUrl : String?
      if (savedStateHandle.contains("postImageUrl")) {
        __postImageUrl = savedStateHandle["postImageUrl"]
        if (__postImageUrl == null) {
          throw IllegalArgumentException("Argument \"postImageUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postImageUrl\" is missing and does not have an android:defaultValue")
      }
      val __isReferenceImage : Boolean?
      if (savedStateHandle.contains("isReferenceImage")) {
        __isReferenceImage = savedStateHandle["isReferenceImage"]
        if (__isReferenceImage == null) {
          throw IllegalArgumentException("Argument \"isReferenceImage\" of type boolean does not support null values")
        }
      } else {
        __isReferenceImage = false
      }
      return NavPostModifyArgs(__postId, __postImageUrl, __isReferenceImage)
    }
  }
}
