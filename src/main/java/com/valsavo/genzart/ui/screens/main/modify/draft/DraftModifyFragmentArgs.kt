/*
 * Holds the three navigation arguments of the draft-edit screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same string keys. postId and postImageUrl are required
 * and non-null, while isReferenceImage falls back to false when its key is absent. Both factory
 * methods reject a missing or null required value with IllegalArgumentException, so a caller gets
 * either a complete object or an exception.
 */
package com.valsavo.genzart.ui.screens.main.modify.draft

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class DraftModifyFragmentArgs(
  public val postId: String,
  public val postImageUrl: String,
  public val isReferenceImage: Boolean = false,
) : NavArgs {
  /**
   * Writes each property under its own name as the key, which is what fromBundle reads, so a round
   * trip gives an equal object.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("postId", this.postId)
    result.putString("postImageUrl", this.postImageUrl)
    result.putBoolean("isReferenceImage", this.isReferenceImage)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle reads back exactly these three
   * entries.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["postId"] = this.postId
    result["postImageUrl"] = this.postImageUrl
    result["isReferenceImage"] = this.isReferenceImage
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DraftModifyFragmentArgs {
      // Sets the class loader on the bundle before anything is read from it.
      bundle.classLoader = DraftModifyFragmentArgs::class.java.classLoader
      val __postId : String?
      if (bundle.containsKey("postId")) {
        __postId = bundle.getString("postId")
        // A key that is present but holds null is rejected just like a missing key, because the
        // property cannot be null.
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
      val __isReferenceImage : Boolean
      // getBoolean never returns null, so only the key's presence matters here; an absent key
      // gives false, which matches the constructor default.
      if (bundle.containsKey("isReferenceImage")) {
        __isReferenceImage = bundle.getBoolean("isReferenceImage")
      } else {
        __isReferenceImage = false
      }
      return DraftModifyFragmentArgs(__postId, __postImageUrl, __isReferenceImage)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DraftModifyFragmentArgs {
      // Follows the same checks as fromBundle, but the values come from the handle's generic
      // lookup and take their type from the declared variables.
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
      // Unlike fromBundle, the flag is read as nullable because the handle can store null under
      // the key; that case throws, while a missing key still gives false.
      val __isReferenceImage : Boolean?
      if (savedStateHandle.contains("isReferenceImage")) {
        __isReferenceImage = savedStateHandle["isReferenceImage"]
        if (__isReferenceImage == null) {
          throw IllegalArgumentException("Argument \"isReferenceImage\" of type boolean does not support null values")
        }
      } else {
        __isReferenceImage = false
      }
      return DraftModifyFragmentArgs(__postId, __postImageUrl, __isReferenceImage)
    }
  }
}
