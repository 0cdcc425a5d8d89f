/*
 * Holds the two navigation arguments of the followers screen and converts them to and from a
 * Bundle and a SavedStateHandle under the keys "userId" and "isFollowersInitial". Both readers
 * treat both keys as required and throw IllegalArgumentException when a key is absent or when
 * userId is null. Because the writers and readers use the same keys, toBundle followed by
 * fromBundle returns an equal instance.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FollowersFragmentArgs(
    val userId: String,
    val isFollowersInitial: Boolean
) : NavArgs {
    /**
     * The keys written here must match the ones fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userId", this.userId)
        result.putBoolean("isFollowersInitial", this.isFollowersInitial)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["userId"] = this.userId
        result["isFollowersInitial"] = this.isFollowersInitial
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FollowersFragmentArgs {
            // The class loader is set before any read so that the bundle contents are unparceled
            // with this class's loader.
            bundle.classLoader = FollowersFragmentArgs::class.java.classLoader
            val __userId : String?
            if (bundle.containsKey("userId")) {
                // A separate containsKey check is needed because getString returns null both for a
                // missing key and for a stored null, and each case gets its own message.
                __userId = bundle.getString("userId")
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __isFollowersInitial : Boolean
            if (bundle.containsKey("isFollowersInitial")) {
                // getBoolean would quietly return false for a missing key, so the containsKey
                // check is what makes this argument required.
                __isFollowersInitial = bundle.getBoolean("isFollowersInitial")
            } else {
                throw IllegalArgumentException("Required argument \"isFollowersInitial\" is missing and does not have an android:defaultValue")
            }
            return FollowersFragmentArgs(__userId,
                    __isFollowersInitial)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FollowersFragmentArgs {
            val __userId : String?
            if (savedStateHandle.contains("userId")) {
                __userId = savedStateHandle["userId"]
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            // Reading from the handle gives a nullable value, so a stored null Boolean is rejected
            // here instead of being unboxed.
            val __isFollowersInitial : Boolean?
            if (savedStateHandle.contains("isFollowersInitial")) {
                __isFollowersInitial = savedStateHandle["isFollowersInitial"]
                if (__isFollowersInitial == null) {
                    throw IllegalArgumentException("Argument \"isFollowersInitial\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isFollowersInitial\" is missing and does not have an android:defaultValue")
            }
            return FollowersFragmentArgs(__userId,
                    __isFollowersInitial)
        }
    }
}
