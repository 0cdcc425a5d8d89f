/*
 * Moves the add-music screen's seven arguments into and out of a Bundle or a SavedStateHandle
 * under the same key names. toBundle and toSavedStateHandle write every field. fromBundle and
 * fromSavedStateHandle read them back and throw IllegalArgumentException when a key is missing or
 * a non-null value is null, so a successful read always yields a fully populated instance.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.audio.create

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of the add-music screen: the post and everything its result screen was given, so the
 * generated audio can lead back to the same result.
 */
data class CreateAudioFragmentArgs(
  val postId: String,
  val imageUrl: String,
  val prompt: String,
  val height: Int,
  val width: Int,
  val filterId: String,
  val isStory: Boolean
) : NavArgs {
  /**
   * The keys written here must match the ones fromBundle reads; a renamed key would make the read
   * side throw for a missing argument.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("postId", this.postId)
    result.putString("imageUrl", this.imageUrl)
    result.putString("prompt", this.prompt)
    result.putInt("height", this.height)
    result.putInt("width", this.width)
    result.putString("filterId", this.filterId)
    result.putBoolean("isStory", this.isStory)
    return result
  }

  /**
   * Boxes each value into the handle. fromSavedStateHandle reads the Int and Boolean entries back
   * as nullable, so a stored null there is reported rather than turned into a default.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("postId", this.postId)
    result.set("imageUrl", this.imageUrl)
    result.set("prompt", this.prompt)
    result.set("height", this.height)
    result.set("width", this.width)
    result.set("filterId", this.filterId)
    result.set("isStory", this.isStory)
    return result
  }

  companion object {
    /**
     * JvmStatic exposes this as a static method on the class for Java callers, in addition to the
     * companion member.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateAudioFragmentArgs {
      // The bundle's class loader is set to this class's before any read, so values that were
      // parceled are unparceled with the app's loader.
      bundle.classLoader = CreateAudioFragmentArgs::class.java.classLoader
      val __postId : String?
      if (bundle.containsKey("postId")) {
        // getString returns null both for a missing key and for a stored null, so the containsKey
        // check above is what gives the two failures separate messages.
        __postId = bundle.getString("postId")
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No key has a default, so every key is required, and the first missing one in declaration
        // order is reported. For example, a bundle lacking both prompt and width fails on prompt.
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
      // getInt returns 0 for a missing key, so the containsKey check is what makes height
      // required. A key that is present but holds null or another type, such as the String "200",
      // still reads as 0 here.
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
      val __isStory : Boolean
      if (bundle.containsKey("isStory")) {
        __isStory = bundle.getBoolean("isStory")
      } else {
        throw IllegalArgumentException("Required argument \"isStory\" is missing and does not have an android:defaultValue")
      }
      // Arguments are positional. height and width are both Int, and postId, imageUrl, prompt and
      // filterId are all String, so a change in order would still compile and silently mix values.
      return CreateAudioFragmentArgs(__postId, __imageUrl, __prompt, __height, __width, __filterId, __isStory)
    }

    /**
     * Applies the same required-key and non-null rules as fromBundle, but reads a
     * SavedStateHandle, where contains takes the place of containsKey and no class loader step is
     * needed.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateAudioFragmentArgs {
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
      val __prompt : String?
      if (savedStateHandle.contains("prompt")) {
        __prompt = savedStateHandle["prompt"]
        if (__prompt == null) {
          throw IllegalArgumentException("Argument \"prompt\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prompt\" is missing and does not have an android:defaultValue")
      }
      // Primitive fields are read as nullable so that a stored null gets its own message instead
      // of failing when unboxed.
      val __height : Int?
      if (savedStateHandle.contains("height")) {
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
      val __isStory : Boolean?
      if (savedStateHandle.contains("isStory")) {
        __isStory = savedStateHandle["isStory"]
        if (__isStory == null) {
          throw IllegalArgumentException("Argument \"isStory\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isStory\" is missing and does not have an android:defaultValue")
      }
      return CreateAudioFragmentArgs(__postId, __imageUrl, __prompt, __height, __width, __filterId, __isStory)
    }
  }
}
