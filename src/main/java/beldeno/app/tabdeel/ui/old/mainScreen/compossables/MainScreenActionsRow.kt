/*
 * Builds the main screen's row of three tappable images: reject, a star with an optional count,
 * and accept. MainScreenActionRow places them with ConstraintLayout around the centered star and
 * passes each tap to the caller's callback. Every image goes through MainScreenActionImage, which
 * sets a 50 dp height and gives no content description.
 */
package beldeno.app.tabdeel.ui.old.mainScreen.compossables

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.utils.reuseableComposables.onClick
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * The caller's modifier is applied first, so the height and click handler are added after any
 * layout constraints it carries.
 */
@Composable
fun MainScreenActionImage(
    modifier: Modifier = Modifier,
    imageResource: Int,
    onClick: () -> Unit,
) {
    Image(
        painter = painterResource(id = imageResource),
        contentDescription = null,
        modifier = modifier
            .height(50.dp)
            .onClick { onClick() },
    )
}

@Composable
fun MainScreenActionRow(
    modifier: Modifier,
    superLikeCountLimit: Int,
    onSuperLiked: () -> Unit,
    onLeftSwiped: () -> Unit,
    onRightSwiped: () -> Unit,
) {
    ConstraintLayout(
        modifier,
    ) {
        // The star is the anchor: the left and right images link to its edges, so moving the star
        // moves both.
        val (leftAction, superLike, rightAction) = createRefs()

        MainScreenActionImage(
            modifier = Modifier.constrainAs(leftAction) {
                // The left image's end sits 8 dp before the star's start, and the right image
                // mirrors this on the star's end.
                end.linkTo(superLike.start, margin = 8.dp)
                centerVerticallyTo(parent)
            },
            imageResource = R.drawable.outline_close_24,
            onClick = onLeftSwiped,
        )

        MainScreenActionImage(
            modifier = Modifier.constrainAs(rightAction) {
                start.linkTo(superLike.end, margin = 8.dp)
                centerVerticallyTo(parent)
            },
            imageResource = R.drawable.baseline_check_24,
            onClick = onRightSwiped,
        )

        SuperLikeAction(
            superLikeCountLimit = superLikeCountLimit,
            modifier = Modifier.constrainAs(superLike) {
                // centerTo(parent) centers the star on both axes of the layout.
                centerTo(parent)
            },
            imageResource = R.drawable.baseline_star_outline_24,
            onSuperLiked = onSuperLiked,
        )
    }
}

@Composable
fun SuperLikeAction(
    superLikeCountLimit: Int,
    modifier: Modifier = Modifier,
    imageResource: Int,
    onSuperLiked: () -> Unit,
) {

    Box(
        modifier = modifier,
    ) {
        // The constraints stay on the Box, so the inner image gets a plain Modifier.
        MainScreenActionImage(
            modifier = Modifier,
            imageResource = imageResource,
            onClick = onSuperLiked,
        )
        // The count is only shown when there is one
        if (superLikeCountLimit != 0) {
            // The count is drawn centered over the star; any nonzero value shows, so 3 gives "3"
            // and -1 gives "-1".
            androidx.compose.material3.Text(
                text = superLikeCountLimit.toString(),
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}
