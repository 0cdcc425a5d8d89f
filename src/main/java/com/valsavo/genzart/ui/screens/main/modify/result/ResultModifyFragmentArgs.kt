/*
 * Holds the result screen's two required navigation arguments, postId and imageUrl, neither with a
 * default. The to- methods store each value under its own name, and the from- methods read those
 * same names back. The readers throw IllegalArgumentException when a key is absent or maps to
 * null, so a built instance always has both strings.
 */
package com.valsavo.genzart.ui.screens.main.modify.result

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ResultModifyFragmentArgs(
  public val postId: String,
  public val imageUrl: String,
) : NavArgs {
  /**
   * Key names here must match the ones fromBundle reads, or a round trip would fail on the missing
   * key.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("postId", this.postId)
    result.putString("imageUrl", this.imageUrl)
    return result
  }

  /**
   * Builds a fresh handle holding both values, which fromSavedStateHandle turns back into an equal
   * instance since this is a data class.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["postId"] = this.postId
    result["imageUrl"] = this.imageUrl
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ResultModifyFragmentArgs {
      // Class loader set before reading, as bundle values may need unparceling with this app's
      // classes.
      bundle.classLoader = ResultModifyFragmentArgs::class.java.classLoader
      // The key is checked first, so a missing argument and a null one fail with different
      // messages.
      val __postId : String?
      if (bundle.containsKey("postId")) {
        __postId = bundle.getString("postId")
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      val __imageUrl : String?
      if (bundle.containsKey("imageUrl")) {
        __imageUrl = bundle.getString("imageUrl")
        if (__imageUrl == null) {
          throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      return ResultModifyFragmentArgs(__postId, __imageUrl)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResultModifyFragmentArgs {
      val __postId : String?
      if (savedStateHandle.contains("postId")) {
        __postId = savedStateHandle["postId"]
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      val __imageUrl : String?
      if (savedStateHandle.contains("imageUrl")) {
        __imageUrl = savedStateHandle["imageUrl"]
        if (__imageUrl == null) {
          throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      return ResultModifyFragmentArgs(__postId, __imageUrl)
    }
  }
}
