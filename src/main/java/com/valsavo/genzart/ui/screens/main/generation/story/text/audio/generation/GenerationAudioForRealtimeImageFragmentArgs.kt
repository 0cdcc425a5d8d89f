/*
 * Holds five navigation arguments for the realtime-image audio screen and converts them to and
 * from a Bundle and a SavedStateHandle. Writers and readers use the same string keys, so an
 * instance written by toBundle and read back by fromBundle is equal to the original. Both readers
 * require every key to be present and reject null values. They throw IllegalArgumentException
 * rather than fall back to a default.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.audio.generation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GenerationAudioForRealtimeImageFragmentArgs(
  val width: Int,
  val height: Int,
  val audioPrompt: String,
  val postId: String,
  val isMusic: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    // Ints and the Boolean go in through typed put calls, so fromBundle must read them back with
    // the matching getInt and getBoolean under the same keys.
    val result = Bundle()
    result.putInt("width", this.width)
    result.putInt("height", this.height)
    result.putString("audioPrompt", this.audioPrompt)
    result.putString("postId", this.postId)
    result.putBoolean("isMusic", this.isMusic)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    // Values are stored boxed under the same keys as the Bundle, which lets fromSavedStateHandle
    // apply the same presence and null checks.
    val result = SavedStateHandle()
    result["width"] = this.width
    result["height"] = this.height
    result["audioPrompt"] = this.audioPrompt
    result["postId"] = this.postId
    result["isMusic"] = this.isMusic
    return result
  }

  public companion object {
    @JvmStatic
    @JvmName(name = "fromBundle")
    public fun fromBundle(bundle: Bundle):
        GenerationAudioForRealtimeImageFragmentArgs {
      // The class loader is set before any value is read, so any unparcelling of the Bundle uses
      // this class's loader.
      bundle.setClassLoader(GenerationAudioForRealtimeImageFragmentArgs::class.java.getClassLoader())
      var __width : Int
      // getInt returns 0 for an absent key, so without this containsKey check a missing width
      // would silently become 0 instead of throwing.
      if (bundle.containsKey("width")) {
        __width = bundle.getInt("width")
      } else {
        throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
      }
      var __height : Int
      if (bundle.containsKey("height")) {
        __height = bundle.getInt("height")
      } else {
        throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
      }
      var __audioPrompt : String?
      if (bundle.containsKey("audioPrompt")) {
        // getString returns null both for a stored null and for a value of another type. The null
        // check therefore rejects both, and audioPrompt is never null in the result.
        __audioPrompt = bundle.getString("audioPrompt")
        if (__audioPrompt == null) {
          throw IllegalArgumentException("Argument \"audioPrompt\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"audioPrompt\" is missing and does not have an android:defaultValue")
      }
      var __postId : String?
      if (bundle.containsKey("postId")) {
        __postId = bundle.getString("postId")
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      var __isMusic : Boolean
      if (bundle.containsKey("isMusic")) {
        // getBoolean would return false for an absent key, so isMusic is only required because of
        // the containsKey test above.
        __isMusic = bundle.getBoolean("isMusic")
      } else {
        throw IllegalArgumentException("Required argument \"isMusic\" is missing and does not have an android:defaultValue")
      }
      return GenerationAudioForRealtimeImageFragmentArgs(__width, __height, __audioPrompt, __postId, __isMusic)
    }

    @JvmStatic
    @JvmName(name = "fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        GenerationAudioForRealtimeImageFragmentArgs {
      // Reads come back as nullable boxed types, so each primitive is checked for null before it
      // can be passed to the non-null constructor parameter.
      var __width : Int?
      if (savedStateHandle.contains("width")) {
        __width = savedStateHandle["width"]
        if (__width == null) {
          throw IllegalArgumentException("Argument \"width\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
      }
      var __height : Int?
      if (savedStateHandle.contains("height")) {
        __height = savedStateHandle["height"]
        if (__height == null) {
          throw IllegalArgumentException("Argument \"height\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
      }
      var __audioPrompt : String?
      if (savedStateHandle.contains("audioPrompt")) {
        __audioPrompt = savedStateHandle["audioPrompt"]
        if (__audioPrompt == null) {
          throw IllegalArgumentException("Argument \"audioPrompt\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"audioPrompt\" is missing and does not have an android:defaultValue")
      }
      var __postId : String?
      if (savedStateHandle.contains("postId")) {
        __postId = savedStateHandle["postId"]
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      var __isMusic : Boolean?
      if (savedStateHandle.contains("isMusic")) {
        __isMusic = savedStateHandle["isMusic"]
        if (__isMusic == null) {
          throw IllegalArgumentException("Argument \"isMusic\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isMusic\" is missing and does not have an android:defaultValue")
      }
      // After the checks above, each nullable local is smart-cast to non-null, so every
      // constructor argument here is present and non-null.
      return GenerationAudioForRealtimeImageFragmentArgs(__width, __height, __audioPrompt, __postId,
          __isMusic)
    }
  }
}
