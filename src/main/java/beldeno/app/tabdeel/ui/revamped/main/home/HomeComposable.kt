/*
 * Renders a home screen with Jetpack Compose: a top bar with a title and a round profile image,
 * then a two-column scrolling grid of product cards, with a progress indicator drawn over them
 * while loading. HomeComposable lays out the screen and hands each Product to ProductItem, turning
 * a tap into the item's list position through onItemClick. TopBar and ProductItem load images with
 * Coil's AsyncImage, and some of those images fall back to drawable resources. The caller supplies
 * the loading flag, profile image, products and click callback, and the screen redraws from them
 * on each recomposition.
 */
package beldeno.app.tabdeel.ui.revamped.main.home

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.utils.reuseableComposables.ProgressBar

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

/**
 * onItemClick receives the item's position in list, not Product.id, so a caller that needs the
 * product must look it up in the same list it passed in.
 */
@Composable
fun HomeComposable(
    isLoading: Boolean,
    profileImageUrl: Any, // User profile image URL
    list: List<Product>,
    onItemClick: (Int) -> Unit
) {
    // Children of a Box are stacked in order, so the progress bar, composed after the column, is
    // drawn on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        // Transition state that starts hidden and targets visible
        val visibleState = remember {
            MutableTransitionState(false).apply { targetState = true }
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Top Section
            TopBar(profileImageUrl, Modifier)

            // Fixed(2) splits the available width into two equal columns on any screen; spacedBy
            // adds 16dp only between rows, not between columns.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),  // 2 items per row
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Keying by id keeps each item's remembered state tied to its product when the
                // list reorders; Compose lazy grids reject duplicate keys, so ids must be unique
                // within list.
                itemsIndexed(list, key = { _, item -> item.id.toString() }) { index, item ->
                    val interactionSource = remember { MutableInteractionSource() }

                    // The remembered interaction source with a null indication makes the whole
                    // card clickable with no ripple or pressed effect.
                    ProductItem(
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                // The lambda captures the index from the latest composition, so
                                // after an insertion at position 0, a product that was at index 3
                                // reports 4.
                                onItemClick(index)
                            },
                        product = item,
                    )
                }
            }
        }

        // The indicator is centred over the grid whenever isLoading is true; the grid stays
        // composed underneath.
        if (isLoading) {
            ProgressBar(
                Modifier
                    .align(Alignment.Center)
            )
        }
    }
}


/**
 * The caller's modifier is applied before the fixed 60dp height and 95% width, so its constraints
 * come first in the chain.
 */
@Composable
fun TopBar(imageUrl: Any, modifier: Modifier) {
    Box(
        modifier = modifier
            .height(60.dp)
            .fillMaxWidth(0.95f)
            .background(Color.White)
    ) {
        // Logo Title
        Text(
            text = "Marketly",
            modifier = Modifier
                .padding(start = 16.dp)
                .align(Alignment.CenterStart),
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif
        )

        // User Profile Image
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(40.dp)
                .align(Alignment.CenterEnd)
                .padding()
                .background(Color.White, RoundedCornerShape(50))
                .clip(RoundedCornerShape(50)),
            contentAlignment = Alignment.Center
        ) {
            // imageUrl is passed to Coil unchanged as the model; with no placeholder set, the
            // white circle stays empty until loading ends, and profile_icon is shown if loading
            // fails.
            AsyncImage(
                model = imageUrl, // Coil handles String URLs or painterResource
                contentDescription = null,
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(50))
                    .clip(RoundedCornerShape(50))
                    .size(40.dp),
                error = painterResource(id = R.drawable.profile_icon),
                contentScale = ContentScale.Crop
            )
        }

        // Elevated bottom line
        Card(
            modifier = Modifier
                .height(1.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {}
    }

}


@Composable
fun TopBarPreview() {
    TopBar(imageUrl = "", modifier = Modifier)
}

/**
 * In the grid the 200dp width is clamped to the column width, so each card is as wide as its cell
 * allows, and the 260dp height is kept.
 */
@Composable
fun ProductItem(modifier: Modifier, product: Product) {
    // The caller's clickable comes first in the chain, so taps anywhere on the card, padding
    // included, trigger it.
    Card(
        modifier = modifier
            .width(200.dp)
            .height(260.dp)
            .padding(horizontal = 4.dp)
            .clip(RoundedCornerShape(4)),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        // Card content runs in a column scope, which is what lets the children below use weight.
        Spacer(modifier = Modifier.height(8.dp))

        // After the two fixed 8dp spacers, 244dp remains, shared by weights 0.12, 0.7 and 0.07
        // (total 0.89): about 33dp for this row, 192dp for the image and 19dp for the title.
        Row(
            modifier = Modifier
                .weight(0.12f)
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(8.dp))

            // User Image
            Box(
                modifier = Modifier
                    .size(25.dp)
                    .background(Color(0xFFF0F0F0), RoundedCornerShape(50))
                    .clip(RoundedCornerShape(50))
            ) {
                // The same person icon serves as placeholder and error, so the avatar shows it
                // while loading and whenever userImage cannot be loaded.
                AsyncImage(
                    error = painterResource(R.drawable.baseline_person_pin_24),
                    placeholder = painterResource(R.drawable.baseline_person_pin_24),
                    model = product.userImage,
                    contentDescription = null,
                    modifier = Modifier
                        .size(25.dp)
                        .background(Color.White, RoundedCornerShape(50))
                        .clip(RoundedCornerShape(50)),
                    contentScale = ContentScale.Crop
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // A null userName is shown as empty text, so the row keeps its height.
            Text(
                text = product.userName ?: "",
                modifier = Modifier,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // Main Image Section
        Box(
            modifier = Modifier
                .weight(0.7f)
                .padding(horizontal = 8.dp) // Padding for margin effect
                .background(Color.LightGray, RoundedCornerShape(12))
        ) {
            // No placeholder or error image is set, so the light grey rounded background shows
            // until the image loads, or stays if loading fails.
            AsyncImage(
                model = product.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(12)),
                contentScale = ContentScale.Crop
            )
        }

        Spacer(Modifier.height(8.dp))

        // A null title is shown as empty text; the title gets only the small weight share of the
        // height.
        Text(
            text = product.title ?: "",
            modifier = Modifier.padding(horizontal = 8.dp).weight(0.07f),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
