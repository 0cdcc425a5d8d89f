/*
 * Renders a full-screen black welcome page inside the app theme: a star image, a title, a tagline
 * of at most two lines and a single "Generate Art" button. WelcomeScreen lays the content out in a
 * vertically scrolling column and hands the button to the private ButtonSubscribeUi helper. On
 * click, the lambda wrapped by focusManager.runWithClear first reports a named click event to
 * WelcomeViewModel with the current context, and only then invokes the caller's
 * onSubscribedClicked callback.
 */
package com.valsavo.genzart.ui.screens.splash.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valsavo.genzart.base.extensions.runWithClear
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.braralix.genzart.R

/**
 * The button's look comes from a drawable painted with FillBounds, so it stretches to the button's
 * padded, full-width size. The container color is transparent so the drawable shows through.
 * Disabled colors match the enabled ones, so a disabled button looks the same as an enabled one.
 * The 126dp top padding pushes the button well below the tagline. The label is a literal string,
 * not a string resource.
 */
@Composable
private fun ButtonSubscribeUi(enable: Boolean, onClick: () -> Unit) {
    Button(
        modifier = Modifier
            .padding(start = 16.dp, top = 126.dp, end = 16.dp, bottom = 36.dp)
            .fillMaxWidth()
            .paint(
                painter = painterResource(id = R.drawable.bg_generate_button),
                contentScale = ContentScale.FillBounds
            ),
        onClick = onClick,
        enabled = enable,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.White,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.White
        ),
        content = {
            Text(
                text = "Generate Art",
                style = AppTheme.typography.basicText
            )
        }
    )
}

/**
 * The caller supplies the view model that receives the click event and the callback that runs
 * after it.
 */
@Composable
fun WelcomeScreen(
    viewModel: WelcomeViewModel,
    onSubscribedClicked: () -> Unit,
) {
    // Both composition locals are read here during composition because CompositionLocal.current
    // cannot be read inside the non-composable onClick lambda. The click handler uses the captured
    // values later.
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    GenZArtTheme {
        Surface {

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(id = R.color.black)),
            ) {
                // verticalScroll lets the image, texts and button scroll when they do not fit on a
                // short screen.
                Column(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxHeight()
                        .background(color = colorResource(id = R.color.black))
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    Image(
                        modifier = Modifier
                            .size(250.dp)
                            .align(Alignment.CenterHorizontally),
                        painter = painterResource(R.drawable.ic_welcome_stars),
                        contentDescription = null,
                    )
                    // The 25dp top padding separates the title from the 250dp image above it, and
                    // the 16dp bottom padding separates it from the tagline.
                    Text(
                        text = stringResource(id = R.string.welcome_to_genazart),
                        modifier = Modifier
                            .padding(top = 25.dp, bottom = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        color = colorResource(id = R.color.subtitle),
                        style = AppTheme.typography.subTitle,
                    )
                    // The 60dp side padding narrows the line width, and TextAlign.Center centers
                    // each line within it. Text longer than two lines is cut off with an ellipsis.
                    Text(
                        text = stringResource(id = R.string.turn_your_imagination),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 60.dp, start = 60.dp)
                            .align(Alignment.Start),
                        color = colorResource(id = R.color.general_text),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.basicText,
                    )

                    // Arrangement.Bottom places the button at the bottom of this inner column
                    // rather than directly under the tagline.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(color = colorResource(id = R.color.black))
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Bottom
                    ) {

                        // enable is always true here, so the button can always be clicked.
                        ButtonSubscribeUi(
                            enable = true,
                            onClick = focusManager.runWithClear {
                                // The literal buttonName identifies this button in the event. The
                                // event is sent before onSubscribedClicked, so it goes out even if
                                // the callback navigates away.
                                viewModel.sendButtonClickEvent(context = context, buttonName = "Welcome_Continue_Button")
                                onSubscribedClicked.invoke()
                            },
                        )
                    }
                }
            }
        }
    }
}
