/*
 * Holds the nine navigation arguments for the audio generation screen and converts them between an
 * instance, a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write each property
 * under a key equal to its own name. fromBundle and fromSavedStateHandle read the same keys back,
 * stop at the first key that is absent or holds null, and throw IllegalArgumentException. The key
 * strings must stay identical across all four methods, or a round trip fails on that key.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.audio.generation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every property is non-null and has no default, so each of the nine keys must be present for
 * either factory to succeed.
 */
data class GenerationAudioFragmentArgs(
  val audioPrompt: String,
  val postId: String,
  val isMusic: Boolean,
  val prompt: String,
  val height: Int,
  val width: Int,
  val filterId: String,
  val imageUrl: String,
  val isStory: Boolean
) : NavArgs {
  /**
   * Writes a new Bundle on each call, so later changes to the Bundle do not affect this instance;
   * fromBundle on the result yields an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("audioPrompt", this.audioPrompt)
    result.putString("postId", this.postId)
    result.putBoolean("isMusic", this.isMusic)
    result.putString("prompt", this.prompt)
    result.putInt("height", this.height)
    result.putInt("width", this.width)
    result.putString("filterId", this.filterId)
    result.putString("imageUrl", this.imageUrl)
    result.putBoolean("isStory", this.isStory)
    return result
  }

  /**
   * Mirrors toBundle with the same keys; the values are stored boxed, which is why
   * fromSavedStateHandle reads them back as nullable types.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("audioPrompt", this.audioPrompt)
    result.set("postId", this.postId)
    result.set("isMusic", this.isMusic)
    result.set("prompt", this.prompt)
    result.set("height", this.height)
    result.set("width", this.width)
    result.set("filterId", this.filterId)
    result.set("imageUrl", this.imageUrl)
    result.set("isStory", this.isStory)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GenerationAudioFragmentArgs {
      // Points the Bundle at this class's loader before any value is read, so any unparcelling
      // triggered by the reads below uses it.
      bundle.classLoader = GenerationAudioFragmentArgs::class.java.classLoader
      val __audioPrompt : String?
      if (bundle.containsKey("audioPrompt")) {
        __audioPrompt = bundle.getString("audioPrompt")
        // A key can be present yet hold null, for example after putString("audioPrompt", null), so
        // presence alone does not prove a usable value.
        if (__audioPrompt == null) {
          throw IllegalArgumentException("Argument \"audioPrompt\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"audioPrompt\" is missing and does not have an android:defaultValue")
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
      val __isMusic : Boolean
      // getBoolean returns false for an absent key, so without this check a Bundle lacking
      // "isMusic" would silently yield false instead of failing.
      if (bundle.containsKey("isMusic")) {
        __isMusic = bundle.getBoolean("isMusic")
      } else {
        throw IllegalArgumentException("Required argument \"isMusic\" is missing and does not have an android:defaultValue")
      }
      val __prompt : String?
      if (bundle.containsKey("prompt")) {
        __prompt = bundle.getString("prompt")
        if (__prompt == null) {
          throw IllegalArgumentException("Argument \"prompt\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prompt\" is missing and does not have an android:defaultValue")
      }
      val __height : Int
      // getInt returns 0 for an absent key, so without this check a missing "height" would become
      // 0 rather than raising an error.
      if (bundle.containsKey("height")) {
        __height = bundle.getInt("height")
      } else {
        throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
      }
      val __width : Int
      if (bundle.containsKey("width")) {
        __width = bundle.getInt("width")
      } else {
        throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
      }
      val __filterId : String?
      if (bundle.containsKey("filterId")) {
        __filterId = bundle.getString("filterId")
        if (__filterId == null) {
          throw IllegalArgumentException("Argument \"filterId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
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
      val __isStory : Boolean
      // Same guard as isMusic: a missing "isStory" must fail rather than default to false.
      if (bundle.containsKey("isStory")) {
        __isStory = bundle.getBoolean("isStory")
      } else {
        throw IllegalArgumentException("Required argument \"isStory\" is missing and does not have an android:defaultValue")
      }
      // Arguments are positional and must follow the constructor's declaration order; height and
      // width are both Int, so swapping them would still compile.
      return GenerationAudioFragmentArgs(__audioPrompt, __postId, __isMusic, __prompt, __height,
          __width, __filterId, __imageUrl, __isStory)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GenerationAudioFragmentArgs {
      val __audioPrompt : String?
      if (savedStateHandle.contains("audioPrompt")) {
        __audioPrompt = savedStateHandle["audioPrompt"]
        if (__audioPrompt == null) {
          throw IllegalArgumentException("Argument \"audioPrompt\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"audioPrompt\" is missing and does not have an android:defaultValue")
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
      val __isMusic : Boolean?
      if (savedStateHandle.contains("isMusic")) {
        __isMusic = savedStateHandle["isMusic"]
        if (__isMusic == null) {
          throw IllegalArgumentException("Argument \"isMusic\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isMusic\" is missing and does not have an android:defaultValue")
      }
      val __prompt : String?
      if (savedStateHandle.contains("prompt")) {
        __prompt = savedStateHandle["prompt"]
        if (__prompt == null) {
          throw IllegalArgumentException("Argument \"prompt\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prompt\" is missing and does not have an android:defaultValue")
      }
      val __height : Int?
      if (savedStateHandle.contains("height")) {
        // A stored null under "height" passes contains but fails here, instead of being unboxed
        // into the non-null Int parameter.
        __height = savedStateHandle["height"]
        if (__height == null) {
          throw IllegalArgumentException("Argument \"height\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
      }
      val __width : Int?
      if (savedStateHandle.contains("width")) {
        __width = savedStateHandle["width"]
        if (__width == null) {
          throw IllegalArgumentException("Argument \"width\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
      }
      val __filterId : String?
      if (savedStateHandle.contains("filterId")) {
        __filterId = savedStateHandle["filterId"]
        if (__filterId == null) {
          throw IllegalArgumentException("Argument \"filterId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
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
      val __isStory : Boolean?
      if (savedStateHandle.contains("isStory")) {
        __isStory = savedStateHandle["isStory"]
        if (__isStory == null) {
          throw IllegalArgumentException("Argument \"isStory\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isStory\" is missing and does not have an android:defaultValue")
      }
      // The null checks above have smart-cast each local to its non-null type, which lets them be
      // passed directly to the non-null constructor parameters.
      return GenerationAudioFragmentArgs(__audioPrompt, __postId, __isMusic, __prompt, __height,
          __width, __filterId, __imageUrl, __isStory)
    }
  }
}
