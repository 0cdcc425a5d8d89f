/*
 * Shows a post author's avatar and name in one tappable row. The avatar loads from a URL with a
 * single drawable covering every missing-image case, and the name sits beside it.
 */
package com.valsavo.genzart.ui.screens.main.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme

/**
 * The post's author: round photo (a placeholder without one) and user name; a tap opens the
 * author's profile.
 */
@Composable
fun PostCreatorUi(
    modifier: Modifier = Modifier,
    userName: String,
    profileUrl: String,
    onClick: () -> Unit,
) {
    // The clickable is on the whole Row, so a tap on either the photo or the name calls onClick.
    // The caller's modifier is applied before the clickable.
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty URL becomes a null model, so Coil shows the fallback instead of attempting a
        // load. The same drawable serves as placeholder while loading and as error on failure, and
        // Crop fills the 32dp square before the circle clip.
        AsyncImage(
            model = profileUrl.ifEmpty { null },
            contentDescription = null,
            placeholder = painterResource(R.drawable.ic_profile_picture_placeholder),
            error = painterResource(R.drawable.ic_profile_picture_placeholder),
            fallback = painterResource(R.drawable.ic_profile_picture_placeholder),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
        )
        // The name is white in the semi-bold basic style, with an 8dp gap after the avatar.
        Text(
            text = userName,
            modifier = Modifier.padding(start = 8.dp),
            color = colorResource(R.color.white),
            style = AppTheme.typography.basicSemiBold
        )
    }
}
