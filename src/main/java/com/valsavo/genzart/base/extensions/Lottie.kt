/*
 * Runs a callback when a Lottie animation stops.
 */
package com.valsavo.genzart.base.extensions

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.handleStop(onStop: () -> Unit) {
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit
        // Fires on both end and cancel, while repeats and starts are ignored; each call adds one
        // more listener.
        override fun onAnimationEnd(animation: Animator) = onStop.invoke()
        override fun onAnimationCancel(animation: Animator) = onStop.invoke()
        override fun onAnimationStart(animation: Animator) = Unit
    })
}
