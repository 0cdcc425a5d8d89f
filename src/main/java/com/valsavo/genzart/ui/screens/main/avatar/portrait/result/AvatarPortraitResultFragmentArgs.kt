/*
 * Converts the portrait result screen's three arguments (an avatar id string plus integer width
 * and height) between a typed value and either a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write the same three keys that fromBundle and fromSavedStateHandle read back,
 * so the key strings must stay identical across all four methods. Each reader throws
 * IllegalArgumentException when a key is absent or holds null, and gives no default.
 */
package com.valsavo.genzart.ui.screens.main.avatar.portrait.result

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AvatarPortraitResultFragmentArgs(
    val avatarId: String,
    val width: Int,
    val height: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("avatarId", this.avatarId)
        result.putInt("width", this.width)
        result.putInt("height", this.height)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["avatarId"] = this.avatarId
        result["width"] = this.width
        result["height"] = this.height
        return result
    }

    companion object {
        @JvmStatic
        
        fun fromBundle(bundle: Bundle): AvatarPortraitResultFragmentArgs {
            // The class loader is set before any read so that values in the bundle are unparcelled
            // with this app's classes.
            bundle.classLoader = AvatarPortraitResultFragmentArgs::class.java.classLoader
            val avatarId : String?
            if (bundle.containsKey("avatarId")) {
                // getString returns null when the key is mapped to null, so the key check alone
                // does not guarantee a value.
                avatarId = bundle.getString("avatarId")
                if (avatarId == null) {
                    throw IllegalArgumentException("Argument \"avatarId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"avatarId\" is missing and does not have an android:defaultValue")
            }
            val width : Int
            if (bundle.containsKey("width")) {
                // Bundle.getInt returns 0 rather than throwing when the stored value is not an
                // Int, so only absence is rejected here.
                width = bundle.getInt("width")
            } else {
                throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
            }
            val height : Int
            if (bundle.containsKey("height")) {
                height = bundle.getInt("height")
            } else {
                throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
            }
            return AvatarPortraitResultFragmentArgs(avatarId,width, height)
        }

        @JvmStatic
        
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AvatarPortraitResultFragmentArgs
           {
            val avatarId : String?
            if (savedStateHandle.contains("avatarId")) {
                // The handle's generic get takes its type from the String? declaration, so a
                // stored null still reaches the check below.
                avatarId = savedStateHandle["avatarId"]
                if (avatarId == null) {
                    throw IllegalArgumentException("Argument \"avatarId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"avatarId\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable because a SavedStateHandle, unlike Bundle.getInt, can hand back a
            // null Int.
            val width : Int?
            if (savedStateHandle.contains("width")) {
                width = savedStateHandle["width"]
                if (width == null) {
                    throw IllegalArgumentException("Argument \"width\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
            }
            val height : Int?
            if (savedStateHandle.contains("height")) {
                height = savedStateHandle["height"]
                if (height == null) {
                    throw IllegalArgumentException("Argument \"height\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
            }
            // The earlier null checks let avatarId, width and height smart-cast to non-null types
            // here.
            return AvatarPortraitResultFragmentArgs(avatarId,width, height)
        }
    }
}
