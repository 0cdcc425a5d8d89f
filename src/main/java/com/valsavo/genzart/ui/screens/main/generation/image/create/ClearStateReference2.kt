/*
 * Adapts a receiver into a no-argument function that casts it to CreateScreenViewModel and calls
 * its clearState.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClearStateReference2(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, CreateScreenViewModel::class.java, "clearState", "clearState()V", 0),
    () -> Any? {

    override fun invoke() {
        (this.receiver as CreateScreenViewModel).clearState()
    }
}
