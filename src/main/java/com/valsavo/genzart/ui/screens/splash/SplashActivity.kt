/*
 * Hosts the splash screen. It inflates its layout, draws edge to edge, and hands the system bar
 * insets of the root view to its view model, which passes them to the shared insets service.
 */
package com.valsavo.genzart.ui.screens.splash

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.braralix.genzart.databinding.ActivitySplashBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    val viewModel by viewModels<SplashActivityViewModel>()
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyDecorSystemWindow()
    }

    private fun applyDecorSystemWindow() {
        // Turning off decor fitting lets content extend under the system bars, which is why their
        // insets are read and passed on below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root
        ) { _, windowInsets: WindowInsetsCompat ->
            val safeDrawingInsets = windowInsets
                .getInsets(WindowInsetsCompat.Type.systemBars())
            viewModel.setInsets(safeDrawingInsets)
            // Returning CONSUMED keeps these insets from being dispatched further to child views.
            WindowInsetsCompat.CONSUMED
        }
    }
}
