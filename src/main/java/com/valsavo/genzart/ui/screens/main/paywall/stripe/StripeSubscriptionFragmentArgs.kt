/*
 * Holds the Stripe page's three navigation arguments, all required non-null strings, under the
 * keys userId, email and subscriptionId. The to-methods write all three keys. The from-methods
 * read them back in that order and throw IllegalArgumentException at the first key that is absent
 * or null, since none has a default. A round trip such as toBundle then fromBundle of ("u1", "e1",
 * "s1") gives an equal data-class value.
 */
package com.valsavo.genzart.ui.screens.main.paywall.stripe

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class StripeSubscriptionFragmentArgs(
  public val userId: String,
  public val email: String,
  public val subscriptionId: String,
) : NavArgs {
  /**
   * Empty strings are stored as given; only a missing key or a null value is rejected on the way
   * back.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userId", this.userId)
    result.putString("email", this.email)
    result.putString("subscriptionId", this.subscriptionId)
    return result
  }

  /**
   * Uses the same keys as toBundle, so the handle it builds passes fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["userId"] = this.userId
    result["email"] = this.email
    result["subscriptionId"] = this.subscriptionId
    return result
  }

  public companion object {
    /**
     * JvmStatic lets Java call fromBundle on the class itself rather than through Companion.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StripeSubscriptionFragmentArgs {
      // Set before any read, so the bundle unparcels with this class's loader; this changes the
      // caller's bundle object itself.
      bundle.classLoader = StripeSubscriptionFragmentArgs::class.java.classLoader
      val __userId : String?
      if (bundle.containsKey("userId")) {
        // A key that is present but null is told apart from a missing key. Both throw, with
        // different messages.
        __userId = bundle.getString("userId")
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Checks run in order, so a bundle holding only email and subscriptionId fails here,
        // before email is read.
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __subscriptionId : String?
      if (bundle.containsKey("subscriptionId")) {
        __subscriptionId = bundle.getString("subscriptionId")
        if (__subscriptionId == null) {
          throw IllegalArgumentException("Argument \"subscriptionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subscriptionId\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three values are non-null, which is what lets them pass as String.
      return StripeSubscriptionFragmentArgs(__userId, __email, __subscriptionId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StripeSubscriptionFragmentArgs {
      // Mirrors fromBundle over a SavedStateHandle. contains separates an absent key from one set
      // to null, and these messages lack the closing period.
      val __userId : String?
      if (savedStateHandle.contains("userId")) {
        __userId = savedStateHandle["userId"]
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __subscriptionId : String?
      if (savedStateHandle.contains("subscriptionId")) {
        __subscriptionId = savedStateHandle["subscriptionId"]
        if (__subscriptionId == null) {
          throw IllegalArgumentException("Argument \"subscriptionId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subscriptionId\" is missing and does not have an android:defaultValue")
      }
      return StripeSubscriptionFragmentArgs(__userId, __email, __subscriptionId)
    }
  }
}
