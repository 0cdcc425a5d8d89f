/*
 * Lets the window draw behind the system bars, binds the bottom navigation to the navigation host,
 * and hands each launch or new intent to MainViewModel.onStart. observeStates reacts to that view
 * model's tab, intent-data, dialog and coin states. It also turns the success states of the four
 * generation view models into a move to a result screen. Flows are handled through collect, only
 * while the activity is started, and LiveData is observed with the activity as owner.
 * handledGenerationData and launchGenerationOpened decide whether intent data opens its generation
 * screen.
 */
package com.valsavo.genzart.ui.screens.main

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.setupWithNavController
import com.braralix.genzart.NavGraphDirections
import com.braralix.genzart.NavTextStoryGenerationArgs
import com.braralix.genzart.R
import com.braralix.genzart.databinding.ActivityMainBinding
import com.valsavo.genzart.base.extensions.openPlayMarket
import com.valsavo.genzart.base.navigation.BottomNavigationSelector
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.service.RateAppService
import com.valsavo.genzart.ui.screens.main.avatar.portrait.generation.AvatarPortraitGenerationFragmentArgs
import com.valsavo.genzart.ui.screens.main.avatar.portrait.generation.AvatarPortraitGenerationViewModel
import com.valsavo.genzart.ui.screens.main.avatar.story.generation.AvatarStoryGenerationFragmentArgs
import com.valsavo.genzart.ui.screens.main.avatar.story.generation.AvatarStoryGenerationViewModel
import com.valsavo.genzart.ui.screens.main.coins.CoinDialogState
import com.valsavo.genzart.ui.screens.main.coins.NewCoinsDialog
import com.valsavo.genzart.ui.screens.main.generation.GenerationViewModel
import com.valsavo.genzart.ui.screens.main.generation.image.generation.GenerationFragmentArgs
import com.valsavo.genzart.ui.screens.main.generation.image.generation.ImageGenerationViewModel
import com.valsavo.genzart.ui.screens.main.generation.image.generation.model.GenerationUiState
import com.valsavo.genzart.ui.screens.main.generation.story.audio.generation.VoiceStoryGenerationViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Hosts the main graph under the bottom navigation. The generation screens share their view
 * models with this activity, so a result that arrives after the user left its screen still opens
 * the result screen.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), BottomNavigationSelector {

    /** The generation screens take a style's id; generation data carries its code. */
    @Inject
    lateinit var imageFilterDao: ImageFilterDao

    private val viewModel: MainViewModel by viewModels()
    /**
     * Activity scope lets these outlive the generation fragments, so observeGeneration keeps
     * reading their uiState while the activity is started.
     */
    private val imageGenerationViewModel: ImageGenerationViewModel by viewModels()
    private val avatarPortraitGenerationViewModel: AvatarPortraitGenerationViewModel by viewModels()
    private val avatarStoryGenerationViewModel: AvatarStoryGenerationViewModel by viewModels()
    private val voiceStoryGenerationViewModel: VoiceStoryGenerationViewModel by viewModels()
    private lateinit var binding: ActivityMainBinding
    /**
     * Compared by identity in openGeneration: the same object delivered again after collection
     * restarts is skipped, while a new object is handled even if it is equal.
     */
    private var handledGenerationData: GenerationDataState? = null
    // A recreated activity's intent had its generation opened by the activity before it.
    private var launchGenerationOpened = false

    /**
     * Looked up on each access; the fragment at nav_host_fragment must be a NavHostFragment, or
     * the cast throws.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read only by openGeneration and cleared only by onNewIntent.
        launchGenerationOpened = savedInstanceState != null
        applyDecorSystemWindow()
        // Must follow setContentView, since the NavHostFragment exists only once the layout is
        // set.
        binding.bottomNavigation.setupWithNavController(navController)
        observeStates()
        viewModel.onStart(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The flag set from saved state in onCreate covers only the launch intent, so a new
        // intent's generation data may open.
        launchGenerationOpened = false
        viewModel.onStart(intent)
    }

    override fun selectTab(tab: Int) {
        // tab is a menu item id; setting it runs the listener from setupWithNavController, so this
        // navigates as a tap would.
        binding.bottomNavigation.selectedItemId = tab
    }

    private fun applyDecorSystemWindow() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets: WindowInsetsCompat ->
            viewModel.setInsets(windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()))
            // Content draws under the bars once decor fitting is off, so their insets go to the
            // view model; CONSUMED keeps them from reaching child views.
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun observeStates() {
        collect(viewModel.voiceStoryTabHidden) { hidden ->
            binding.bottomNavigation.menu.findItem(R.id.nav_story_generation).isVisible = !hidden
        }
        collect(viewModel.generationDataState, ::openGeneration)
        // Each pairing names the progress destination to pop when that generation's result opens.
        observeGeneration(imageGenerationViewModel, R.id.fragment_image_generation, imageGenerationViewModel::onClearState)
        observeGeneration(avatarPortraitGenerationViewModel, R.id.avatarPortraitGenerationFragment, avatarPortraitGenerationViewModel::onClearState)
        observeGeneration(avatarStoryGenerationViewModel, R.id.avatarStoryGenerationFragment, avatarStoryGenerationViewModel::onClearState)
        observeGeneration(voiceStoryGenerationViewModel, R.id.voiceStoryGenerationFragment, voiceStoryGenerationViewModel::onClearState)
        viewModel.rateDialogState.observe(this, ::showRateDialog)
        viewModel.coinsDialogState.observe(this) { state ->
            if (state is CoinDialogState.Enable) {
                NewCoinsDialog(state.count).show(supportFragmentManager, NewCoinsDialog::class.java.simpleName)
                // Cleared right after showing: LiveData hands its latest value to every new
                // observer, so an Enable state left in place would show the dialog again after
                // recreation.
                viewModel.clearCoinState()
            }
        }
        viewModel.usingCoinState.observe(this) { used ->
            if (used) {
                Toast.makeText(this, R.string.text_coin_used, Toast.LENGTH_SHORT).show()
                viewModel.catchUsingCoinState()
            }
        }
    }

    /**
     * Opens the result of a finished generation in place of its progress screen, if that screen is
     * still open.
     */
    private fun observeGeneration(generation: GenerationViewModel, progressScreen: Int, clearState: () -> Unit) {
        // States other than the four successes leave through return@collect, which ends that
        // emission only. The image result takes height before width, the other three take width
        // before height, and a null postId becomes an empty string.
        collect(generation.uiState) { state ->
            val result: NavDirections = when (state) {
                is GenerationUiState.Success.Image.ImageGenerated -> NavGraphDirections.actionGlobalNavImageResult(
                    state.imageUrl, state.prompt, state.height, state.width, state.filterId
                )
                is GenerationUiState.Success.Avatar.Portrait ->
                    NavGraphDirections.actionGlobalNavAvatarPortraitResult(state.postId.orEmpty(), state.width, state.height)
                is GenerationUiState.Success.Avatar.Story ->
                    NavGraphDirections.actionGlobalNavAvatarStoryResult(state.postId.orEmpty(), state.width, state.height)
                is GenerationUiState.Success.Story.RealtimeAudioStoryGenerated ->
                    NavGraphDirections.actionGlobalNavRealtimeImageResult(state.postId.orEmpty(), state.width, state.height)
                else -> return@collect
            }
            // Cleared before navigating, so the success is not acted on again when collection
            // restarts after a stop and start.
            clearState()
            // Inclusive popUpTo removes the progress destination and everything above it, so Back
            // from the result skips it.
            navController.navigate(result, navOptions { popUpTo(progressScreen) { inclusive = true } })
        }
    }

    /**
     * Generation data in the launch intent (a push) opens that generation once.
     */
    private fun openGeneration(state: GenerationDataState) {
        if (state !is GenerationDataState.GenerationData || state === handledGenerationData) return
        // Recorded before the recreation check, so data skipped after a recreation counts as
        // handled and is not revisited.
        handledGenerationData = state
        if (launchGenerationOpened) return
        when (state) {
            is GenerationDataState.GenerationData.Image -> lifecycleScope.launch {
                navController.navigate(
                    R.id.fragment_image_generation,
                    GenerationFragmentArgs(state.prompt, state.height, state.width, imageFilterDao.getIdByCode(state.filterCode).orEmpty()).toBundle()
                )
            }
            is GenerationDataState.GenerationData.Realtime -> lifecycleScope.launch {
                navController.navigate(
                    R.id.nav_text_story_generation,
                    NavTextStoryGenerationArgs(state.width, state.height, imageFilterDao.getIdByCode(state.filterCode).orEmpty()).toBundle()
                )
            }
            is GenerationDataState.GenerationData.Avatar.Portrait -> {
                // Avatar creation is opened first so it sits below the generation screen on the
                // back stack; the style code is passed as is.
                navController.navigate(R.id.nav_avatar_creation)
                navController.navigate(
                    R.id.avatarPortraitGenerationFragment,
                    AvatarPortraitGenerationFragmentArgs(state.referenceImageId, state.filterCode, state.prompt, state.height, state.width).toBundle()
                )
            }
            is GenerationDataState.GenerationData.Avatar.Story -> {
                navController.navigate(R.id.nav_avatar_creation)
                navController.navigate(
                    R.id.avatarStoryGenerationFragment,
                    AvatarStoryGenerationFragmentArgs(state.referenceImageId, state.filterCode, state.prompt, state.height, state.width).toBundle()
                )
            }
        }
    }

    private fun showRateDialog(state: RateAppService.State) {
        // Only the Dialog state shows a dialog; every other state returns here.
        val config = (state as? RateAppService.State.Dialog)?.config ?: return
        AlertDialog.Builder(this)
            .setTitle(config.title)
            .setMessage(config.message)
            .setPositiveButton(config.confirmButton) { _, _ -> openPlayMarket(packageName) }
            .setNegativeButton(config.cancelButton, null)
            .show()
    }

    private fun <T> collect(flow: Flow<T>, action: (T) -> Unit) {
        // repeatOnLifecycle cancels collection on stop and restarts it on start, so handlers touch
        // views only while started, and a flow holding a latest value delivers it again on each
        // restart.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { action(it) }
            }
        }
    }
}
