/*
 * Invoking this no-argument function casts its stored receiver to CreateScreenViewModel and runs
 * clearState; any other receiver fails the cast.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClearStateReference3(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, CreateScreenViewModel::class.java, "clearState", "clearState()V", 0),
    () -> Any? {

    override fun invoke() {
        (this.receiver as CreateScreenViewModel).clearState()
    }
}
