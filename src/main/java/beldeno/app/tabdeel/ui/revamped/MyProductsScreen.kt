/*
 * Lists the user's own products from the view model's state flow and routes each row action back
 * to the view model. The list is requested on first composition and any toast message in the state
 * is shown. A LOADING state shows only a centred spinner, and a DELETE_ALERT state adds a Yes/No
 * dialog over the list.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.main.my_products.MyProductScreenState
import beldeno.app.tabdeel.utils.reuseableComposables.ProgressBar
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage

/**
 * My products tab: own products with pause/resume and delete (after a confirmation).
 */
@Composable
fun MyProductsScreen(activity: NewMainActivity, navController: NavHostController) {
    val viewModel = activity.myProductsViewModel
    val state = viewModel.myProductsUiState.collectAsState().value

    // Keyed on Unit, so the fetch runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.getOwnProducts() }
    // Keyed on the message, so a toast appears only when the text changes. Recomposing with the
    // same text shows nothing new, and null shows nothing.
    LaunchedEffect(state.toastMessage) {
        state.toastMessage?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
    }

    if (state.screenState == MyProductScreenState.LOADING) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { ProgressBar() }
        // Early return: while loading, neither the list nor the delete dialog is drawn.
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        items(state.productList) { product ->
            Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(model = product.imageUrl, contentDescription = null, modifier = Modifier.size(60.dp))
                Column(Modifier.weight(1f).padding(start = 8.dp)) {
                    Text(text = product.title.toString())
                    Text(text = product.price.toString())
                }
                TextButton(onClick = { viewModel.setProductState(product) }) {
                    // A null live value is treated as paused, so the button offers Resume.
                    Text(text = if (product.live == true) "Pause" else "Resume")
                }
                // A product with a null id cannot be deleted, and the click then does nothing.
                TextButton(onClick = { product.id?.let { viewModel.onDeleteButtonClicked(it) } }) {
                    Text(text = "Delete")
                }
            }
        }
    }
    if (state.screenState == MyProductScreenState.DELETE_ALERT) {
        // Dismissing the dialog outside its buttons calls deleteProduct(false), the same as No.
        AlertDialog(
            onDismissRequest = { viewModel.deleteProduct(false) },
            title = { Text(text = "Delete product?") },
            confirmButton = { TextButton(onClick = { viewModel.deleteProduct(true) }) { Text(text = "Yes") } },
            dismissButton = { TextButton(onClick = { viewModel.deleteProduct(false) }) { Text(text = "No") } }
        )
    }
}
