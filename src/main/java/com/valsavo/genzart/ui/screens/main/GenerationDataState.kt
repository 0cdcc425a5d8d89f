/*
 * Models the inputs for a generation request, or their absence through NoData. Image and Realtime
 * each carry a prompt, filter code and size; the sealed Avatar base adds a reference image id, and
 * its Portrait and Story variants only forward their arguments to it. Because the hierarchy is
 * sealed, a when over it can be exhaustive without an else branch.
 */
package com.valsavo.genzart.ui.screens.main

sealed class GenerationDataState {
    sealed class GenerationData : GenerationDataState() {
        class Image(
            val prompt: String,
            val filterCode: Int,
            val width: Int,
            val height: Int,
        ) : GenerationData()

        class Realtime(
            val prompt: String,
            val filterCode: Int,
            val width: Int,
            val height: Int,
        ) : GenerationData()

        sealed class Avatar(
            val prompt: String,
            val filterCode: Int,
            val width: Int,
            val height: Int,
            val referenceImageId: String
        ) : GenerationData() {
            class Portrait(
                prompt: String,
                filterCode: Int,
                width: Int,
                height: Int,
                referenceImageId: String
            ) : Avatar(prompt, filterCode, width, height, referenceImageId)

            class Story(
                prompt: String,
                filterCode: Int,
                width: Int,
                height: Int,
                referenceImageId: String
            ) : Avatar(prompt, filterCode, width, height, referenceImageId)
        }
    }

    object NoData : GenerationDataState()
}
