/*
 * Shows a modal card with an icon, a close icon, a bold title, a description and one action
 * button, all filled from a single DialogState. The Dialog's own dismiss callback does nothing, so
 * the card stays on screen until the caller stops composing it, for example in response to
 * onDismissDialog from the close icon or onDialogClick from the button. showDialog composes it
 * with a fixed logout warning.
 */
package beldeno.app.tabdeel.utils.reuseableComposables

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.ui.revamped.auth.DialogState

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun CustomSingleButtonDialog(
    dialogState: DialogState
) {
    // onDismissRequest is empty, so back presses have no visible effect and outside taps are
    // already disabled; usePlatformDefaultWidth = false lets the content span the full window
    // width instead of the platform's narrower dialog width.
    Dialog(
        onDismissRequest = {},
        DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false, usePlatformDefaultWidth = false)
    ) {
        Column(modifier = Modifier.fillMaxWidth(1f)) {
            // Padding comes before background, so the white card is inset 24.dp from each side of
            // the window and that margin shows the dialog scrim; RoundedCornerShape(6) rounds the
            // corners by 6 percent of the card's shorter side.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(24.dp)
                    .background(Color.White, RoundedCornerShape(6)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // top close button and icon
                Row {
                    // Three equal weights split the row into thirds: this empty third balances the
                    // close icon, so the main icon sits in the horizontal centre and the close
                    // icon lands in the right third. The close icon shows no ripple and calls
                    // onDismissDialog only when it is non-null; with null, tapping it does
                    // nothing.
                    Spacer(modifier = Modifier.weight(1f))
                    // icon
                    Image(
                        painter = painterResource(id = dialogState.imageRes),
                        contentDescription = null,
                        modifier = Modifier
                            .weight(1f)
                            .size(50.dp)
                    )
                    // close button
                    Image(
                        painter = painterResource(id = R.drawable.outline_close_24),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable(
                                indication = null,
                                interactionSource = MutableInteractionSource(),
                                onClick = {
                                    dialogState.onDismissDialog?.invoke()
                                }
                            )
                            .weight(1f)
                            .size(25.dp)
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = dialogState.title,
                    fontSize = 18.sp,
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Capped at 85% of the card width so long descriptions wrap before reaching the
                // card's edges, centred under the title.
                Text(
                    text = dialogState.description,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .fillMaxWidth(0.85f),
                    color = Color.Black,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )


                Spacer(modifier = Modifier.height(24.dp))

                // buttonColor is a Color (showDialog passes Color.Black), so the Color overload of
                // provideButtonColor builds the container colour; the button takes 75% of the card
                // width and runs onDialogClick directly without hiding the dialog itself.
                RoundCornerButton(
                    text = dialogState.buttonText,
                    textColor = Color.White,
                    fontSize = 16.sp,
                    edge = 36,
                    buttonColor = provideButtonColor(color = dialogState.buttonColor),
                    modifier = Modifier
                        .fillMaxWidth(0.75f),
                    onClick = dialogState.onDialogClick
                )

                Spacer(modifier = Modifier.height(32.dp))

            }
        }
    }
}

@Composable
fun showDialog(){
    // Sample logout confirmation whose callbacks are empty, so neither the button nor the close
    // icon has any effect here.
    CustomSingleButtonDialog(dialogState = DialogState(
        imageRes = R.drawable.baseline_warning_24,
        description = "You are about to logout?",
        title = "Attention",
        buttonText = "Logout",
        buttonColor = Color.Black,
        onDialogClick = {},
        onDismissDialog = {}
    ))
}
