/*
 * Draws a profile screen in a ConstraintLayout: a round avatar loaded with Coil, an edit icon
 * beside it, the user's name, then a column of ProfileTile cards for email, location, invitation
 * code, updates, privacy policy and sign out. All shown data is read from the passed
 * ProfileUiState, and every user action is passed back out through the lambda parameters. The only
 * state kept here is the remembered interaction sources. Constraints stack the avatar, then the
 * name, then the tile column. ProfileTile draws one card with a label on the left and a value with
 * an optional icon on the right.
 */
package beldeno.app.tabdeel.ui.revamped.main.profile

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.ui.revamped.auth.AuthHeading
import beldeno.app.tabdeel.ui.revamped.auth.AuthTitle
import beldeno.app.tabdeel.utils.reuseableComposables.ProgressBar
import beldeno.app.tabdeel.utils.reuseableComposables.provideCardColor
import beldeno.app.tabdeel.utils.reuseableComposables.provideCardElevation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import coil.compose.AsyncImage

@Composable
fun ProfileComposable(
    profileUiState: ProfileUiState,
    onEditPictureClicked:() -> Unit,
    onEditNameClicked:() -> Unit,
    onLocationIconClicked:() -> Unit,
    onLogoutClicked:() -> Unit,
    onInvitationCodeClicked:() -> Unit,
    checkForUpdates: () -> Unit,
    privacyPolicy: () -> Unit,
    showProgressBar: Boolean = false,
    modifier: Modifier
) {
    ConstraintLayout(
        modifier = modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        // All six references are created on every composition, even when showProgressBar is false
        // and progressBar is never attached to a child.
        val (circularImage, addPictureImage, selectNameImage, name, progressBar, tileColumn) = createRefs()
        // The fixed 100dp box with a 50 percent corner shape makes a circle. The clip keeps the
        // cropped image inside that circle.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .width(100.dp)
                .height(100.dp)
                .background(
                    Color.White,
                    shape = RoundedCornerShape(50)
                )
                .clip(
                    shape = RoundedCornerShape(50)
                )
                .constrainAs(circularImage) {
                    centerHorizontallyTo(parent)
                    // The avatar sits 100dp below the parent's top. The name and the tile column
                    // hang below it, so this margin moves the whole content block.
                    top.linkTo(parent.top, 100.dp)
                }
        ){
            // If the load of profileImage fails, Coil draws profile_icon through the error
            // painter. ContentScale.Crop fills the circle without stretching the image.
            AsyncImage(model = profileUiState.profileImage, contentDescription = null, error = painterResource(R.drawable.profile_icon), modifier = Modifier
                .background(
                    Color.White,
                    shape = RoundedCornerShape(50)
                )
                .clip(
                    shape = RoundedCornerShape(50)
                )
                .fillMaxSize(), contentScale = ContentScale.Crop)
        }
        // Linking start to the circle's end and top to its top places the icon just outside the
        // avatar's top-right corner. Because clickable comes before size, the tappable area is the
        // same 20dp square.
        Image(painter = painterResource(R.drawable.baseline_edit_24), contentDescription = null, modifier = Modifier
            .constrainAs(addPictureImage) {
                start.linkTo(circularImage.end)
                top.linkTo(circularImage.top)
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onEditPictureClicked() }
            .size(20.dp))
        // Because the name is centred, the invisible edit icon that is linked to its end moves
        // whenever the name's length changes.
        AuthTitle(text = profileUiState.name, modifier = Modifier.constrainAs(name) {
            centerHorizontallyTo(parent)
            top.linkTo(circularImage.bottom, 16.dp)
        })
        // The edit-name icon is laid out but drawn fully transparent
        Image(painter = painterResource(R.drawable.baseline_edit_24), contentDescription = null, modifier = Modifier
            .alpha(0f)
            .constrainAs(selectNameImage) {
                start.linkTo(name.end)
                bottom.linkTo(name.top)
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onEditNameClicked() }
            .size(20.dp))
        // Only the top edge is constrained. fillMaxWidth supplies the horizontal extent.
        Column(modifier = Modifier
            .fillMaxWidth()
            .constrainAs(tileColumn) {
                top.linkTo(name.bottom, 16.dp)
            }) {
            // The Email tile gets no clickable modifier and a null onClick, so no tap on it does
            // anything.
            ProfileTile(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), text = "Email", value = profileUiState.email, resId = null, onClick = null)
            // The outer clickable and the value text's own handler both call
            // onLocationIconClicked, so a tap anywhere inside the padded card has the same effect.
            ProfileTile(modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onLocationIconClicked() }, text = "Location", value = profileUiState.location, resId = R.drawable.baseline_arrow_forward_ios_24, onClick = onLocationIconClicked)
            // No onClick is passed here, so tapping the code text itself does not call
            // onInvitationCodeClicked. A null invitationCode shows as an empty value, which also
            // switches the arrow to its 30dp size.
            ProfileTile(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onInvitationCodeClicked() }, text = "Invitation code", value = profileUiState.invitationCode?:"", resId = R.drawable.baseline_arrow_forward_ios_24)
            // Passing value as an empty string gives a 30dp arrow. A tap on the empty value's 32dp
            // padding strip goes to onClick, which is also checkForUpdates here, so the whole card
            // behaves the same.
            ProfileTile(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { checkForUpdates() }, text = "Check for updates", value = "", resId = R.drawable.baseline_arrow_forward_ios_24, onClick = checkForUpdates)
            // This tile is wired the same way as Check for updates: both handlers call
            // privacyPolicy.
            ProfileTile(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { privacyPolicy() }, text = "Privacy Policy", value = "", resId = R.drawable.baseline_arrow_forward_ios_24, onClick = privacyPolicy)
            // Sign out passes onClick as null, so only taps outside the empty value text reach
            // onLogoutClicked through the outer clickable.
            ProfileTile(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onLogoutClicked() }, text = "Sign out", value = "", resId = R.drawable.baseline_signout_24, onClick = null)
        }


        // The bar is only composed while showProgressBar is true. It is centred 16dp above the
        // bottom edge and may overlap the tiles on short screens.
        if(showProgressBar) ProgressBar(modifier = Modifier.constrainAs(progressBar) {
            bottom.linkTo(parent.bottom, 16.dp)
            centerHorizontallyTo(parent)
        })
    }

}

/**
 * Both resId and onClick default to null, so the caller can leave out the icon and the value-text
 * tap.
 */
@Composable
fun ProfileTile(
    modifier: Modifier,
    text: String,
    value: String,
    resId: Int? = null,
    onClick: (() -> Unit)? = null

) {
    // The caller's modifier comes first, so its padding lies outside this card, and the 45dp
    // height and white background apply inside that padding. RoundedCornerShape(10) is a
    // percentage of the size. White and 1dp are handed to the shared card-colour and
    // card-elevation helpers.
    Card(modifier = modifier
        .background(Color.White, shape = RoundedCornerShape(10))
        .height(45.dp)
        .fillMaxWidth(), colors = provideCardColor(Color.White), elevation = provideCardElevation(1.dp)) {
        // Filling the card lets the label and the Row be aligned to opposite ends of the same 45dp
        // line.
        Box(modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()) {
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterStart)
            )
            // The Row is aligned to CenterEnd, so the value and its icon stay flush right whatever
            // the label's length.
            Row(modifier = Modifier.align(Alignment.CenterEnd)) {
                // The value text has its own click handler, so a tap on it calls onClick and not
                // the modifier's clickable passed by the caller. With onClick null, as for Email
                // and Sign out, a tap on the value text does nothing.
                AuthHeading(
                    text = value,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onClick?.invoke() }
                        .padding(horizontal = 16.dp)
                )

                // Example: for an empty value the icon is 30dp, and the 8dp end padding sits
                // inside that size. That leaves 22dp of width for the image, against 12dp when a
                // value is shown.
                if (resId != null) Image(
                    painter = painterResource(resId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(if (value.isEmpty()) 30.dp else 20.dp)
                        .padding(end = 8.dp)
                )
            }

        }}
}
