/*
 * Holds composable lambdas for a reference-image grid as fields of nested objects, so each lambda
 * instance is created once and reused by every caller. Two serve as grid item bodies, and the
 * third draws a loading spinner while an async image loads.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.reference.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.braralix.genzart.R

object ComposableSingletons {
    object PostReferenceImageGrid {
        @JvmField
        val lambda_1: @Composable LazyGridItemScope.() -> Unit = {
            LoadingImageUi()
        }

        @JvmField
        val lambda_2: @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
            EmptyItem()
        }

        /**
         * The spinner fills half of the incoming size limits in each dimension, so a 100dp cell
         * gets a 50dp spinner.
         */
        @JvmField
        val lambda_3: @Composable SubcomposeAsyncImageScope.(state: AsyncImagePainter.State.Loading) -> Unit
        = { state ->
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxSize(0.5f),
                color = colorResource(R.color.button_secondary),
                strokeWidth = 3.dp
            )
        }
    }
}
