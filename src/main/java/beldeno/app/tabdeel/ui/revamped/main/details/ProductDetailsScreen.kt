/*
 * Builds one scrolling column: a 300dp cropped header image with a back button over it, the text
 * details, an owner row and a full-width Offer button. The owner is fetched by ownerId and read
 * back from the view model's uiState, so the owner row shows placeholders until that user arrives.
 */
package beldeno.app.tabdeel.ui.revamped.main.details

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.utils.reuseableComposables.RoundCornerButton

import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

/**
 * The product's picture, title, price and description, its owner (loaded by id through the view
 * model) and its place; back and the offer button leave through the caller's callbacks.
 */
@Composable
fun ProductDetailsScreen(
    viewModel: ProductDetailsViewModel,
    item: Product,
    onBackNavigation: () -> Unit,
    onOfferNavigation: () -> Unit
) {
    // Keyed on ownerId, so the fetch reruns only when a different owner is shown. A null ownerId
    // skips the fetch and leaves the owner row blank.
    LaunchedEffect(item.ownerId) {
        item.ownerId?.let { viewModel.getUser(it) }
    }
    // owner stays null until getUser's result reaches uiState. Until then the avatar shows its
    // placeholder and the name is empty.
    val owner = viewModel.uiState.collectAsState().value.user
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(300.dp)
            .background(Color.LightGray)) {
            // The image is drawn first so the back button lies on top of it inside the Box.
            AsyncImage(
                model = item.imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // RoundedCornerShape(50) is 50 percent, so the backdrop is a circle on a square
            // button. The translucent black keeps the arrow visible over light images.
            IconButton(
                onClick = onBackNavigation,
                modifier = Modifier
                    .padding(8.dp)
                    .background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(50))
            ) {
                ProductDetailsIcons.backArrow()
            }
        }
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = item.title.orEmpty(),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold
            )
            // A null price becomes an empty string, not the text "null".
            Text(text = item.price?.toString().orEmpty(), style = MaterialTheme.typography.titleMedium)
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = item.description.orEmpty(), style = MaterialTheme.typography.bodyMedium)
            Spacer(modifier = Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The person drawable appears while the image loads and when loading fails.
                AsyncImage(
                    model = owner?.userImage,
                    contentDescription = null,
                    error = painterResource(R.drawable.baseline_person_pin_24),
                    placeholder = painterResource(R.drawable.baseline_person_pin_24),
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(50)),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column {
                    Text(text = owner?.name.orEmpty(), fontWeight = FontWeight.Bold)
                    // Null parts are dropped before joining. A city with a null country shows just
                    // the city, and both null give an empty line.
                    Text(text = listOfNotNull(item.city, item.country).joinToString(", "))
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            RoundCornerButton(
                text = "Offer",
                modifier = Modifier.fillMaxWidth(),
                onClick = onOfferNavigation
            )
        }
    }
}
