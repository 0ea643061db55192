/*
 * Shows a full-width dialog that offers two image sources, camera and gallery, each drawn as an
 * icon inside a grey circle above a label. SelectImage builds the dialog and its layout and passes
 * each tap to the caller's callback. CircularImageWithText only draws one choice and takes its
 * position and click handling from the modifier it receives. Dismissing the dialog calls
 * onDialogDismissed, but tapping a choice does not close it, so the caller must stop composing it.
 */
package beldeno.app.tabdeel.ui.selectImage

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.utils.colorLightGrey

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun SelectImage(
    modifier: Modifier,
    selectFromGallery: () -> Unit,
    selectFromCamera: () -> Unit,
    onDialogDismissed: () -> Unit
) {
    // Turning off usePlatformDefaultWidth lets the dialog span the window instead of taking the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = { onDialogDismissed() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Fills the width but pads 32 dp on every side, so the card stays centred with a
        // transparent margin around it.
        Box(
            modifier = Modifier
                .background(Color.Transparent, RectangleShape)
                .fillMaxWidth(1f)
                .padding(32.dp),
            contentAlignment = Alignment.Center
        ) {
            // The caller's modifier styles only this white card; a corner size of 10 means 10
            // percent of the card's shorter side.
            ConstraintLayout(
                modifier = modifier
                    .background(Color.White, RoundedCornerShape(10))
                    .wrapContentWidth()
            ) {
                val (text, cameraIcon, galleryIcon) = createRefs()

                Text(text = "Select Image from",
                    modifier = Modifier
                        .constrainAs(text) {
                            top.linkTo(parent.top, 18.dp)
                            centerHorizontallyTo(parent)
                        })
                CircularImageWithText(
                    text = "Camera",
                    resId = R.drawable.baseline_camera_alt_24,
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .constrainAs(cameraIcon) {
                            // Both icons hang 16 dp below the title, and each is placed sideways
                            // only against the other, 16 dp apart.
                            top.linkTo(text.bottom, 16.dp)
                            end.linkTo(galleryIcon.start, 16.dp)
                        }.clickable {
                            selectFromCamera()
                        })
                CircularImageWithText(
                    text = "Gallery",
                    resId = R.drawable.baseline_image_24,
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .constrainAs(galleryIcon) {
                            top.linkTo(text.bottom, 16.dp)
                            start.linkTo(cameraIcon.end, 16.dp)
                        }.clickable { selectFromGallery() })
            }
        }
    }
}

/**
 * Draws one labelled circular icon, and the caller's modifier supplies its constraints and click
 * handling.
 */
@Composable
fun CircularImageWithText(
    text: String,
    @DrawableRes resId: Int,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .wrapContentWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .height(50.dp)
                .width(50.dp)
                .background(colorLightGrey, RoundedCornerShape(50)),  // Circular background
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = resId),
                contentDescription = null,
                modifier = Modifier
            )
        }
        Text(
            text = text,
            modifier = Modifier
        )
    }
}
