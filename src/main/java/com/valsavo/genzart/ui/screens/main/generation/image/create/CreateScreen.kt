/*
 * Builds the image creation screen in Compose. CreateScreen collects the view model's flows and
 * LiveData into state and hands them to createScreenContent inside a themed surface. While the UI
 * state is the empty-prompt dialog, it also shows an alert over that surface. ContentUi lays out
 * the scrolling form: a title, a two-tab switcher from CreatePostTabs, a prompt field whose layout
 * depends on the tab, the aspect ratio selector, the reference image slot and the style picker.
 * CreatePostTabs draws its selection with MyNewIndicator, which myTabIndicatorOffset places and
 * sizes by animating toward the selected tab.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.AspectRatioSelector
import com.valsavo.genzart.base.components.DimensionSubcomposeLayout
import com.valsavo.genzart.base.components.PromptEditText
import com.valsavo.genzart.base.components.StylePicker
import com.valsavo.genzart.base.extensions.collectAsMutableState
import com.valsavo.genzart.base.extensions.runWithClear
import com.valsavo.genzart.model.reference.ReferenceImageUi
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.CreateUiState
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.ImageFilterUiModel
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.Ratio
import com.valsavo.genzart.ui.screens.main.generation.image.create.ui.PostReferenceImageUi
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme

@Composable
fun CreateScreen(
    viewModel: CreateScreenViewModel,
    onReferenceImage: (add: Boolean) -> Unit,
) {
    // Each collectAsState call supplies a starting value, here empty paddings, so the first
    // composition can render before any flow has emitted.
    val insets by viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty)
    val (prompt, setPrompt) = viewModel.prompt.collectAsMutableState()
    // Only the first component of the destructured pair is taken, so this screen reads the ratio
    // but gets no setter from it.
    val (ratio) = viewModel.ratioState.collectAsMutableState()
    val styles by viewModel.styles.observeAsState(emptyList())
    val imageLoader = viewModel.imageLoader
    val manager = LocalFocusManager.current
    val isPremium by viewModel.premium.collectAsState(false)

    val referenceImage by viewModel.referenceImage.collectAsState(null)
    // Starts at CreateUiState.None, so the alert below stays hidden until the view model emits the
    // empty-prompt dialog state.
    val uiState by viewModel.uiState.collectAsState(CreateUiState.None)
    val context = LocalContext.current
    val selectedTabIndex by viewModel.selectedTabIndex.collectAsState()

    GenZArtTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(R.color.surface_main),
        ) {
            // Every collected value is passed down as a plain argument, so the content function
            // recomposes from these parameters rather than reading the view model's streams
            // itself.
            createScreenContent(
                insets,
                viewModel,
                styles,
                selectedTabIndex,
                imageLoader,
                prompt,
                setPrompt,
                ratio,
                isPremium,
                referenceImage,
                manager,
                context,
                onReferenceImage,
            )
        }

        // The alert is placed after the Surface inside the theme, so it draws on top of the
        // content. Both of its buttons report back to the view model.
        if (uiState is CreateUiState.Dialog.EmptyPrompt) {
            AppAlert(
                title = stringResource(id = R.string.alert_title_prompt_is_empty),
                titleConfirmButton = stringResource(id = R.string.alert_button_ok),
                onConfirm = createScreenConfirm(viewModel),
                onDismiss = createScreenDismiss(viewModel),
            )
        }
    }
}

@Composable
fun CreatePostTabs(
    modifier: Modifier = Modifier,
    listOfTitles: List<String>,
    selectedTabIndex: Int,
    onTabSelected: (index: Int) -> Unit,
) {
  // The background and clip use the same 18dp rounded shape. Because clip comes after background
  // in the chain, the tabs and the indicator drawn inside are cut to those rounded corners too.
  TabRow(
      modifier =
          modifier
              .background(
                  color = colorResource(R.color.default_input_bg),
                  shape = RoundedCornerShape(18.dp),
              )
              .clip(RoundedCornerShape(18.dp)),
      selectedTabIndex = selectedTabIndex,
      containerColor = Color.Transparent,
      divider = {},
      indicator =
          @Composable { tabPositions ->
            MyNewIndicator(Modifier.myTabIndicatorOffset(tabPositions[selectedTabIndex]))
          },
  ) {
    listOfTitles.forEachIndexed { index, title ->
      Tab(
          selected = selectedTabIndex == index,
          onClick = remember(onTabSelected, index) { createPostTabClick(onTabSelected, index) },
          text = { tabTitle(title) },
          selectedContentColor = colorResource(R.color.button_secondary),
          unselectedContentColor = colorResource(R.color.input_hint_color),
          interactionSource = DisabledInteractionSource(),
      )
    }
  }
}

@Composable
internal fun ContentUi(
    styles: List<ImageFilterUiModel>,
    selectedTabIndex: Int,
    onTabSelected: (index: Int) -> Unit,
    imageLoader: ImageLoader,
    prompt: String,
    setPrompt: (String) -> Unit,
    onClearPrompt: () -> Unit,
    ratio: Ratio,
    setRatio: (Ratio) -> Unit,
    isPremium: Boolean,
    referenceImage: ReferenceImageUi?,
    onReferenceImage: (add: Boolean) -> Unit,
    onRemoveReferenceImage: () -> Unit,
    selectStyle: (String, Boolean) -> Unit,
) {
  val manager = LocalFocusManager.current
  // The list order must match the view model's tab constants, because the selected index is used
  // both to pick the tab here and to choose the branch in the Crossfade below.
  val tabs =
      listOf(stringResource(R.string.tab_high_quality), stringResource(R.string.tab_realtime))
  val density = LocalDensity.current
    val screenWidthDp = LocalConfiguration.current.screenWidthDp

  Column(
      modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
  ) {
    Text(
        text = stringResource(R.string.create_art),
        modifier =
            Modifier.padding(vertical = 16.dp)
                .fillMaxWidth(),
        color = Color.White,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.screenTitle,
    )

    // The width is 65% of the screen width. For example, a 400dp screen gives a 260dp tab row,
    // centred in the column.
    CreatePostTabs(
        modifier = Modifier.width(screenWidthDp.dp * 0.65f).align(Alignment.CenterHorizontally),
        listOfTitles = tabs,
        selectedTabIndex = selectedTabIndex,
        onTabSelected = onTabSelected,
    )

    Spacer(Modifier.height(16.dp))

      // Crossfade animates between the two prompt layouts when the index changes. An index other
      // than the two tab constants shows nothing.
      Crossfade(targetState = selectedTabIndex, label = "") {
          when (it) {
              CreateScreenViewModel.HIGH_QUALITY_TAB ->
                  PromptEditText(
                      prompt = prompt,
                      onPromptChanged = setPrompt,
                      onClearClicked = onClearPrompt,
                  )

              // The footer is laid out using the measured size of the prompt field
              CreateScreenViewModel.REAL_TIME_TAB ->
                  DimensionSubcomposeLayout(
                      Modifier,
                      false,
                      measuringContent = {
                          PromptEditText(
                              prompt = prompt,
                              onPromptChanged = setPrompt,
                              onClearClicked = onClearPrompt,
                          )
                      },
                      content = { measuringFooter(density) },
                  )

              else -> Unit
          }
      }

    // The aspect ratio selector is only shown while no reference image is set.
    if (referenceImage == null) {
      AspectRatioSelector(
          modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
          ratio = ratio,
          onSelectListener = manager.runWithClear(setRatio),
      )
    }

    // The reference image slot shows only on the high-quality tab. It grows from the top edge when
    // it appears and collapses back toward the top when it hides.
    AnimatedVisibility(
        visible = selectedTabIndex == CreateScreenViewModel.HIGH_QUALITY_TAB,
        enter = expandVertically(expandFrom = Alignment.Top),
        exit = shrinkVertically(shrinkTowards = Alignment.Top),
    ) {
      PostReferenceImageUi(
          image = referenceImage,
          onEmptyClick = manager.runWithClear(remember(onReferenceImage, isPremium) { referenceImageClick(onReferenceImage, isPremium) }),
          onRemoveImage = manager.runWithClear(onRemoveReferenceImage),
      )
    }

    Text(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        text = stringResource(R.string.choose_art_style),
        color = colorResource(R.color.subtitle),
        style = AppTheme.typography.subTitle,
    )

    StylePicker(
        imageLoader = imageLoader,
        items = styles,
        onItemSelected = manager.runWithClear(selectStyle),
    )

        // Adds 100dp of empty space after the style picker, so the scrollable column extends past
        // its last item.
        Spacer(modifier = Modifier
            .height(100.dp)
            .fillMaxWidth())
  }
}

@Composable
fun MyNewIndicator(modifier: Modifier = Modifier) {
  // fillMaxSize fills the area that myTabIndicatorOffset gives it. The 2dp padding comes before
  // the background, so the coloured pill sits 2dp inside the tab's edges. The Column has no
  // children and only draws that background.
  Column(
      modifier =
          modifier
              .fillMaxSize()
              .padding(2.dp)
              .background(
                  color = colorResource(R.color.drag_button_color),
                  shape = RoundedCornerShape(18.dp),
              ),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {}
}

// Animates the indicator's width and horizontal offset towards the given tab
fun Modifier.myTabIndicatorOffset(currentTabPosition: TabPosition): Modifier {
  return composed {
    // The width animates over 250ms while the offset takes 600ms, so on a tab switch the indicator
    // reaches its new size before it finishes sliding to the new position.
    val currentTabWidth by
        animateDpAsState(
            targetValue = currentTabPosition.width,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
        )
    val indicatorOffset by
        animateDpAsState(
            targetValue = currentTabPosition.left,
            animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
        )
    // wrapContentSize with CenterStart lets the indicator ignore the full width that the TabRow
    // offers and pins it to the start edge. The offset then shifts it by the animated left
    // position, and width sizes it to the animated tab width.
    wrapContentSize(Alignment.CenterStart).offset(x = indicatorOffset).width(
        currentTabWidth
    )
  }
}
