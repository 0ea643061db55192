/*
 * Hosts the main Compose screen and holds the activity-scoped view models that its composables
 * reach through the activity. It also owns the image-picking flow. A permission result, or a
 * direct call, launches either the gallery picker or the camera, and both result callbacks send
 * the chosen image by ImageViewModel's image type. A product image goes to AddProductViewModel as
 * a bitmap, and a user image goes to ProfileViewModel and ImageViewModel as a Uri. onCreate loads
 * the profile and products, selects the first tab, and then sets the Compose content.
 */
package beldeno.app.tabdeel.ui.revamped

import beldeno.app.tabdeel.chatModule.ui.ChatViewModel
import beldeno.app.tabdeel.ui.revamped.main.addProduct.AddProductViewModel
import beldeno.app.tabdeel.ui.revamped.main.details.ProductDetailsViewModel
import beldeno.app.tabdeel.ui.revamped.main.home.HomeViewModel
import beldeno.app.tabdeel.ui.revamped.main.my_products.MyProductsViewModel
import beldeno.app.tabdeel.ui.revamped.main.profile.ProfileViewModel
import beldeno.app.tabdeel.ui.revamped.offerProduct.OfferProductViewModel
import beldeno.app.tabdeel.ui.selectImage.SelectImage
import beldeno.app.tabdeel.utils.UiUtils
import beldeno.app.tabdeel.utils.getTmpFileUri

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class NewMainActivity : FragmentActivity() {

    private val dispatcher = onBackPressedDispatcher

    /**
     * Koin's viewModel() delegates are lazy and scoped to this activity, so every composable that
     * reaches them through the activity shares the same instances.
     */
    internal val addProductViewModel: AddProductViewModel by viewModel()
    internal val homeViewModel: HomeViewModel by viewModel()
    internal val profileViewModel: ProfileViewModel by viewModel()
    internal val imageViewModel : ImageViewModel by viewModel()
    internal val myProductsViewModel : MyProductsViewModel by viewModel()
    internal val offerProductViewModel : OfferProductViewModel by viewModel()
    val productDetailsViewModel : ProductDetailsViewModel by viewModel()
    internal val chatViewModel : ChatViewModel by viewModel()


    val withoutBottomBarScreens = listOf(
        MainDestinations.ProductDetails.route,
        MainDestinations.OfferProduct.route,
        MainDestinations.Conversation.route
        )

    /**
     * The launcher is registered during construction, as the Activity Result API requires it to be
     * registered before the activity starts. If one request holds both permissions and both are
     * granted, both the gallery picker and the camera are launched, in map order.
     */
    internal val homeImagePermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            map.entries.forEach { next ->
                when (next.key) {
                    // permission() is checked for each entry, so the key that matches depends on
                    // the device's SDK level.
                    permission() -> {
                        if (next.value)
                            getImageFromGallery()
                        else
                            with(UiUtils) { permissionDenied(
                                "App Requires storage permission"
                            ) }
                    }
                    android.Manifest.permission.CAMERA -> {
                        if (next.value)
                            takePicture()
                        else
                            with(UiUtils) { permissionDenied("App Requires Camera permission") }
                    }
                }
            }
        }

    fun getImageFromGallery() {
        selectImageFromGalleryResult.launch("image/*")
    }

    /**
     * The picker dialog is composed only while showDialog is true. Both pick actions get this
     * activity, and any other dismissal resets ImageViewModel.
     */
    @Composable
    fun selectImage(
        showDialog : Boolean,
        dismissDialog : () -> Unit,
    ) {

        if (showDialog) {
            SelectImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp
                    ), GalleryPickAction(
                    dismissDialog = dismissDialog,
                    activity = this
                ), selectFromCamera = CameraPickAction(
                    dismissDialog = dismissDialog,
                    activity = this
                ), onDialogDismissed = { imageViewModel.dismiss() })
        }
    }

    /**
     * GetContent returns null when the user cancels, and apply then skips all handling.
     */
    private val selectImageFromGalleryResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.apply {
                // A product image is decoded into a bitmap before it is handed over. A user image
                // is passed on as a Uri.
                when(imageViewModel.getImageType()){
                    UPLOAD_IMAGE.PRODUCT -> {
                        addProductViewModel.onImageChanged(
                            imageViewModel.getBitmapFromUri(
                                this@NewMainActivity,
                                this
                            )
                        )
                    }

                    UPLOAD_IMAGE.USER -> {
                        profileViewModel.onImageChanged(this)
                        imageViewModel.onImageChanged(this@NewMainActivity,this)
                    }
                    else -> return@registerForActivityResult
                }
                // This is only reached for PRODUCT and USER, because any other type returns early
                // and leaves the dialog state as it is.
                imageViewModel.dismiss()
            }
        }



    /**
     * TakePicture writes into the Uri it was launched with and reports only a success flag. On
     * failure nothing runs, and the dialog is not dismissed.
     */
    private val takeImageResult =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                latestTmpUri?.let { uri ->

                    when(imageViewModel.getImageType()){
                        UPLOAD_IMAGE.PRODUCT -> {
                            addProductViewModel.onImageChanged(imageViewModel.getBitmapFromUri(this@NewMainActivity,uri))
                        }
                        // Unlike the gallery path, an unknown image type still reaches dismiss
                        // below.
                        UPLOAD_IMAGE.USER -> {
                            profileViewModel.onImageChanged(uri)
                            imageViewModel.onImageChanged(this@NewMainActivity,uri)
                        }
                        else -> {}
                    }
                    imageViewModel.dismiss()
                }
            }
        }

    /**
     * The Uri is kept in a field because the TakePicture callback gets only a boolean and must
     * read the file location from latestTmpUri.
     */
    fun takePicture() {
        latestTmpUri = getTmpFileUri()
        takeImageResult.launch(latestTmpUri!!)
    }

    private var latestTmpUri: Uri? = null


    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission()
        ) == PackageManager.PERMISSION_GRANTED
    }
    /**
     * TIRAMISU is API 33, the level at which image reads need READ_MEDIA_IMAGES instead of
     * READ_EXTERNAL_STORAGE.
     */
    fun permission() : String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            android.Manifest.permission.READ_MEDIA_IMAGES
        else
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The dispatcher runs the most recently added enabled callback first. Back handlers
        // registered later, during composition, therefore take precedence, and otherwise a back
        // press finishes the activity.
        dispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
              finish()
            }
        })
        profileViewModel.getUserProfile()
        // Index 0 is selected before setContent, so the first frame already shows the first tab as
        // chosen.
        homeViewModel.onNavigationChanged(0)
        homeViewModel.getProducts()



        setContent {
            // The lifecycle-compose LocalLifecycleOwner is bound to the ui.platform one, so
            // lookups through either package get the same owner.
            CompositionLocalProvider(
                androidx.lifecycle.compose.LocalLifecycleOwner provides androidx.compose.ui.platform.LocalLifecycleOwner.current,
           ) {
                // BlurredEffect gets the inspection-mode flag, which is true when the content is
                // composed in a preview.
                BlurredEffect(LocalInspectionMode.current) {
                    NewMainActivityContent()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("1234", "onDestroy: ")
    }

}
