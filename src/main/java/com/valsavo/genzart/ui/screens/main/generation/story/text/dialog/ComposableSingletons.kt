/*
 * Holds two composable lambdas, each created once and cast back to its composable function type.
 * The first shows FirstGeneratedRealtimeImageDialog with a dismiss handler that does nothing. The
 * second places the first inside a Surface that fills all available space.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.dialog

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
object `ComposableSingletonsSelectCountryDialogKt` {
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(-1124281717, false,
      @Composable {
    FirstGeneratedRealtimeImageDialog(onDismiss = {
    })
  }) as @Composable () -> Unit

  // Full-size surface hosting the dialog content from lambda_1
  internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(585533894, false,
      @Composable {
    Surface(modifier = Modifier.fillMaxSize(), content = lambda_1)
  }) as @Composable () -> Unit
}
