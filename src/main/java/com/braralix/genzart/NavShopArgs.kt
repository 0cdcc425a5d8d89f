/*
 * Wraps the single required postId argument for a shop destination and moves it into and out of a
 * Bundle or SavedStateHandle under the key "postId". Both readers throw IllegalArgumentException
 * when the key is absent or maps to null. A successfully built instance therefore always has a
 * non-null postId.
 */
package com.braralix.genzart

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NavShopArgs(
  val postId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("postId", this.postId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["postId"] = this.postId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NavShopArgs {
      // Makes parcelled contents unparcel with this app's class loader before reading.
      bundle.classLoader = NavShopArgs::class.java.classLoader
      val __postId : String?
      if (bundle.containsKey("postId")) {
        __postId = bundle.getString("postId")
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      return NavShopArgs(__postId)
    }

    /**
     * The key read here must match the one written by toSavedStateHandle. For example,
     * NavShopArgs("p1").toSavedStateHandle() reads back as NavShopArgs("p1").
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavShopArgs {
      val __postId : String?
      if (savedStateHandle.contains("postId")) {
        __postId = savedStateHandle["postId"]
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      return NavShopArgs(__postId)
    }
  }
}
