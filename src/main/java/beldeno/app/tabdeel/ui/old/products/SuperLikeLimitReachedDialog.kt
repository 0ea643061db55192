/*
 * Shows a fixed warning dialog saying the super-like limit was reached, drawn with Compose inside
 * a DialogFragment. The fragment's view is a ComposeView holding one CustomSingleButtonDialog,
 * built from a DialogState with a warning icon, two texts, a button label, a color and a click
 * callback. Pressing the button pops the navigation back stack, which closes the dialog.
 */
package beldeno.app.tabdeel.ui.old.products

import beldeno.app.tabdeel.R
import beldeno.app.tabdeel.ui.revamped.auth.DialogState
import beldeno.app.tabdeel.utils.reuseableComposables.CustomSingleButtonDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

class SuperLikeLimitReachedDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // This strategy disposes the composition when the fragment's view lifecycle is
            // destroyed, not when the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CustomSingleButtonDialog(
                    DialogState(
                        R.drawable.baseline_warning_24,
                        "Please invite more people to increase your superLike limit",
                        "Super Like Limit Reached",
                        "Ok",
                        Color.Black,
                        {
                            // Closing goes through the NavController, so the dialog must be shown
                            // as a navigation destination; findNavController throws if the
                            // fragment has no NavController.
                            findNavController().popBackStack()

                        }
                    )

                )

            }
        }
    }
}
