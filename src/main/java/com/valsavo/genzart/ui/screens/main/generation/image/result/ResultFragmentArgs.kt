/*
 * Carries the five arguments of the result screen and converts them between a Bundle, a
 * SavedStateHandle and a typed value. toBundle and toSavedStateHandle write each field under a key
 * equal to its property name. fromBundle and fromSavedStateHandle read back those same keys, so a
 * value written by one side round-trips through its matching reader. Both readers require every
 * key to be present and throw IllegalArgumentException when one is missing or holds a null that is
 * not allowed. No default values are applied for any field.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.result

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * height and width are plain Ints with no range check anywhere here, so zero or negative sizes
 * pass through every conversion unchanged.
 */
data class ResultFragmentArgs(
  val imageUrl: String,
  val prompt: String,
  val height: Int,
  val width: Int,
  val filterId: String
) : NavArgs {
  /**
   * The keys must match those read by fromBundle; renaming a key on only one side makes fromBundle
   * throw the missing-argument exception.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("imageUrl", this.imageUrl)
    result.putString("prompt", this.prompt)
    result.putInt("height", this.height)
    result.putInt("width", this.width)
    result.putString("filterId", this.filterId)
    return result
  }

  /**
   * Stores boxed values in a fresh handle; fromSavedStateHandle reads them back by the same keys,
   * so the pair yields an instance equal to this one.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("imageUrl", this.imageUrl)
    result.set("prompt", this.prompt)
    result.set("height", this.height)
    result.set("width", this.width)
    result.set("filterId", this.filterId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResultFragmentArgs {
      // Sets the loader before any getter runs, so that any unparceling the bundle does uses this
      // class's class loader.
      bundle.classLoader = ResultFragmentArgs::class.java.classLoader
      val __imageUrl : String
      // containsKey is checked first because getString returns null both for an absent key and for
      // a stored null; the check splits these into two distinct error messages.
      if (bundle.containsKey("imageUrl")) {
        __imageUrl = bundle.getString("imageUrl") ?:
            throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      val __prompt : String
      if (bundle.containsKey("prompt")) {
        __prompt = bundle.getString("prompt") ?:
            throw IllegalArgumentException("Argument \"prompt\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"prompt\" is missing and does not have an android:defaultValue")
      }
      val __height : Int
      if (bundle.containsKey("height")) {
        // getInt returns 0 when the key holds a value of another type, so only the presence check
        // guards this field; for example, height stored as a String yields height 0 here.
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
      val __filterId : String
      if (bundle.containsKey("filterId")) {
        __filterId = bundle.getString("filterId") ?:
            throw IllegalArgumentException("Argument \"filterId\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all five keys were present and every string was non-null.
      return ResultFragmentArgs(__imageUrl, __prompt, __height, __width, __filterId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResultFragmentArgs {
      // Declared nullable because the handle's typed get casts without checking and can yield
      // null; the null check then smart-casts it for the non-null constructor parameter.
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
      val __height : Int?
      if (savedStateHandle.contains("height")) {
        // Unlike Bundle.getInt, the handle can return null for an integer key, so integers get
        // their own null check and a separate message.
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
      // The smart casts from the null checks above let these nullable locals be passed as non-null
      // arguments.
      return ResultFragmentArgs(__imageUrl, __prompt, __height, __width, __filterId)
    }
  }
}
