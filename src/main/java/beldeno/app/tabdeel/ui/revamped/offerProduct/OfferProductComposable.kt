/*
 * Shows a grid of products loaded by OfferProductViewModel and lets the user pick one and connect.
 * OfferProduct triggers the load once, collects the view model's state and passes its list to
 * OfferProductList, which lays the products out as OfferProductItem tiles in two columns. A tap on
 * a tile sends that tile's list index back to onItemSelected. While the state holds a non-null
 * yourProduct, a Connect button calls connect(), and a success flag turning true navigates to the
 * chat list.
 */
package beldeno.app.tabdeel.ui.revamped.offerProduct

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.utils.reuseableComposables.ProgressBar
import beldeno.app.tabdeel.utils.reuseableComposables.RoundCornerButton
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun OfferProduct(
    offerProductViewModel: OfferProductViewModel,
    onNavigateToBack: () -> Unit,
    navigateToChatList: () -> Unit
) {
    // Keyed on Unit, this effect runs loadActiveProducts once when the screen enters composition,
    // not on every recomposition; it runs again only if the screen leaves and re-enters
    // composition.
    LaunchedEffect(Unit) {
        offerProductViewModel.loadActiveProducts()
    }
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)) {
        // Reading the collected value here subscribes this content to the view model's state, so
        // each new state recomposes the header, grid, empty message and button together.
        val uiState = offerProductViewModel.uiState.collectAsState().value
        Column(modifier = Modifier
            .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)) {
                Image(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .clickable { onNavigateToBack() }
                        .size(30.dp),
                    colorFilter = ColorFilter.tint(Color.DarkGray))
                Text(
                    text = uiState.title,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(60.dp),
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center)
            }

            Spacer(modifier = Modifier.height(16.dp))
            // The grid reports positions, not ids, so the index only makes sense against this same
            // uiState.list; if the list is reordered between drawing and tapping, a different
            // product would be selected.
            OfferProductList(list = uiState.list, onClick = { index ->
                offerProductViewModel.onItemSelected(index)
            })
            Spacer(modifier = Modifier.height(16.dp))
        }

        // The empty message needs both conditions: while loading, an empty list shows only the
        // progress bar, and the hint appears only once loading has ended with nothing to show.
        if (!uiState.uiState.isLoading && uiState.list.isEmpty()) {
            Text(
                text = "Please Add a product to exchange",
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center)
        }
        // The bar is always composed and is hidden through alpha 0 rather than removed, so it
        // keeps its centered place whether it is visible or not.
        ProgressBar(modifier = Modifier
            .align(Alignment.Center)
            .alpha(if (uiState.uiState.isLoading) 1f else 0f))

        // Keyed on success, this effect restarts each time the flag changes but navigates only
        // when it becomes true; a success already true at first composition also navigates once.
        LaunchedEffect(uiState.uiState.success) {
            if (uiState.uiState.success) {
                navigateToChatList()
            }
        }

        if (uiState.yourProduct != null) {
            RoundCornerButton(text = "Connect", modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(0.75f), onClick = {
                offerProductViewModel.connect()
            })
        }
    }
}


@Composable
fun OfferProductItem(item: Product, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // remember keeps a single MutableInteractionSource across recompositions. It is paired with
    // indication = null below, so taps show no ripple.
    val interactionSource by remember { mutableStateOf(MutableInteractionSource()) }
    // With a 0 ms tween the border switches color at once, so the easing has nothing to shape;
    // selected tiles are black and all others blue.
    val borderColor by animateColorAsState(
        targetValue = if (item.selected) Color.Black else Color.Blue,
        animationSpec = tween(durationMillis = 0, easing = FastOutSlowInEasing),
        label = ""
    )
    Box(modifier = modifier
        .width(200.dp)
        .height(200.dp)
        .background(
            color = Color.White,
            shape = RoundedCornerShape(10.dp)
        )
        .border(2.dp, borderColor, RoundedCornerShape(10.dp))) {
        // The placeholder drawable is shown until imageUrl loads. Because clickable comes after
        // padding in the chain, the 8 dp margin inside the tile's border does not respond to taps.
        AsyncImage(
            model = item.imageUrl,
            contentDescription = null,
            placeholder = painterResource(R.drawable.baseline_image_24),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
                .border(0.dp, Color.White, RoundedCornerShape(20.dp))
                .background(Color.White, RoundedCornerShape(20.dp))
                .clip(RoundedCornerShape(10.dp))
                .clickable(interactionSource = interactionSource, indication = null) {
                    onClick()
                }
        )
    }
}

@Composable
fun OfferProductList(
    list: List<Product>,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState()
) {
    // The caller's modifier is applied to every tile, while the grid itself always uses this fixed
    // white, full-width modifier.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
        state = state,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keys tie each tile to its product id, so tile state follows the product when the list
        // changes; two products with the same id would give duplicate keys, which the lazy grid
        // does not accept.
        itemsIndexed(
            items = list,
            key = { _, product -> product.id.toString() }) { index, product ->
            OfferProductItem(item = product, modifier = modifier) {
                onClick(index)
            }
        }
    }
}
