/*
 * Draws a full-screen add-product form from the state exposed by AddProductViewModel. Each
 * emission of addProductsState recomposes the image picker, three text fields, the submit button,
 * an optional error line and a progress indicator. Field edits and the submit tap go straight back
 * to view model methods, while image selection is passed to the caller through onAddProductImage.
 * When the state reports success, a LaunchedEffect hands control back to the caller once through
 * onProductAdded.
 */
package beldeno.app.tabdeel.ui.revamped.main.addProduct

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.utils.CustomTextField
import beldeno.app.tabdeel.utils.reuseableComposables.ProgressBar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil.compose.AsyncImage

/**
 * Holds no form data of its own: every value it shows is read from the view model's state, and
 * every user action leaves through a view model method or one of the two callbacks.
 */
@Composable
fun AddProductView(
    viewModel: AddProductViewModel,
    onAddProductImage: () -> Unit,
    onProductAdded: () -> Unit
) {
    // The controller can be null, which is why onDone below calls hide() through a safe call.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    ConstraintLayout(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and
        // each new state value recomposes this whole layout.
        val state = viewModel.addProductsState.collectAsStateWithLifecycle().value

        val focusManager = LocalFocusManager.current

        // These references are the anchors that the children's constrainAs blocks link to one
        // another, for example the form to the image's bottom and the button to the form's bottom.
        val (image, titlefieldref, form, addProduct, progressref) = createRefs()

        // The placeholder and the error painter are the same add-photo icon. Before an image is
        // chosen, or when loading fails, that icon stays visible and tapping it still calls
        // onAddProductImage. The image takes 80% of the width and 30% of the height.
        AsyncImage(
            model = state.imageModel,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(image) {
                    top.linkTo(parent.top, 8.dp)
                    centerHorizontallyTo(parent)
                }
                .clickable(onClick = {
                    onAddProductImage()
                })
                .fillMaxWidth(0.8f)
                .fillMaxHeight(0.3f),
            placeholder = painterResource(id = R.drawable.baseline_add_photo_alternate_24),
            error = painterResource(id = R.drawable.baseline_add_photo_alternate_24)
        )

        // All three fields share this object, and each field's imeAction decides which lambda
        // runs. Next on title and price moves focus down to the following field, and Done on the
        // description clears focus and hides the keyboard.
        val keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                softwareKeyboardController?.hide()
            },
            onNext = {
                focusManager.moveFocus(FocusDirection.Down)
            }
        )

        // Only the column's top is constrained, 16dp under the image, so its vertical position
        // follows the image's height.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .constrainAs(form) {
                    top.linkTo(image.bottom, 16.dp)
                },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // The field receives the stored error text only while isError is set; otherwise it
            // gets an empty string.
            CustomTextField(
                labelText = state.titleState.labelText,
                text = state.titleState.text,
                onValueChange = { viewModel.onTitleChange(it) },
                imeAction = ImeAction.Next,
                keyboardActions = keyboardActions,
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .heightIn(min = 60.dp),
                errorText = if (state.titleState.isError) state.titleState.errorText else ""
            )

            // KeyboardType.Number only selects the soft keyboard layout. The value still reaches
            // onPriceChanged as a String.
            CustomTextField(
                labelText = state.priceState.labelText,
                text = state.priceState.text,
                onValueChange = { viewModel.onPriceChanged(it) },
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
                keyboardActions = keyboardActions,
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .heightIn(min = 60.dp),
                errorText = if (state.priceState.isError) state.priceState.errorText else ""
            )

            // Unlike title and price, this field gets errorText without checking isError.
            CustomTextField(
                labelText = state.descriptionState.labelText,
                text = state.descriptionState.text,
                onValueChange = { viewModel.onDescriptionChanged(it) },
                imeAction = ImeAction.Done,
                keyboardActions = keyboardActions,
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .wrapContentHeight()
                    .heightIn(min = 100.dp),
                errorText = state.descriptionState.errorText
            )

        }



        // The button is disabled while uiState.isLoading is true, so it cannot be tapped again
        // until loading ends. In that state it is drawn with the gray disabled colors.
        Button(
            onClick = {
                viewModel.onAddProductClicked()
            },
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(40.dp)
                .constrainAs(addProduct) {
                    centerHorizontallyTo(parent)
                    top.linkTo(form.bottom, 16.dp)
                }
                .clip(RoundedCornerShape(20.dp)),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Black,
                contentColor = Color.White,
                disabledContainerColor = Color.Gray,
                disabledContentColor = Color.White
            ),
            enabled = !state.uiState.isLoading
        ) {
            Text(
                text = "Add Product",
                color = ButtonTextColor,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = RobotoFontFamily,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .wrapContentHeight(Alignment.CenterVertically)
            )
        }

        // The error line sits 16dp below the button and is composed only when errorMessage is
        // non-empty.
        if (state.uiState.errorMessage.isNotEmpty()) {
            Text(
                text = state.uiState.errorMessage,
                color = Color.Red,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(createRef()) {
                        top.linkTo(addProduct.bottom, 16.dp)
                    }
            )
        }
        // The progress bar sits 8dp under the button, closer than the error line's 16dp, and is
        // composed only while loading.
        if (state.uiState.isLoading) {
            ProgressBar(
                modifier = Modifier
                    .constrainAs(progressref) {
                        top.linkTo(addProduct.bottom, 8.dp)
                        centerHorizontallyTo(parent)
                    }
            )
        }

        // Keyed on success, the effect restarts only when that value changes, not on every
        // recomposition. A change from false to true runs onProductAdded once, and later
        // recompositions with success still true do not repeat it.
        LaunchedEffect(state.uiState.success) {
            if (state.uiState.success) {
                onProductAdded()
            }
        }
    }

}
