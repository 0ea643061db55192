package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.ui.revamped.main.addProduct.AddProductView
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * Add product tab: the picture comes from the activity's image dialog; once added, My products
 * is shown.
 */
@Composable
fun AddProductScreen(activity: NewMainActivity, navController: NavHostController) {
    // On success the route changes first, then onNavigationChanged(3) updates the selected tab.
    AddProductView(
        viewModel = activity.addProductViewModel,
        onAddProductImage = { activity.imageViewModel.initImageDialog(UPLOAD_IMAGE.PRODUCT) },
        onProductAdded = {
            navController.navigate(MainDestinations.MyProducts.route)
            activity.homeViewModel.onNavigationChanged(3)
        }
    )
}
