/*
 * Draws a rounded bottom bar with one animated icon button per BottomNavigation entry.
 * CustomNavigationBar walks the list and turns each item's parameterless click into a callback
 * carrying that item's list index. CustomNavItem reads only the item's selected flag and
 * resourceId, animating colours and sizes when the flag flips. The caller owns the selection, so
 * it must hand in an updated list for the highlight to move.
 */
package beldeno.app.tabdeel.ui.revamped.bottom_navigation

import beldeno.app.tabdeel.ui.revamped.BottomNavigation
import beldeno.app.tabdeel.ui.revamped.main.home.navigationList
import beldeno.app.tabdeel.ui.theme.BlueGray
import beldeno.app.tabdeel.ui.theme.BlueGrayDark
import beldeno.app.tabdeel.ui.theme.BlueGrayDarker
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Renders the bar with the shared navigationList and a click handler that ignores the index.
 */
@Composable
fun BottomNavigationPreview() {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        CustomNavigationBar(
            modifier = Modifier, list = navigationList, onItemClicked = {}
        )
    }
}

/**
 * The selected flag drives every visual change here, and the click carries no data of its own.
 */
@Composable
fun CustomNavItem(
    bottomNavigation: BottomNavigation, onItemClicked: () -> Unit
) {


    // Inside the content lambda, `it` is the target selected value, so each animation below picks
    // its target from that Boolean.
    AnimatedContent(
        targetState = bottomNavigation.selected,
        label = "",
    ) {
        // A selected item gets a light icon on a darker container, and an unselected one gets a
        // dark icon on a dark container.
        val iconColor by animateColorAsState(
            if (it) BlueGray else BlueGrayDarker, label = ""
        )
        val containerColor by animateColorAsState(
            targetValue = if (it) BlueGrayDarker else BlueGrayDark,
            label = ""
        )
        // Selected items grow from a 30dp to a 36dp container and from a 24dp to a 28dp icon.
        val containerSize = animateDpAsState(targetValue = if (it) 36.dp else 30.dp, label = "")
        val iconSize = animateDpAsState(targetValue = if (it) 28.dp else 24.dp, label = "")

        // Padding comes before size and background, so the coloured rounded square covers only the
        // sized area and not the 8dp/16dp margin.
        val modifier =
            Modifier
                .padding(vertical = 8.dp, horizontal = 16.dp)
                .size(containerSize.value)
                .background(containerColor, RoundedCornerShape(20))

        IconButton(
            onClick = { onItemClicked() }, modifier = modifier
        ) {
            // With a null resourceId the content returns early, which leaves the button with no
            // icon but still clickable.
            Icon(
                painter = painterResource(id = bottomNavigation.resourceId ?: return@IconButton),
                contentDescription = null,
                modifier = Modifier.size(iconSize.value),
                tint = iconColor
            )
        }
    }


}

/**
 * onItemClicked receives the position of the tapped item in list.
 */
@Composable
fun CustomNavigationBar(
    modifier: Modifier,
    list: List<BottomNavigation>,
    onItemClicked: (Int) -> Unit
) {
    Box(modifier = modifier) {
        // The 60dp row sits at the bottom centre of the Box and spaces its items evenly with
        // SpaceAround.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(1f)
                .height(60.dp)
                .background(BlueGray, RoundedCornerShape(30)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // Each item's click closure captures its own index, so tapping the third entry calls
            // onItemClicked(2).
            list.forEachIndexed { index, navigation ->
                CustomNavItem(navigation, onItemClicked = { onItemClicked(index) })
            }
        }
    }
}
