/*
 * Renders a horizontal, scrollable row of fixed-size product tiles. Each tile shows the product
 * image, a border that is black when the product is selected and grey otherwise, and the title
 * overlaid when one exists. Taps only hand the tapped product to the caller's callback; nothing
 * here changes selection, so the border shows whatever selected value the caller has set.
 */
package beldeno.app.tabdeel.ui.old.mainScreen.compossables

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.model.product.Product
import beldeno.app.tabdeel.utils.colorGrey
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

@Composable
private fun MyProductListItem(product: Product, onItemClicked: (Product) -> Unit) {

    // Clipping and the border share the same 10% rounded shape so the outline follows the clipped
    // corners; the whole 56dp square is the tap target.
    Box(modifier = Modifier
        .clip(RoundedCornerShape(10))
        .border(
            width = 2.dp,
            color = if (product.selected) Color.Black else colorGrey,
            shape = RoundedCornerShape(10)
        )
        // click without a ripple indication
        .clickable(interactionSource = MutableInteractionSource(), indication = null) { onItemClicked(product) }
        .size(56.dp)) {

        // The image fills the tile and FillBounds stretches it to the square without keeping its
        // aspect ratio; the white background shows through transparent areas and the placeholder
        // drawable appears until loading finishes.
        AsyncImage(
            model = product.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .clip(
                    RoundedCornerShape(6)
                )
                .background(Color.White).fillMaxSize(),
            placeholder = painterResource(id = R.drawable.baseline_image_24),
            contentScale = ContentScale.FillBounds
        )

        // Box draws children in order, so the title sits on top of the image, bottom-centred in
        // white; a null title draws nothing.
        product.title?.let {
            Text(
                text = it, modifier = Modifier
                    .padding(bottom = 4.dp).align(Alignment.BottomCenter),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis
            )
        }
    }

}

@Composable
fun MyProductsList(
    modifier: Modifier = Modifier,
    list: MutableList<Product>,
    state: LazyListState = rememberLazyListState(),
    onItemClicked: (Product) -> Unit,
) {
    val TAG = "MyProductsList"



    // Runs on every recomposition, logging the current list size.
    Log.d("1234", "$TAG:  Count" + list.size)
    // The default state is remembered here, so pass a hoisted state to control or keep the scroll
    // position from outside.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier,
        state = state
    ) {

        // The index is ignored and no key is given, so items are tracked by position.
        itemsIndexed(list) { _, item ->
            MyProductListItem(item, onItemClicked)
        }

    }
}
